package velrato.android.common.presentation.widget.recyclerview.selectable

interface SelectableViewHolder {
    /**
     * Called when the selection state of the item has changed.
     */
    fun onSelectionChanged()
}
