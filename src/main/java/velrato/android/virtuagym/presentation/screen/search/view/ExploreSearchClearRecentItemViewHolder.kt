/*
 * Holds a clear-recent row's view together with the listener that its delegate adapter calls on
 * click.
 */
package velrato.android.virtuagym.presentation.screen.search.view

import android.view.View

import androidx.recyclerview.widget.RecyclerView

class ExploreSearchClearRecentItemViewHolder(
    itemView: View,
    val listener: Listener
) : RecyclerView.ViewHolder(itemView) {

    interface Listener {
        fun onClearRecentClick()
    }
}
