package velrato.android.virtuagym.presentation.screen.socialsearch.model

/**
 * The tabs of the social search screen: the members page (pager index 0) and the groups page
 * (pager index 1). Passed to SocialSearchActivity as a serializable extra.
 */
enum class SocialSearchType {
    MEMBER,
    GROUP
}
