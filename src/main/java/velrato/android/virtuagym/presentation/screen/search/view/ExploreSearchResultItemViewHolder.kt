/*
 * Holds a result row's view, its last bound item, an optional click listener and an ImageLoader
 * that field injection sets in the init block.
 */
package velrato.android.virtuagym.presentation.screen.search.view

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import velrato.android.common.presentation.image.loader.ImageLoader
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.screen.search.model.ExploreSearchListResultItem

import javax.inject.Inject

class ExploreSearchResultItemViewHolder(
    itemView: View
) : RecyclerView.ViewHolder(itemView) {
    init {
        Injector.getViewComponent(itemView).injectExploreSearchResultItemViewHolder(this)
    }

    @Inject lateinit var imageLoader: ImageLoader

    lateinit var item: ExploreSearchListResultItem
    /**
     * This initializer runs after the init block, so the holder has no listener until the delegate
     * adapter assigns one on bind.
     */
    var listener: Listener? = null

    interface Listener {
        fun onResultItemClicked(item: ExploreSearchListResultItem)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
