/*
 * Shows one workout preview card. The init block fills imageLoader and workoutBus from the view
 * component found for itemView, and bind depends on that because it reads imageLoader. Each bind
 * stores the item, loads its thumbnail at 1280x720 quality with a fallback image, shows or hides
 * the pro icon, sets the name and subtitle, and attaches to the card a ClickDispatcher built from
 * this holder.
 */
package velrato.android.virtuagym.presentation.adapter.workoutcompact

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import app.dispatch.ClickDispatcher
import imageloading.ImageLoaderFactory
import velrato.android.common.extensions.hide
import velrato.android.common.extensions.show
import velrato.android.common.presentation.image.loader.ImageLoader
import velrato.android.common.presentation.image.loader.ImageQualityPath
import velrato.android.common.presentation.widget.image.RoundedCornersImageView
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.adapter.workoutcompact.model.WorkoutPreviewListItem
import velrato.android.virtuagym.presentation.screen.workout.browser.main.model.WorkoutBus
import velrato.android.virtuagym.pro.sportgooi.R
import javax.inject.Inject

class WorkoutPreviewViewHolder(
    itemView: View,
    val listener: CompactWorkoutAdapter.Listener? = null
) : RecyclerView.ViewHolder(itemView) {
    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var workoutBus: WorkoutBus

    /**
     * Only bind sets this, so reading it before the first bind throws
     * UninitializedPropertyAccessException.
     */
    lateinit var item: WorkoutPreviewListItem

    init {
        Injector.getViewComponent(itemView).injectWorkoutPreviewViewHolder(this)
    }

    fun bind(item: WorkoutPreviewListItem) {
        this.item = item
        ImageLoaderFactory.loadImageWithQuality(
            imageLoader,
            item.thumbnail,
            ImageQualityPath.IMAGE_1280_720,
            R.drawable.workout_fallback_image
        ).into(
            itemView.findViewById<RoundedCornersImageView>(R.id.workout_image)
        )
        // Both branches set visibility, so a recycled holder never keeps the previous item's pro
        // icon state; any value other than true hides it.
        when (item.isProOnly) {
            true -> itemView.findViewById<ImageView>(R.id.pro_icon).show()
            else -> itemView.findViewById<ImageView>(R.id.pro_icon).hide()
        }
        itemView.findViewById<TextView>(R.id.workout_name).text = item.name
        itemView.findViewById<TextView>(R.id.workout_subtitle).text = item.subtitle
        // A new listener replaces the old one on every bind, so the dispatcher always refers to
        // this holder.
        itemView.findViewById<CardView>(R.id.card).apply {
            setOnClickListener(ClickDispatcher(this@WorkoutPreviewViewHolder))
        }
    }
}
