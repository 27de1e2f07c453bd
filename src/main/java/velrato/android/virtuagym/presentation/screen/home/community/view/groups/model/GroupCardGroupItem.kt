/*
 * A card for one group, identified by its group id, with view type 0 beside the more card's 1.
 */
package velrato.android.virtuagym.presentation.screen.home.community.view.groups.model

import velrato.android.common.presentation.adapter.ListItem

class GroupCardGroupItem(val groupId: Int, val name: String, imageId: String?) : ListItem {
    /**
     * A null image id is stored as an empty string, so imageId is never null.
     */
    val imageId: String = if (imageId == null) "" else imageId

    override fun getStableId(): Long = groupId.toLong()

    override fun getViewType(): Int = 0
}
