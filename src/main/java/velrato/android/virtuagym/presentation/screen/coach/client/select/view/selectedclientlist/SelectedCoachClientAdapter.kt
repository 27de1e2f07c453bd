/*
 * RecyclerView adapter for the horizontal strip of selected clients, backed by its own mutable
 * items list rather than the list held by ListAdapter. The activity edits items directly and sends
 * the matching notifyItemInserted or notifyItemRemoved call. Each row shows the client's name and
 * a cropped profile thumbnail, and tapping a row passes its item to the OnClickListener.
 * ViewHolder gets its ImageLoader injected through the component of the view it is built on.
 */
package velrato.android.virtuagym.presentation.screen.coach.client.select.view.selectedclientlist

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import velrato.android.common.extensions.inflate
import velrato.android.common.presentation.image.loader.ImageLoader
import velrato.android.common.presentation.image.loader.ImageQualityPath
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.adapter.clientlist.model.CoachClientListItem
import velrato.android.virtuagym.presentation.adapter.clientlist.view.CoachClientListItemDiffItemCallback
import velrato.android.virtuagym.pro.sportgooi.R

import javax.inject.Inject

import kotlinx.android.synthetic.main.view_holder_select_coach_client_item_layout.view.*

class SelectedCoachClientAdapter(
    var clickListener: OnClickListener
) : ListAdapter<CoachClientListItem, RecyclerView.ViewHolder>(CoachClientListItemDiffItemCallback()) {
    // getItemCount and onBindViewHolder read this list, so anything passed to submitList is not
    // shown; changes here need an explicit notify call.
    var items: MutableList<CoachClientListItem> = ArrayList()

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(parent.inflate(R.layout.view_holder_select_coach_client_item_layout), clickListener)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as ViewHolder
        // The bound item is stored on the holder so the click listener reports the client now
        // shown, not the one bound earlier to a recycled view.
        viewHolder.item = items[position]

        viewHolder.itemView.client_name.text = viewHolder.item.client.fullName

        val imageLoaderBuilder = viewHolder.imageLoader
            .loadThumb(viewHolder.item.client.picture, ImageQualityPath.PROFILE_PICTURE_THUMB_220_220)
        imageLoaderBuilder.centerCrop()
        imageLoaderBuilder.into(viewHolder.itemView.client_picture)

        // The listener is replaced on every bind, so a recycled view never keeps a stale item.
        viewHolder.itemView.setOnClickListener { viewHolder.clickListener.onItemClick(viewHolder.item) }
    }

    interface OnClickListener {
        fun onItemClick(item: CoachClientListItem)
    }

    class ViewHolder(
        view: View,
        val clickListener: OnClickListener
    ) : RecyclerView.ViewHolder(view) {
        companion object {
            const val DEFAULT_VIEW_TYPE = 0
        }

        @Inject
        lateinit var imageLoader: ImageLoader
        lateinit var item: CoachClientListItem

        init {
            // Injection runs in the constructor, so imageLoader is ready before the first
            // onBindViewHolder uses it.
            Injector.getViewComponent(view).injectSelectedCoachClientViewHolder(this)
        }
    }
}
