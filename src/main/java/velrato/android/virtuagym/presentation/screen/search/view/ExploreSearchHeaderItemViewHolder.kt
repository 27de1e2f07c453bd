/*
 * Holds a header row's view, the header item it was last bound to and the listener passed in by
 * the delegate adapter. Injection from the view's component runs during construction.
 */
package velrato.android.virtuagym.presentation.screen.search.view

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.screen.search.model.ExploreSearchListHeaderItem

class ExploreSearchHeaderItemViewHolder(
    itemView: View,
    val listener: Listener
) : RecyclerView.ViewHolder(itemView) {
    init {
        Injector.getViewComponent(itemView).injectExploreSearchHeaderItemViewHolder(this)
    }

    /**
     * Set by the delegate adapter on bind, and reading it before the first bind throws.
     */
    lateinit var item: ExploreSearchListHeaderItem

    interface Listener {
        fun onHeaderClicked(headerType: ExploreSearchListHeaderItem.HeaderType)
    }

    companion object {
        const val TYPE_HEADER = 0
    }
}
