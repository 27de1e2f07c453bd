/*
 * Binds the rows for class events. Each bind passes the item's grid flag to the base holder's
 * keyline setup and shows the thumbnail or a fallback picture. It also fills in the name and the
 * start time, toggles the done mark and routes card taps to the listener. The holder's display
 * animation runs last. Each holder receives its ImageLoader by injection when it is created, so
 * the loader is ready before the first bind.
 */
package velrato.android.virtuagym.presentation.screen.diary.overview.view.list

import android.text.format.DateFormat
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import velrato.android.common.extensions.inflate
import velrato.android.common.extensions.makeGone
import velrato.android.common.extensions.makeVisible
import velrato.android.common.extensions.onClick
import velrato.android.common.presentation.adapter.ListItem
import velrato.android.common.presentation.adapter.ViewTypeDelegateAdapter
import velrato.android.common.presentation.image.loader.ImageLoader
import velrato.android.common.presentation.image.loader.ImageQualityPath
import velrato.android.common.presentation.widget.image.RoundedCornersImageView
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.screen.diary.overview.model.DiaryEventItem
import velrato.android.virtuagym.pro.sportgooi.R
import javax.inject.Inject

class DiaryDayEventDelegateAdapter(val listener: DiaryAdapter.Listener) : ViewTypeDelegateAdapter {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return ViewHolder(parent.inflate(R.layout.view_holder_calendar_class_event))
    }

    override fun bindViewHolder(holder: RecyclerView.ViewHolder, item: ListItem) {
        holder as ViewHolder

        val currentItem = item as DiaryEventItem
        // Set before anything reads holder.item, because a lateinit item read before its first
        // assignment throws.
        holder.item = currentItem

        val card = holder.itemView.findViewById<CardView>(R.id.card)
        holder.setKeyline(card, currentItem.isFullGrid)

        // A null or empty thumbnail gets the fallback drawable at once, with no load. Otherwise
        // the 1280x720 image is loaded, with the same fallback used on error, so the picture never
        // keeps a previous event's image.
        if (holder.item.eventThumbnail.isNullOrEmpty()) {
            holder.itemView.findViewById<RoundedCornersImageView>(R.id.background_picture).setImageDrawable(
                ResourcesCompat.getDrawable(
                    holder.itemView.resources,
                    R.drawable.event_fallback_image,
                    null
                )
            )
        } else {
            holder
                .imageLoader
                .loadThumb(holder.item.eventThumbnail, ImageQualityPath.IMAGE_1280_720)
                .error(R.drawable.event_fallback_image)
                .into(holder.itemView.findViewById<RoundedCornersImageView>(R.id.background_picture))
        }

        holder.itemView.findViewById<TextView>(R.id.title).text = holder.item.eventName

        val startTime = holder.item.timestamp

        // getTimeFormat follows the device's 12- or 24-hour setting, so the same start time may
        // show as 6:30 PM or 18:30.
        val timeFormat = DateFormat.getTimeFormat(holder.itemView.context)
        // The timestamp must be set for every event item; a null value throws NullPointerException
        // here.
        val formattedTime = timeFormat.format(startTime!!.toDate())
        holder.itemView.findViewById<TextView>(R.id.subtitle).text = formattedTime

        // Both branches set the visibility, so a recycled holder never keeps the previous event's
        // done state.
        if (holder.item.isDone()) {
            holder.itemView.findViewById<ImageView>(R.id.done_icon).makeVisible()
        } else {
            holder.itemView.findViewById<ImageView>(R.id.done_icon).makeGone()
        }

        // Reads holder.item when the card is tapped, so the event currently bound is reported.
        holder.itemView.findViewById<CardView>(R.id.card).onClick {
            listener.onItemClick(holder.item)
        }

        // Runs after every view holds the new item's data.
        holder.showDisplayAnimation(currentItem)
    }

    inner class ViewHolder(view: View) : DiaryDayViewHolder(view){

        @Inject
        lateinit var imageLoader: ImageLoader

        lateinit var item: DiaryEventItem

        init {
            // Runs at holder creation, before any bind reads imageLoader.
            Injector.getViewComponent(view).injectDiaryDayEventViewHolder(this)
        }
    }
}
