/*
 * Header row model for the group detail list, holding the member count, join state, description
 * and members.
 */
package velrato.android.virtuagym.presentation.screen.group.detail.model

import velrato.android.common.domain.api.groupmember.jsonmodel.GroupMemberJsonModel
import velrato.android.common.presentation.adapter.ListItem

class GroupHeaderItem(
        val amountOfMembers: Int,
        val isGroupJoined: Boolean,
        val groupDescription: String?,
        val members: List<GroupMemberJsonModel>
) : ListItem {
    /**
     * This constant id keeps the header's stable id the same across list updates.
     */
    override fun getStableId(): Long = Integer.MIN_VALUE.toLong()

    override fun getViewType() = GroupDetailAdapterViewType.HEADER
}
