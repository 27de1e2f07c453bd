/*
 * Binds a video workout entry into a card in the diary list. createViewHolder inflates the layout
 * and injects the image loader that bindViewHolder later uses. bindViewHolder fills the thumbnail,
 * title, a subtitle with duration and optional calories, the done icon and an optional menu icon.
 * Card taps go to onItemClick, and menu icon taps go to onItemLongClick. Binding ends by starting
 * the holder's slide-in animation, which runs only for items flagged as newly added.
 */
package velrato.android.virtuagym.presentation.screen.diary.overview.view.list

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView
import velrato.android.common.extensions.addRippleEffect
import velrato.android.common.extensions.gone
import velrato.android.common.extensions.inflate
import velrato.android.common.extensions.setOnClick
import velrato.android.common.extensions.visible
import velrato.android.common.presentation.adapter.ListItem
import velrato.android.common.presentation.adapter.ViewTypeDelegateAdapter
import velrato.android.common.presentation.image.loader.ImageLoader
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.screen.diary.overview.model.DiaryVideoWorkoutItem
import velrato.android.virtuagym.pro.sportgooi.R
import javax.inject.Inject
import kotlinx.android.synthetic.main.view_holder_diary_video_workout.view.*

class DiaryDayVideoWorkoutDelegateAdapter(
    private val listener: DiaryAdapter.Listener
) : ViewTypeDelegateAdapter {
    // Injected in createViewHolder, so it is set before the first bind.
    @Inject
    lateinit var imageLoader: ImageLoader

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = parent.inflate(R.layout.view_holder_diary_video_workout)
        Injector.getViewComponent(view).injectDiaryDayVideoWorkoutDelegateAdapter(this)
        return ViewHolder(view)
    }

    override fun bindViewHolder(holder: RecyclerView.ViewHolder, item: ListItem) {
        holder as ViewHolder
        item as DiaryVideoWorkoutItem
        holder.item = item

        holder.setKeyline(holder.itemView.card, item.isFullGrid)

        // A null or empty URL shows the fallback drawable directly. A URL that fails to load shows
        // the same drawable through the error setting below.
        if (item.thumbUrl.isNullOrEmpty()) {
            holder.itemView.background_picture.setImageDrawable(AppCompatResources.getDrawable(holder.itemView.context, R.drawable.vod_fallback_image))
        } else {
            val builder = imageLoader.load(item.thumbUrl)
            builder.centerCrop()
            builder.error(R.drawable.vod_fallback_image)
            builder.into(holder.itemView.background_picture)
        }

        holder.itemView.title.text = item.name

        // The duration is always shown. Calories are appended after a bullet padded with three
        // spaces on each side, only when they are above zero.
        var subtitle = holder.itemView.resources.getString(R.string.duration_minute_short, item.duration.totalMinutes)
        if (item.calories > 0) {
            subtitle = subtitle + "   \u2022   " +
                holder.itemView.resources.getString(R.string.amount_kcal, item.calories)
        }
        holder.itemView.subtitle.text = subtitle

        if (item.done) {
            holder.itemView.done_icon.visible()
        } else {
            holder.itemView.done_icon.gone()
        }

        // The menu icon sends its tap to onItemLongClick, so the menu is reached the same way as a
        // long press.
        if (item.hasMenuActions) {
            holder.itemView.menu_icon.visible()
            holder.itemView.menu_icon.setOnClick {
                listener.onItemLongClick(holder.item)
            }
            holder.itemView.menu_icon.addRippleEffect()
        } else {
            holder.itemView.menu_icon.gone()
            // Clearing the listener keeps a recycled holder from firing a tap for an item that has
            // no menu actions.
            holder.itemView.menu_icon.setOnClickListener(null)
        }

        holder.itemView.card.setOnClick {
            listener.onItemClick(holder.item)
        }

        // Runs last, after every view has been filled, so the card slides in with its final
        // content.
        holder.showDisplayAnimation(item)
    }

    inner class ViewHolder(view: View) : DiaryDayViewHolder(view) {
        lateinit var item: DiaryVideoWorkoutItem
    }
}
