/*
 * Renders WorkoutEditorImageItem tiles through a ListAdapter that diffs submitted lists with
 * EventDiffWorkoutImageCallback. Each bind chooses between two tile shapes by hasImage. An image
 * tile draws its local bitmap if present, or else loads the remote thumbnail, and shows the
 * accent-coloured selection overlay when selected. A tile without an image shows a plus icon. Taps
 * go to ClickActionListener or ViewClickListener, both built with this adapter.
 */
package velrato.android.virtuagym.presentation.screen.workout.editor.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.clicks.ClickActionListener
import app.clicks.ViewClickListener
import velrato.android.common.domain.branding.AccentColor
import velrato.android.common.presentation.image.loader.ImageLoader
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.screen.workout.editor.model.WorkoutEditorImageItem
import velrato.android.virtuagym.pro.sportgooi.R
import javax.inject.Inject

/**
 * Horizontal list of the cover images a workout can pick from. Items without an image (the last
 * entry of the list) are the "add image" tile.
 */
class WorkoutEditorImagesAdapter(val clickListener: ClickListener) :
    ListAdapter<WorkoutEditorImageItem, WorkoutEditorImagesAdapter.WorkoutImageViewHolder>(EventDiffWorkoutImageCallback()) {

    /**
     * Implemented by the owner; onImageClicked carries the tapped item, while onAddClicked carries
     * none.
     */
    interface ClickListener {
        fun onImageClicked(item: WorkoutEditorImageItem)
        fun onAddClicked()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WorkoutImageViewHolder {
        // attachToRoot is false because RecyclerView attaches the view itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.view_holder_workout_editor_image, parent, false)
        return WorkoutImageViewHolder(view)
    }

    override fun onBindViewHolder(holder: WorkoutImageViewHolder, position: Int) {
        val item = getItem(position)
        // Stored so click handling can read the bound item; rebinding a recycled holder replaces
        // it.
        holder.item = item
        val image = holder.itemView.findViewById<ImageView>(R.id.workout_image)
        val selection = holder.itemView.findViewById<View>(R.id.workout_image_selection)
        if (item.hasImage) {
            // A local bitmap takes precedence over the remote thumbnail.
            if (item.localThumbnail != null) {
                image.setImageBitmap(item.localThumbnail)
            } else {
                holder.imageLoader.load(item.thumbnail).centerCrop().into(image)
            }
            // Both branches set the image, the overlay visibility and the click listener, so a
            // recycled holder never keeps a previous tile's state.
            selection.visibility = if (item.isSelected) View.VISIBLE else View.GONE
            selection.setBackgroundColor(holder.accentColor.colorValue)
            holder.itemView.setOnClickListener(ClickActionListener(this, holder))
        } else {
            image.setImageResource(R.drawable.ic_plus_rounded)
            selection.visibility = View.GONE
            holder.itemView.setOnClickListener(ViewClickListener(this))
        }
    }

    class WorkoutImageViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        @Inject lateinit var imageLoader: ImageLoader
        @Inject lateinit var accentColor: AccentColor

        lateinit var item: WorkoutEditorImageItem

        /**
         * Each holder injects itself from the view's component on creation, so imageLoader and
         * accentColor are ready before the first bind.
         */
        init {
            Injector.getViewComponent(view).injectWorkoutImageViewHolder(this)
        }
    }
}
