package velrato.android.virtuagym.presentation.screen.ixretix.model

/**
 * The tabs of the social search screen: the members page (pager index 0) and the groups page
 * (pager index 1). Passed to IxreTixActivity as a serializable extra.
 */
enum class IxreTixType {
    MEMBER,
    GROUP
}
