/*
 * A single list row carrying every club banner, with view type Int.MAX_VALUE - 2 and a fixed
 * stable id of 0.
 */
package velrato.android.virtuagym.presentation.screen.home.custom.model

import velrato.android.common.presentation.adapter.ListItem

class CustomHomeScreenBannerItem(
        val banners: List<ClubBannerItem>
) : ListItem {
    override fun getViewType(): Int {
        return Int.MAX_VALUE - 2
    }

    override fun getStableId(): Long {
        return 0
    }
}
