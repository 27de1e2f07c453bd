/*
 * Shows a list of ActivityListItem subclasses in a RecyclerView, inflating every row from one
 * layout and leaving holder creation to the builder. Binding casts each holder to
 * IActivityListItemViewHolder, so the builder must produce holders of that type.
 */
package velrato.android.ui.activity.presentation.widget.activity.listitem

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import velrato.android.virtuagym.pro.sportgooi.R

open class ActivityListItemAdapter<Item : ActivityListItem>
 (val builder: ActivityListItemViewHolderBuilder<out Item>) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), IActivityListItemAdapter<Item> {

    private var items: List<Item> = ArrayList()

    init {
        // With stable ids, RecyclerView matches rows across notifyDataSetChanged by getItemId
        // instead of by position.
        setHasStableIds(true)
    }

    open fun setItems(items: List<Item>) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemId(position: Int): Long {
        return items[position].uniqueLocalId
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ActivityListItemViewHolderBuilder.IActivityListItemViewHolder).bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.view_holder_activity_list_item, parent, false)
        if (builder.scaledWidth) {
            // Each row takes 72.5% of the parent's measured width. For example, a 400 px parent
            // gives 290 px rows, and an unmeasured parent gives 0.
            val width = 72.5f / 100 * parent.measuredWidth
            view.layoutParams.width = width.toInt()
        }
        return builder.createViewHolder(view) as RecyclerView.ViewHolder
    }
}
