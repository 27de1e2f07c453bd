/*
 * Holds one event row and the listener that receives its taps. In init it asks the view component
 * found for itemView to inject imageLoader, so the loader is set as soon as the holder is built
 * and before any bind reads it.
 */
package velrato.android.virtuagym.presentation.screen.schedule.overview.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import velrato.android.common.presentation.image.loader.ImageLoader
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.screen.schedule.overview.model.item.ScheduleEventItem
import javax.inject.Inject

class ScheduleEventItemViewHolder(itemView: View, val listener: EventItemListener) : RecyclerView.ViewHolder(itemView) {

    @Inject lateinit var imageLoader: ImageLoader

    init {
        Injector.getViewComponent(itemView).injectScheduleEventItemViewHolder(this)
    }

    interface EventItemListener {
        fun onEventItemClicked(item: ScheduleEventItem)
    }
}
