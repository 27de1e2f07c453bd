/*
 * Holds the views of one workout card and the item bound to it. The views are looked up once when
 * the holder is built. The init block then injects imageLoader through a view component created
 * for this view, so the loader is set before the adapter first binds the holder.
 */
package velrato.android.features.vod.presentation.screen.overview.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import velrato.android.common.injection.CommonInjector
import velrato.android.common.presentation.image.loader.ImageLoader
import velrato.android.features.vod.injection.component.VideoWorkoutViewComponent
import velrato.android.features.vod.presentation.screen.overview.model.VideoWorkoutListItem
import velrato.android.virtuagym.pro.sportgooi.R
import javax.inject.Inject

class VideoWorkoutViewHolder(view: View, val listener: Listener) : RecyclerView.ViewHolder(view) {

    interface Listener {
        fun onItemClicked(item: VideoWorkoutListItem)
    }

    @Inject lateinit var imageLoader: ImageLoader

    /**
     * The adapter sets this on every bind before the click lambda can read it. Reading it before
     * the first bind throws.
     */
    lateinit var itemWorkout: VideoWorkoutListItem

    val image: ImageView = itemView.findViewById(androidx.mediarouter.R.id.image)
    val proIcon: View = itemView.findViewById(R.id.pro_icon)
    val name: TextView = itemView.findViewById(R.id.name)
    val subtitle: TextView = itemView.findViewById(R.id.subtitle)
    val card: View = itemView.findViewById(R.id.card)

    /**
     * This block runs after the view lookups above, because Kotlin runs initializers in the order
     * they are declared.
     */
    init {
        (CommonInjector.factory.createForView(VideoWorkoutViewComponent::class, view) as VideoWorkoutViewComponent)
            .injectViewHolder(this)
    }
}
