/*
 * One club banner; appLink and appLinkData are plain constructor parameters and are not kept as
 * properties.
 */
package velrato.android.virtuagym.presentation.screen.home.custom.model

class ClubBannerItem (
        val remoteId: Long,
        val title: String,
        val imageId: String,
        val link: String,
        appLink: String,
        appLinkData: String
)
