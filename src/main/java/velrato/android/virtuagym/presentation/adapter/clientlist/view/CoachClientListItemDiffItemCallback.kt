/*
 * DiffUtil callback for the coach client list. The identity check and the content check use the
 * same rule: two rows match when both the local member id and the selected flag are equal.
 */
package velrato.android.virtuagym.presentation.adapter.clientlist.view

import androidx.recyclerview.widget.DiffUtil
import velrato.android.virtuagym.presentation.adapter.clientlist.model.CoachClientListItem

class CoachClientListItemDiffItemCallback : DiffUtil.ItemCallback<CoachClientListItem>() {
    override fun areContentsTheSame(
        oldItem: CoachClientListItem,
        newItem: CoachClientListItem
    ) = (oldItem.client.getLocalMemberId() == newItem.client.getLocalMemberId() && oldItem.selected == newItem.selected)

    /**
     * Because selected is part of identity, toggling a row's selection makes DiffUtil treat it as
     * a removal plus an insertion, not as a change to the same row.
     */
    override fun areItemsTheSame(oldItem: CoachClientListItem, newItem: CoachClientListItem): Boolean {
        return oldItem.client.getLocalMemberId() == newItem.client.getLocalMemberId() && oldItem.selected == newItem.selected
    }
}
