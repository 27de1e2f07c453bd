/*
 * Binds a list of workout items into cards, filling each card's image, pro badge, name, subtitle
 * and click action on every bind. Items are diffed by equality, so only items whose data changed
 * are rebound. The Size given at construction decides whether each inflated card keeps its layout
 * width or gets a fixed share of the parent's width.
 */
package velrato.android.features.vod.presentation.screen.overview.view

import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.ListAdapter
import velrato.android.common.extensions.createDiffItemCallback
import velrato.android.common.extensions.gone
import velrato.android.common.extensions.inflate
import velrato.android.common.extensions.setOnClick
import velrato.android.common.extensions.visible
import velrato.android.features.vod.presentation.screen.overview.model.VideoWorkoutListItem
import velrato.android.virtuagym.pro.sportgooi.R

class VideoWorkoutAdapter(
    private val size: Size,
    private val listener: VideoWorkoutViewHolder.Listener,
) : ListAdapter<VideoWorkoutListItem, VideoWorkoutViewHolder>(createDiffItemCallback<VideoWorkoutListItem>({ old, new -> old == new })) {

    // The factor scales the parent's measured width in onCreateViewHolder, so COMPACT in a 400 px
    // wide parent gives a 290 px card.
    enum class Size(val factor: Float) {
        DEFAULT(1.0f),
        COMPACT(0.725f)
    }

    override fun onBindViewHolder(holder: VideoWorkoutViewHolder, position: Int) {
        holder.itemWorkout = getItem(position)

        // A blank URL skips the loader and sets the fallback drawable directly, while a failed
        // load falls back to the same drawable through error().
        if (!holder.itemWorkout.thumbUrl.isBlank()) {
            holder.imageLoader.load(holder.itemWorkout.thumbUrl)
                .centerCrop()
                .error(R.drawable.vod_fallback_image)
                .into(holder.image)
        } else {
            holder.image.setImageDrawable(AppCompatResources.getDrawable(holder.itemView.context, R.drawable.vod_fallback_image))
        }

        if (holder.itemWorkout.isProOnly) holder.proIcon.visible() else holder.proIcon.gone()

        holder.name.text = holder.itemWorkout.name
        holder.subtitle.text = holder.itemWorkout.subtitle

        // The listener is set again on every bind and reads holder.itemWorkout when tapped, so a
        // recycled card reports the item it shows now.
        holder.card.setOnClick { holder.listener.onItemClicked(holder.itemWorkout) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoWorkoutViewHolder {
        val root = parent.inflate(R.layout.view_holder_video_on_demand_video)
        // Non-default sizes take a fraction of the parent's width.
        if (size != Size.DEFAULT) root.layoutParams.width = (parent.measuredWidth * size.factor).toInt()
        return VideoWorkoutViewHolder(root, listener)
    }
}
