/*
 * RecyclerView ListAdapter for coach client rows. Rows are read with getItem from the submitted
 * list and compared with CoachClientListItemDiffItemCallback. Each bind fills one row from its
 * CoachClientListItem: the pro markers, the thumbnail, the name and the checkbox. It also attaches
 * a ClickActionListener built from the adapter and the holder. Each ViewHolder gets its
 * ImageLoader injected when it is created, through the view component found from its item view.
 */
package velrato.android.virtuagym.presentation.adapter.clientlist.view

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.clicks.ClickActionListener
import imageloading.ImageLoaderFactory
import velrato.android.common.extensions.inflate
import velrato.android.common.presentation.image.loader.ImageLoader
import velrato.android.common.presentation.image.loader.ImageQualityPath
import velrato.android.common.presentation.widget.checkbox.BrandAwareCheckBox
import velrato.android.common.presentation.widget.image.RoundedImageView
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.adapter.clientlist.model.CoachClientListItem
import velrato.android.virtuagym.pro.sportgooi.R
import javax.inject.Inject

/**
 * hasMultiSelect is fixed for the adapter's lifetime and decides, in every bind, whether the row
 * checkbox is shown.
 */
class CoachClientListAdapter(
    val hasMultiSelect: Boolean,
    var listener: ItemClickListener
) : ListAdapter<CoachClientListItem, CoachClientListAdapter.ViewHolder>(
    CoachClientListItemDiffItemCallback()
) {
    var items: MutableList<CoachClientListItem> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView = parent.inflate(R.layout.view_holder_coach_client_list_item)
        // The holder stores the listener current at creation; assigning a new listener to the
        // adapter later does not change holder.listener for holders already created.
        return ViewHolder(itemView, listener)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val currentItem = getItem(position)
        // holder.item is replaced on every bind because RecyclerView reuses holders for other
        // positions.
        holder.item = currentItem
        val isClientPro = currentItem.client.isPro
        // INVISIBLE rather than GONE keeps the space of both pro views, so rows keep the same
        // layout whether or not the client is pro.
        val proVisibility = when (isClientPro) {
            true -> View.VISIBLE
            false -> View.INVISIBLE
        }
        holder.itemView.findViewById<ImageView>(R.id.pro_circle).visibility = proVisibility
        holder.itemView.findViewById<ImageView>(R.id.pro_badge).visibility = proVisibility
        // The image request uses the holder's injected loader, the client's picture and the
        // PROFILE_PICTURE_THUMB_220_220 quality path, and targets the client_picture view.
        ImageLoaderFactory.loadImageWithQuality(
            holder.imageLoader,
            currentItem.client.picture,
            ImageQualityPath.PROFILE_PICTURE_THUMB_220_220,
            R.drawable.ic_gender_neutral
        ).into(
            holder.itemView.findViewById<RoundedImageView>(R.id.client_picture)
        )
        holder.itemView.findViewById<TextView>(R.id.client_name).text = currentItem.client.fullName
        val multiSelectVisibility = when (hasMultiSelect) {
            true -> View.VISIBLE
            // GONE hides the checkbox and frees its space when multi select is off; its checked
            // state is still synced below.
            false -> View.GONE
        }
        val checkBox =
            holder.itemView.findViewById<BrandAwareCheckBox>(androidx.appcompat.R.id.checkbox)
        checkBox.visibility = multiSelectVisibility
        val isCheckBoxChecked = checkBox.isChecked
        val isCheckable = currentItem.selected
        // isChecked is written only when it differs from the item's selected flag. A reused holder
        // then shows the new row's selection, and a box already in the right state is not set
        // again.
        if (isCheckBoxChecked != isCheckable) {
            checkBox.isChecked = currentItem.selected
        }
        // A fresh ClickActionListener is built on every bind, so it always gets the holder whose
        // item was just set.
        holder.itemView.setOnClickListener(ClickActionListener(this, holder))
    }

    /**
     * inner, so each holder keeps a reference to the adapter that created it.
     */
    inner class ViewHolder constructor(
        itemView: View,
        val listener: ItemClickListener
    ) : RecyclerView.ViewHolder(itemView) {
        @Inject
        lateinit var imageLoader: ImageLoader
        /**
         * Set in onBindViewHolder; reading it before the first bind throws
         * UninitializedPropertyAccessException.
         */
        lateinit var item: CoachClientListItem

        init {
            // Injection runs in init, so it happens before onBindViewHolder reads
            // holder.imageLoader.
            Injector.getViewComponent(itemView).injectCoachClientListViewHolder(this)
        }
    }

    /**
     * Receives a row's CoachClientListItem on a click or long click; the adapter code here does
     * not call these methods itself.
     */
    interface ItemClickListener {
        fun onItemClick(item: CoachClientListItem)

        fun onItemLongClick(item: CoachClientListItem)
    }
}
