/*
 * Holds one group row for the overview list. The group id doubles as its stable adapter id, and
 * its view type is fixed at 2.
 */
package velrato.android.virtuagym.presentation.screen.group.overview.model

import velrato.android.common.presentation.adapter.ListItem

class GroupOverviewItem(
        val id: Int,
        val name: String,
        val imageId: String?,
        val isJoined: Boolean
) : ListItem {

    override fun getStableId(): Long = id.toLong()

    override fun getViewType(): Int = 2

}
