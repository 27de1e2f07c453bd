/*
 * Binds a group of linked activities into a row that holds a nested RecyclerView, with an optional
 * selection checkbox driven through the selector. bind stores the group and passes it to the
 * selector. It builds the nested adapter only once per view, then replaces that adapter's items on
 * every bind. Taps on a nested row reach the listener as the current group plus the row's position
 * within it. When the item count changes, the link views are cleared and a DeferredActionRunnable
 * is posted to rebuild them.
 */
package velrato.android.ui.activity.presentation.widget.activity.listitem.linked

import android.view.View
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dispatch.DeferredActionRunnable
import velrato.android.common.domain.branding.PrimaryColor
import velrato.android.common.domain.conversion.DimensionConverter
import velrato.android.common.injection.CommonInjector
import velrato.android.ui.activity.presentation.widget.activity.listitem.ActivityListItem
import velrato.android.ui.activity.presentation.widget.activity.listitem.ActivityListItemAdapter
import velrato.android.ui.activity.presentation.widget.activity.listitem.ActivityListItemViewHolderBuilder
import velrato.android.virtuagym.pro.sportgooi.R

open class LinkedActivitiesItemViewHolder<InnerItem : LinkableActivityListItem, Item : LinkedActivitiesListItem<out InnerItem>>(
    itemView: View,
    val listener: OnItemClickedListener<InnerItem, Item>,
    selector: CanSelectLinkedActivitiesItemViewHolder<out InnerItem, in Item>?
) : CanMoveActivityItemViewHolder(itemView) {

    lateinit var adapter: ActivityListItemAdapter<ActivityListItem>;

    val selector: CanSelectLinkedActivitiesItemViewHolder<InnerItem, Item>? = selector as CanSelectLinkedActivitiesItemViewHolder<InnerItem, Item>?

    val primaryColor: PrimaryColor = CommonInjector.getApplicationComponent().primaryColor()

    val dimensionConverter: DimensionConverter = CommonInjector.getApplicationComponent().dimensionConverter()

    lateinit var item: Item

    @Suppress("UNCHECKED_CAST")
    open fun bind(item: Item) {
        this.item = item

        selector?.bind(item)

        // The nested list is set up only on the first bind of this view; later binds of a recycled
        // holder reuse the same adapter.
        if (itemView.findViewById<RecyclerView>(R.id.list).adapter == null) {
            itemView.findViewById<RecyclerView>(R.id.list).layoutManager = LinearLayoutManager(itemView.context)

            val builder = ActivityListItemViewHolderBuilder<ActivityListItem>()
            builder.onItemClickedListener = object : ActivityListItemViewHolderBuilder.OnItemClickedListener<ActivityListItem> {
                override fun onItemClicked(item: ActivityListItem) {
                    // This reads the holder's item field at click time, so a recycled holder
                    // reports the group bound now, not the group from setup. indexOf gives -1 if
                    // the row is not in that group.
                    listener.onItemClicked(this@LinkedActivitiesItemViewHolder.item, this@LinkedActivitiesItemViewHolder.item.items.indexOf(item as InnerItem))
                }
            }

            adapter = ActivityListItemAdapter(builder)
            itemView.findViewById<RecyclerView>(R.id.list).adapter = adapter
        }

        // Only entries that are ActivityListItem are passed to the nested adapter.
        val linkedActivities = item.items.asSequence().filterIsInstance<ActivityListItem>().toList()

        // The count is taken before setItems. For example, going from 2 to 3 activities compares 2
        // with 3 and triggers a redraw, while rebinding a group of the same size keeps the
        // existing link views.
        val previousCount = adapter.itemCount
        adapter.setItems(linkedActivities)

        // When the number of items changed, the links are cleared and redrawn after the list is laid out.
        if (previousCount != this.item.items.size) {
            itemView.findViewById<RelativeLayout>(R.id.link_container).removeAllViews()
            itemView.findViewById<RecyclerView>(R.id.list).post(DeferredActionRunnable(holder = this))
        }
    }

    interface OnItemClickedListener<InnerItem : LinkableActivityListItem, Item : LinkedActivitiesListItem<out InnerItem>> {
        fun onItemClicked(item: Item, index: Int)
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
