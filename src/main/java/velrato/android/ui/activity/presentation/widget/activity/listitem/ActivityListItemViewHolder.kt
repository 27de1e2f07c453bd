/*
 * Fills one row view from an ActivityListItem: the thumbnail, pro badge, note icon, equipment,
 * title, subtitle, checkbox and card styling. The display flags and listeners are copied from the
 * builder when the holder is constructed, so later changes to the builder don't reach existing
 * holders. The injector call in init supplies imageLoader before any bind. Each bind ends by
 * syncing the checkbox with isChecked, and onSelectionChanged repeats that sync.
 */
package velrato.android.ui.activity.presentation.widget.activity.listitem

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import velrato.android.common.extensions.dpToPxInt
import velrato.android.common.extensions.setGone
import velrato.android.common.presentation.image.loader.ImageLoader
import velrato.android.common.presentation.image.loader.ImageQualityPath
import velrato.android.common.presentation.widget.checkbox.BrandAwareCheckBox
import velrato.android.common.presentation.widget.image.BrandAwareImageView
import velrato.android.common.presentation.widget.recyclerview.selectable.SelectableViewHolder
import velrato.android.common.presentation.widget.text.BrandAwareTextView
import velrato.android.ui.activity.injection.InjectorActivityUI
import velrato.android.ui.activity.presentation.widget.activity.listitem.linked.CanMoveActivityItemViewHolder
import velrato.android.virtuagym.pro.sportgooi.R
import javax.inject.Inject

/*
 * View holder to show an ActivityListItem in a RecyclerView.
 */

class ActivityListItemViewHolder(itemView: View, builder: ActivityListItemViewHolderBuilder<ActivityListItem>) : CanMoveActivityItemViewHolder(itemView), ActivityListItemViewHolderBuilder.IActivityListItemViewHolder, SelectableViewHolder {

    @Inject lateinit var imageLoader: ImageLoader

    /**
     * Null until the first bind. The click and checkbox listeners read this field when they fire,
     * so a recycled holder reports the item it currently shows.
     */
    internal var item: ActivityListItem? = null
    private val showCheckBox: Boolean = builder.checkBoxEnabled
    private val showCard: Boolean = builder.cardEnabled
    private val showTime: Boolean = builder.showTime
    private val bigStyle: Boolean = builder.bigStyle
    internal val onItemClickedListener = builder.onItemClickedListener
    internal val onCheckBoxChangedListener = builder.onCheckBoxChangedListener

    companion object {
        private const val defaultState = 0
    }

    /**
     * When the checkbox is shown, updateSelectionUi needs a bound item, so this must not run
     * before the first bind.
     */
    override fun onSelectionChanged() {
        updateSelectionUi(item)
    }

    init {
        InjectorActivityUI.getViewComponent(itemView).injectActivityListItemViewHolder(this)
    }

