/*
 * RecyclerView adapter that dispatches each row to a delegate, chosen from getDelegateAdapters by
 * the item's view type, which creates and binds the holder. Item ids come from getStableId.
 * Holders that implement LifecycleBoundViewHolder get recycle called before the base recycle step.
 */
package velrato.android.common.presentation.adapter

import android.util.SparseArray
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

abstract class MultiViewTypeAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    @JvmField
    var items: List<ListItem> = ArrayList()

    init {
        // With stable ids on, each item should return a distinct getStableId; the ListItem default
        // is 0.
        setHasStableIds(true)
    }

    abstract fun getDelegateAdapters(): SparseArray<ViewTypeDelegateAdapter>

    fun getItem(position: Int): ListItem {
        return items[position]
    }

    open fun setItems(items: List<ListItem>) {
        this.items = items
        // Replaces the whole list and redraws every row, with no diff.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemId(position: Int): Long {
        return items[position].getStableId()
    }

    override fun getItemViewType(position: Int): Int {
        return items[position].getViewType()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        getDelegateAdapters()[getItemViewType(position)]?.bindViewHolder(holder, items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // A view type with no registered delegate yields null, and the cast then throws.
        return getDelegateAdapters()[viewType]?.createViewHolder(parent) as RecyclerView.ViewHolder
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        if (holder is LifecycleBoundViewHolder) {
            holder.recycle()
        }
        super.onViewRecycled(holder)
    }

}
