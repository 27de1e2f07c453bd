/*
 * Binds filter options in a bottom sheet as rows that each show a title, an optional thumbnail and
 * either a radio button or a checkbox. Items are diffed by uniqueId. The adapter's listener and
 * selectionType are copied into each holder when it is created. Binding then reads the holder's
 * copies, and routes every checked-state change to the listener.
 */
package velrato.android.common.presentation.widget.filterbottomsheet

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import velrato.android.common.extensions.createItemCallback
import velrato.android.common.extensions.hide
import velrato.android.common.extensions.inflate
import velrato.android.common.extensions.reset
import velrato.android.common.extensions.setOnClick
import velrato.android.common.extensions.show
import velrato.android.common.presentation.image.loader.ImageLoader
import velrato.android.common.presentation.image.loader.ImageQualityPath
import velrato.android.virtuagym.pro.sportgooi.R
import kotlinx.android.synthetic.main.view_holder_bottom_sheet_filter_option.view.*

import javax.inject.Inject

class BottomSheetFilterOptionAdapter @Inject constructor() : ListAdapter<BottomSheetFilterOptionItem, RecyclerView.ViewHolder>(
        createItemCallback({ oldItem, newItem -> oldItem.uniqueId == newItem.uniqueId })
) {

    @Inject
    lateinit var imageLoader: ImageLoader

    // Both lateinit fields must be set before the first onCreateViewHolder, or creation throws.
    // Assigning them later affects only holders created afterwards.
    lateinit var listener: ViewHolder.Listener
    lateinit var selectionType: SelectionType

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val viewHolder = holder as ViewHolder
        val item = getItem(position)
        // This uses the value captured when the holder was created, not the adapter's current
        // selectionType.
        val selectionType = viewHolder.selectionType

        // Tapping the row only changes the button's state. The checked-change listener set below
        // then reports the change, so a row tap and a direct tap take the same path. In SINGLE
        // mode a tap can only check, never uncheck. Tapping an already checked radio button
        // changes nothing, so no event fires.
        viewHolder.itemView.root.setOnClick {
            if (selectionType == SelectionType.SINGLE) viewHolder.itemView.radio_button.isChecked = true
            else viewHolder.itemView.checkbox.isChecked = !viewHolder.itemView.checkbox.isChecked
        }
        if (item.imageId != null) {
            viewHolder.itemView.image.show()
            // The thumbnail is loaded at the 220x220 coach-home quality. When imageFallbackResId
            // is present it is registered as the builder's error image.
            val builder = viewHolder.imageLoader.loadThumb(item.imageId, ImageQualityPath.COACH_HOME_THUMB_220_220)
            item.imageFallbackResId?.let { builder.error(it) }
            builder.centerCrop()
            builder.into(viewHolder.itemView.image)
        } else viewHolder.itemView.image.hide()


        viewHolder.itemView.title.text = item.name
        when (viewHolder.selectionType) {
            SelectionType.SINGLE -> {
                viewHolder.itemView.checkbox.hide()
                viewHolder.itemView.radio_button.show()
                viewHolder.itemView.radio_button.reset()
                // The previous listener is cleared before isChecked is set. Otherwise binding a
                // recycled view would report the new item's stored state as a user change, and
                // would report it against the old item.
                viewHolder.itemView.radio_button.setOnCheckedChangeListener(null)
                // This restores the checked state from the item. Another row being checked
                // elsewhere is not unchecked here, so any single-choice exclusivity has to come
                // from the item data and the listener.
                viewHolder.itemView.radio_button.isChecked = item.isSelected
                viewHolder.itemView.radio_button.setOnCheckedChangeListener { _, isChecked ->
                    viewHolder.listener.onSelectionChanged(item, isChecked)
                }
            }
            else -> {
                viewHolder.itemView.radio_button.hide()
                viewHolder.itemView.checkbox.show()
                viewHolder.itemView.checkbox.reset()
                viewHolder.itemView.checkbox.setOnCheckedChangeListener(null)
                viewHolder.itemView.checkbox.isChecked = item.isSelected
                viewHolder.itemView.checkbox.setOnCheckedChangeListener { _, isChecked ->
                    viewHolder.listener.onSelectionChanged(item, isChecked)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(
                parent.inflate(R.layout.view_holder_bottom_sheet_filter_option),
                imageLoader,
                selectionType,
                listener
        )
    }

    class ViewHolder(
        view: View,
        val imageLoader: ImageLoader,
        val selectionType: SelectionType,
        val listener: Listener
    ) : RecyclerView.ViewHolder(view) {
        companion object {
            const val viewType = 0
        }

        interface Listener {
            fun onSelectionChanged(item: BottomSheetFilterOptionItem, isSelected: Boolean)
        }
    }

    enum class SelectionType { SINGLE, MULTIPLE }
}