    override fun bind(item: ActivityListItem) {

        // The image is reloaded only when the holder is new or the id changes, so rebinding the
        // same item doesn't restart the image load.
        if (this.item == null || item.uniqueLocalId != this.item!!.uniqueLocalId) {
            val imageLoaderBuilder = imageLoader.loadThumb(item.thumbnailImageId, ImageQualityPath.ACTIVITY_THUMB_180_180)
            imageLoaderBuilder.resizeDimen(R.dimen.list_item_height_activity_thumb, R.dimen.list_item_height_activity_thumb)
            if (bigStyle) {
                // This overrides the resizeDimen size set above. For example, a 60 px dimen gives
                // a 120 px square.
                val bigThumbSize = 2 * itemView.resources.getDimensionPixelSize(R.dimen.list_item_height_activity_thumb)
                imageLoaderBuilder.resize(bigThumbSize, bigThumbSize)
            }
            // The item's fallback drawable is shown if loading the thumbnail fails.
            imageLoaderBuilder.error(item.thumbnailFallbackResId)
            imageLoaderBuilder.into(itemView.findViewById<ImageView>(R.id.thumbnail))
        }
        this.item = item

        itemView.findViewById<ImageView>(R.id.pro).setVisibility(if (item.isPro) View.VISIBLE else View.GONE)
        itemView.findViewById<BrandAwareImageView>(R.id.note).setVisibility(
                if (item.activity != null && item.activity.hasNotes) View.VISIBLE else View.GONE)
        // isEmpty treats null and an empty string alike, and both hide the equipment view.
        if (TextUtils.isEmpty(item.equipment)) {
            itemView.findViewById<BrandAwareTextView>(R.id.equipment).setVisibility(View.GONE)
        } else {
            itemView.findViewById<BrandAwareTextView>(R.id.equipment).setVisibility(View.VISIBLE)
            itemView.findViewById<BrandAwareTextView>(R.id.equipment).setText(item.equipment)
        }

        itemView.findViewById<TextView>(R.id.title).setText(item.title)
        if (item.subtitle != null) {
            item.subtitle != null
        }
        itemView.findViewById<TextView>(R.id.subtitle).setText(item.subtitle)
        // Visibility depends only on showTime, so a null subtitle still leaves an empty, visible
        // line.
        itemView.findViewById<TextView>(R.id.subtitle).visibility = if (showTime) View.VISIBLE else View.GONE

        if (bigStyle) {
            val bigThumbSize = 2 * itemView.resources.getDimensionPixelSize(R.dimen.list_item_height_activity_thumb)
            val thumbnail = itemView.findViewById<ImageView>(R.id.thumbnail)
            // Assigning layoutParams again, instead of only mutating them, makes the view request
            // a new layout with the bigger size.
            thumbnail.layoutParams = thumbnail.layoutParams.apply {
                width = bigThumbSize
                height = bigThumbSize
            }
        }

        updateSelectionUi(item)

        // A holder's showCard never changes, so values zeroed here never need restoring when the
        // holder is recycled.
        if (!showCard) {
            itemView.findViewById<CardView>(R.id.card).setTranslationY(0f)
            itemView.findViewById<CardView>(R.id.card).setRadius(0f)
            itemView.findViewById<CardView>(R.id.card).setElevation(0f)
        }

        // The listener reads this.item when the click happens rather than capturing the item bound
        // now.
        itemView.setOnClickListener {
            this.item?.let { onItemClickedListener?.onItemClicked(it) }
        }
    }

    fun updateSelectionUi(item: ActivityListItem?) {

        // This is true when the builder had checkBoxEnabled set, which
        // setOnCheckBoxChangedListener also does.
        if (showCheckBox) {
            val parent = itemView.findViewById<BrandAwareCheckBox>(R.id.checkbox).parent as View
            // post delays the focus change until the view's message queue runs it, after the
            // current bind has finished.
            parent.post {
                parent.focusable = View.NOT_FOCUSABLE
            }
            itemView.findViewById<BrandAwareCheckBox>(R.id.checkbox).setVisibility(View.VISIBLE)
            // The listener is removed first so that restoring isChecked below doesn't report a
            // change to onCheckBoxChangedListener as if the user had made it.
            itemView.findViewById<BrandAwareCheckBox>(R.id.checkbox).setOnCheckedChangeListener(null)
            itemView.findViewById<BrandAwareCheckBox>(R.id.checkbox).setChecked(item!!.isChecked)
            // This only reports the new state. item.isChecked is not updated here, so the listener
            // has to do that itself.
            itemView.findViewById<BrandAwareCheckBox>(R.id.checkbox).setOnCheckedChangeListener { _, isChecked ->
                this.item?.let { onCheckBoxChangedListener?.onCheckedChanged(it, isChecked) }
            }
            val layoutParams = itemView.findViewById<RelativeLayout>(R.id.right_action_holder).getLayoutParams() as RelativeLayout.LayoutParams
            // Widens the right-hand holder to 48 dp to fit the checkbox, against 16 dp when the
            // checkbox is hidden.
            layoutParams.width = dpToPxInt(48, itemView.context)
            itemView.findViewById<RelativeLayout>(R.id.right_action_holder).setLayoutParams(layoutParams)
        } else {
            setGone(itemView.findViewById<BrandAwareCheckBox>(R.id.checkbox))
            val layoutParams = itemView.findViewById<RelativeLayout>(R.id.right_action_holder).getLayoutParams() as RelativeLayout.LayoutParams
            layoutParams.width = dpToPxInt(16, itemView.context)
            itemView.findViewById<RelativeLayout>(R.id.right_action_holder).setLayoutParams(layoutParams)
        }
    }
}
