/*
 * Binds schedule events into fixed-size cards for a horizontal list. Each card shows the activity
 * name over a background image and reports clicks to an optional listener. Items are compared by
 * eventId, and cards are sized from the parent's width when they are created. Each holder copies
 * the adapter's listener and image loader at creation time.
 */
package velrato.android.virtuagym.presentation.widget.card.explore.event.view

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import velrato.android.common.extensions.createDiffCallback
import velrato.android.common.extensions.inflate
import velrato.android.common.presentation.image.loader.ImageLoader
import velrato.android.common.presentation.image.loader.ImageQualityPath
import velrato.android.virtuagym.domain.model.schedule.ScheduleEvent
import velrato.android.virtuagym.pro.sportgooi.R
import imageloading.loadImage
import kotlinx.android.synthetic.main.view_holder_event_explore_item.view.*
import javax.inject.Inject

/**
 * Adapter implementation for the explore tab's event card.
 */
class EventExploreCardAdapter @Inject constructor() : ListAdapter<ScheduleEvent, RecyclerView.ViewHolder>(
    createDiffCallback({ oldItem: ScheduleEvent, newItem: ScheduleEvent -> oldItem.eventId == newItem.eventId })
) {

    interface Listener {
        fun onEventClick(event: ScheduleEvent)
    }

    @Inject
    lateinit var imageLoader: ImageLoader

    var listener: Listener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = parent.inflate(R.layout.view_holder_event_explore_item)

        // set the item's width to 42.5% of the parent's width
        // and its height to 1.4 times the item's width
        val itemWidth = (parent.measuredWidth.toFloat() * 0.425f).toInt()
        view.layoutParams.width = itemWidth
        view.layoutParams.height = (itemWidth * 1.4f).toInt()

        return EventExploreItemViewHolder(view, listener, imageLoader)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever returns this holder type.
        val viewHolder = holder as EventExploreItemViewHolder
        val event = getItem(position)
        // Set again on every bind so that a click reports the event now at this position.
        viewHolder.itemView.setOnClickListener {
            viewHolder.listener?.onEventClick(event)
        }

        viewHolder.itemView.event_name.text = event.activityName

        with (event.activityDescription) {
            // A non-empty activityDescription is used as the image source; null or empty shows the
            // fallback drawable directly.
            if (!isNullOrEmpty()) {
                viewHolder.imageLoader.loadImage(this, ImageQualityPath.SCHEDULE_STILL_600_600, R.drawable.event_fallback_image)
                    .into(viewHolder.itemView.background_picture)
            } else {
                viewHolder.itemView.background_picture.setImageResource(R.drawable.event_fallback_image)
            }
        }
    }

    class EventExploreItemViewHolder(view: View, val listener: Listener?, val imageLoader: ImageLoader) : RecyclerView.ViewHolder(view) {
        companion object {
            const val DEFAULT_LAYOUT = 0
        }
    }
}
