package velrato.android.virtuagym.presentation.screen.home.community.view.groups.model

import velrato.android.common.presentation.adapter.ListItem

class CommunityGroupsItem(var groupItems: List<ListItem>) : ListItem {

    /**
     * Lowest id of all rows, kept distinct from the compose row id.
     */
    override val stableId: Long
        get() = Long.MIN_VALUE + 0L

    override val viewType: Int
        get() = 0
}
