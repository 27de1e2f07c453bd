/*
 * The closing card after the joined groups, with view type 1; its id, Int.MAX_VALUE, is the top of
 * the int range that group ids use.
 */
package velrato.android.virtuagym.presentation.screen.home.community.view.groups.model

import velrato.android.common.presentation.adapter.ListItem

class GroupCardMoreItem : ListItem {

    override fun getStableId(): Long = Int.MAX_VALUE.toLong()

    override fun getViewType(): Int = 1
}
