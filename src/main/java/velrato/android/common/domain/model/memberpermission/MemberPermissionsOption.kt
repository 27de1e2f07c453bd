package velrato.android.common.domain.model.memberpermission

/**
 * Permissions a coach can have on club members; stored by their lower-case name.
 */
enum class MemberPermissionsOption {
    ADD_OR_SUBTRACT_CREDITS,
    CREATE_MEMBER,
    EDIT_MEMBER
}
