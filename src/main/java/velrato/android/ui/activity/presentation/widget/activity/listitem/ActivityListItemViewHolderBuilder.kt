/*
 * Collects the display flags and the click and checkbox listeners that the adapter and each
 * ActivityListItemViewHolder read. createViewHolder builds the default holder and can be
 * overridden to return other IActivityListItemViewHolder types. Flags must be set before holders
 * are created, because each holder copies them when it is constructed.
 */
package velrato.android.ui.activity.presentation.widget.activity.listitem

import android.view.View

open class ActivityListItemViewHolderBuilder<Item : ActivityListItem> {

    var checkBoxEnabled: Boolean = false
    var cardEnabled: Boolean = false
    var scaledWidth: Boolean = false
    /** Shows the subtitle line, which carries the item's time (duration or sets) text. */
    var showTime: Boolean = true
    /** Big tiles: the thumbnail is shown and loaded at twice the list size. */
    var bigStyle: Boolean = false

    var onItemClickedListener: OnItemClickedListener<Item>? = null
    var onCheckBoxChangedListener: OnCheckBoxChangedListener<Item>? = null

    interface OnItemClickedListener<Item : ActivityListItem> {
        fun onItemClicked(item: Item)
    }

    interface OnCheckBoxChangedListener<Item : ActivityListItem> {
        fun onCheckedChanged(item: Item, isChecked: Boolean)
    }

    interface IActivityListItemViewHolder {
        fun bind(item: ActivityListItem)
    }

    open fun createViewHolder(view: View): IActivityListItemViewHolder =
        ActivityListItemViewHolder(view, this as ActivityListItemViewHolderBuilder<ActivityListItem>)
    fun setOnCheckBoxChangedListener(onCheckBoxChangedListener: OnCheckBoxChangedListener<Item>): ActivityListItemViewHolderBuilder<Item> {
        // Setting a checkbox listener also turns the checkbox on, so callers don't also have to
        // set checkBoxEnabled.
        this.checkBoxEnabled = true
        this.onCheckBoxChangedListener = onCheckBoxChangedListener
        return this
    }
    /**
     * Both setters return this, so calls can be chained.
     */
    fun setOnItemClickedListener(onItemClickedListener: OnItemClickedListener<Item>): ActivityListItemViewHolderBuilder<Item> {
        this.onItemClickedListener = onItemClickedListener
        return this
    }

    companion object
}
