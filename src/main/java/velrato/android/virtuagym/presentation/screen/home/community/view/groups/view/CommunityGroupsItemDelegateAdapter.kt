/*
 * Supplies the joined-groups row of the community screen. createViewHolder inflates the row layout
 * and wraps it in a holder that injects itself when it is built. bindViewHolder reads the
 * CommunityGroupsItem and passes its groupItems to the GroupCardItemAdapter of the list nested
 * inside the JoinedGroupsCard.
 */
package velrato.android.virtuagym.presentation.screen.home.community.view.groups.view

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import velrato.android.common.extensions.inflate
import velrato.android.common.presentation.adapter.ListItem
import velrato.android.common.presentation.adapter.ViewTypeDelegateAdapter
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.screen.home.community.view.groups.model.CommunityGroupsItem
import velrato.android.virtuagym.presentation.widget.card.group.JoinedGroupsCard
import velrato.android.virtuagym.pro.sportgooi.R

class CommunityGroupsItemDelegateAdapter : ViewTypeDelegateAdapter {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = parent.inflate(R.layout.view_holder_home_community_groups)
        return GroupsJoinedViewHolder(view)
    }

    override fun bindViewHolder(holder: RecyclerView.ViewHolder, item: ListItem) {
        (holder as GroupsJoinedViewHolder)

        // The cast throws if a different ListItem type reaches this delegate, so only
        // CommunityGroupsItem may be routed to it.
        val communityGroupsItem = item as CommunityGroupsItem
        // If the card's list is missing, or its adapter is unset or is not a GroupCardItemAdapter,
        // the ?. and as? chain below makes setItems a no-op.
        val card = holder.itemView.findViewById<JoinedGroupsCard>(R.id.card)
        // The card creates its list adapter when it becomes visible; the items go into that adapter.
        (card.findViewById<RecyclerView>(R.id.list)?.adapter as? GroupCardItemAdapter)?.setItems(communityGroupsItem.groupItems)
    }

    inner class GroupsJoinedViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        init {
            // Injection runs inside the constructor, so it happens once for each inflated row and
            // not on each bind.
            Injector.getViewComponent(view).injectCommunityGroupsJoinedViewHolder(this)
        }
    }
}
