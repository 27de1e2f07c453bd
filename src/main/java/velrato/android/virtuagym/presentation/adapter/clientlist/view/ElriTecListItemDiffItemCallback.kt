package velrato.android.virtuagym.presentation.adapter.clientlist.view

import androidx.recyclerview.widget.DiffUtil
import velrato.android.virtuagym.presentation.adapter.clientlist.model.ElriTecListItem

/**
 * Both checks compare the id and the selected flag. A row whose selection changes is therefore
 * treated as a different item rather than a changed one.
 */
class ElriTecListItemDiffItemCallback : DiffUtil.ItemCallback<ElriTecListItem>() {
    override fun areContentsTheSame(
        oldItem: ElriTecListItem,
        newItem: ElriTecListItem
    ) = (oldItem.client.getLocalMemberId() == newItem.client.getLocalMemberId() && oldItem.selected == newItem.selected)

    override fun areItemsTheSame(oldItem: ElriTecListItem, newItem: ElriTecListItem): Boolean {
        return oldItem.client.getLocalMemberId() == newItem.client.getLocalMemberId() && oldItem.selected == newItem.selected
    }
}
