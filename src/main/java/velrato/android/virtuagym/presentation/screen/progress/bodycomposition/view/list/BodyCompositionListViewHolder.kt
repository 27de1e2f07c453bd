/*
 * Row holder for the body composition list that carries the click listener and the item currently
 * bound to its row.
 */
package velrato.android.virtuagym.presentation.screen.progress.bodycomposition.view.list

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import velrato.android.virtuagym.presentation.screen.progress.bodycomposition.model.BodyCompositionListItem

class BodyCompositionListViewHolder(itemView: View, val listener: Listener) : RecyclerView.ViewHolder(itemView) {

    /**
     * Assigned in onBindViewHolder, and reading it before then throws.
     */
    lateinit var item: BodyCompositionListItem

    interface Listener {
        fun onItemClick(clickedItem: BodyCompositionListItem)
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }
}
