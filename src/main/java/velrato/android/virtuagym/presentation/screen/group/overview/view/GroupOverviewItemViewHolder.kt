/*
 * Holds a group card's bound item and, when constructed, gets its image loader and bus injected
 * through the view component found from its item view.
 */
package velrato.android.virtuagym.presentation.screen.group.overview.view

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import velrato.android.common.presentation.image.loader.ImageLoader
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.screen.group.overview.GroupOverviewBus
import velrato.android.virtuagym.presentation.screen.group.overview.model.GroupOverviewItem

import javax.inject.Inject

class GroupOverviewItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * Set in bindViewHolder; reading it before the first bind throws.
     */
    lateinit var item: GroupOverviewItem

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var bus: GroupOverviewBus

    init {
        // Runs in init, so imageLoader is set before the delegate adapter first binds the holder.
        Injector.getViewComponent(itemView).injectGroupOverviewItemViewHolder(this)
    }

    companion object {

        const val VIEW_TYPE = 0
    }
}
