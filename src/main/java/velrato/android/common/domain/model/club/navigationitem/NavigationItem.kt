/*
 * Describes one club navigation entry, its home-screen display settings and who may see it.
 */
package velrato.android.common.domain.model.club.navigationitem

class NavigationItem(
    val navigationItemId: Long,
    val clubId: Long,
    val homeScreenVisible: Boolean,
    val homeScreenLabel: String?,
    val homeScreenOrder: Int,
    val homeScreenPictureAndroid: String?,
    val itemBackgroundColor: String?,
    val visibility: Visibility,
    val androidLink: String,
    val webLinkAuthenticationMethod: String?,
    val deleted: Boolean
) {

    /**
     * Each id is the number the mapper reads from the JSON proOnly field and writes back to the
     * pro_only column.
     */
    enum class Visibility private constructor(val id: Int) {
        EVERYONE(0),
        PRO_MEMBERS(1),
        NON_PRO_MEMBERS(2);

        class UnknownNavigationItemVisibility(visibility: Int) :
            Exception("Navigation item unknown visibility : $visibility")
    }
}
