package velrato.android.common.domain.model.avatartype

/**
 * Which figure the exercise images show: the user setting "avatar_type" is 1 for female, else
 * male.
 */
enum class AvatarType {
    MALE,
    FEMALE
}
