/*
 * Flattens the presenter's map of sections into one list and renders each position through a
 * delegate chosen by the item's view type. While flattening, it records where the joined and other
 * groups sections begin, and the item decoration reads those indexes to place cards in columns.
 * Item ids come from each item's stable id.
 */
package velrato.android.virtuagym.presentation.screen.group.overview.view

import android.util.SparseArray
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import velrato.android.common.presentation.adapter.ListItem
import velrato.android.common.presentation.adapter.ViewTypeDelegateAdapter
import velrato.android.common.presentation.adapter.subheader.SubHeaderItemDelegateAdapter
import velrato.android.virtuagym.presentation.screen.group.overview.presenter.GroupOverviewPresenter

class GroupOverviewAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Replaced as a whole by showItems; the activity's span lookup and the item decoration index
     * into it directly.
     */
    var items: MutableList<ListItem> = mutableListOf()
    /**
     * For {JOINED_GROUPS: 3 items, OTHER_GROUPS: 2 items} in that order, joinedGroupsStart is 0
     * and otherGroupsStart 3. If a key is absent, its field keeps its earlier value.
     */
    var joinedGroupsStart = 0
    var otherGroupsStart = 0

    var delegates: SparseArray<ViewTypeDelegateAdapter> = SparseArray()

    init {
        delegates.put(GroupOverviewViewType.SUB_HEADER, SubHeaderItemDelegateAdapter())
        // Key 2 must equal the getViewType of group card items, or their holders find no delegate.
        delegates.put(2, GroupOverviewItemDelegateAdapter())

        // Needs getStableId to be unique per item, or RecyclerView can mix up views.
        setHasStableIds(true)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun showItems(newItems: Map<GroupOverviewPresenter.MapKey, List<ListItem>>) {
        val allItems = ArrayList<ListItem>()

        // Remember where each section starts, the item decoration positions the cards relative to it
        for ((key, sectionItems) in newItems) {
            if (key == GroupOverviewPresenter.MapKey.JOINED_GROUPS) {
                joinedGroupsStart = allItems.size
            }
            if (key == GroupOverviewPresenter.MapKey.OTHER_GROUPS) {
                otherGroupsStart = allItems.size
            }
            // Sections are added in the map's own iteration order, and that order sets the start
            // indexes.
            allItems.addAll(sectionItems)
        }

        items = allItems

        notifyDataSetChanged()
    }

    override fun getItemId(position: Int): Long {
        return items[position].getStableId()
    }

    override fun getItemViewType(position: Int): Int {
        return items[position].getViewType()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val delegate = delegates.get(items[position].getViewType())
        delegate?.bindViewHolder(holder, items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val delegate = delegates.get(viewType)
        // A view type with no registered delegate gives null here, and the cast throws.
        return delegate?.createViewHolder(parent) as RecyclerView.ViewHolder
    }
}
