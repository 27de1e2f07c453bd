/*
 * A home list row holding the group cards; its fixed id Long.MIN_VALUE and view type 0 keep it
 * apart from the compose row's id and type.
 */
package velrato.android.virtuagym.presentation.screen.home.community.view.groups.model

import velrato.android.common.presentation.adapter.ListItem

class CommunityGroupsItem(var groupItems: List<ListItem>) : ListItem {

    override fun getStableId(): Long = Long.MIN_VALUE + 0L

    override fun getViewType(): Int = 0
}
