/*
 * Shows a day's training list in a RecyclerView by handing view holder creation and binding to
 * delegate adapters chosen by each item's view type. getItemViewType reads the type from the item,
 * onCreateViewHolder looks up the delegate for that type, and onBindViewHolder looks it up again
 * from the item at that position. Action mode is kept on the items themselves: the two mode
 * methods change item fields in place and then notify the RecyclerView so visible rows are
 * rebound. Callers replace items directly.
 */
package velrato.android.ui.activity.presentation.screen.activity.diary.day.view.list

import android.util.SparseArray
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import velrato.android.common.presentation.adapter.ListItem
import velrato.android.common.presentation.adapter.ViewTypeDelegateAdapter
import velrato.android.ui.activity.presentation.screen.activity.diary.day.model.ActivityDiaryDayItem
import velrato.android.ui.activity.presentation.widget.activity.listitem.button.TrainingDetailsButtonDelegateAdapter
import velrato.android.ui.activity.presentation.widget.activity.listitem.button.TrainingDetailsButtonListItem
import velrato.android.ui.activity.presentation.widget.activity.listitem.linked.LinkedActivitiesDiaryDayListItem
import velrato.android.ui.activity.presentation.widget.activity.listitem.linked.TrainingDetailsLinkedActivitiesDelegateAdapter

class TrainingDetailsAdapter(
    builderTrainingDetails: TrainingDetailsActivityItemViewHolderBuilder,
    listeners: ActivityDiaryDayLinkedActivitiesListeners<ActivityDiaryDayItem, LinkedActivitiesDiaryDayListItem>,
    addActivityListener: TrainingDetailsButtonDelegateAdapter.OnTrainingDetailsButtonClickedListener?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Assigning a new list does not notify the RecyclerView by itself; the caller has to trigger
     * the refresh.
     */
    var items: List<ListItem> = ArrayList()
    /**
     * The keys must equal the values returned by the items' getViewType().
     */
    var delegateAdapters = SparseArray<ViewTypeDelegateAdapter>()
    /**
     * With these three entries, onCreateViewHolder throws a NullPointerException for any other
     * view type, while onBindViewHolder skips binding for it.
     */
    init {
        delegateAdapters.put(1, TrainingDetailsDelegateAdapter(
                builderTrainingDetails
            )
        )
        delegateAdapters.put(2, TrainingDetailsLinkedActivitiesDelegateAdapter(builderTrainingDetails, listeners)
        )
        delegateAdapters.put(5, TrainingDetailsButtonDelegateAdapter(
                addActivityListener
            )
        )
    }

    /**
     * Resets activity rows and collapses linked groups, but leaves button items as they are. A
     * single full notifyDataSetChanged then rebinds everything without a payload.
     */
    fun resetActionMode() {
        for (item in items) {
            if (item is ActivityDiaryDayItem) {
                item.actionMode = ActivityDiaryDayItem.ActionMode.DEFAULT
                item.isChecked = false
            }
            if (item is LinkedActivitiesDiaryDayListItem) {
                item.actionMode = ActivityDiaryDayItem.ActionMode.DEFAULT
                item.isExpanded = false
            }
        }
        super.notifyDataSetChanged()
    }

    /**
     * Applies one action mode to every item, leaving the selection as it is; only linked groups
     * whose index lies in the inclusive range from startItemPosition to endItemPosition are
     * expanded. For example, 2 and 4 mark items 2, 3 and 4.
     */
    fun setActionMode(
        actionMode: ActivityDiaryDayItem.ActionMode,
        startItemPosition: Int,
        endItemPosition: Int
    ) {
        // Tracks the adapter position, because the for-each loop gives no index.
        var i = 0
        for (item in items) {
            if (item is ActivityDiaryDayItem) {
                item.actionMode = actionMode
            }
            if (item is LinkedActivitiesDiaryDayListItem) {
                item.actionMode = actionMode
                item.isExpanded = i in startItemPosition..endItemPosition
            }
            if (item is TrainingDetailsButtonListItem) {
                item.actionMode = actionMode
            }
            // Every item is notified, including types whose fields were not touched. REORDER and
            // SELECT map to their own enter actions, and any other mode, such as DEFAULT, maps to
            // EXIT_ACTION_MODE.
            val changeType = when (actionMode) {
                ActivityDiaryDayItem.ActionMode.REORDER -> ActivityDiaryDayItemChangeInfo.ChangeAction.ENTER_ACTION_MODE_REORDER
                ActivityDiaryDayItem.ActionMode.SELECT -> ActivityDiaryDayItemChangeInfo.ChangeAction.ENTER_ACTION_MODE_SELECT
                else -> ActivityDiaryDayItemChangeInfo.ChangeAction.EXIT_ACTION_MODE
            }
            // The post-increment passes the current item's position and then moves on. Only the
            // two-argument onBindViewHolder is overridden, so RecyclerView's default payload
            // overload forwards to it and each row is fully rebound.
            notifyItemChanged(i++, changeType)
        }
    }

    override fun getItemCount(): Int = items.size

    /**
     * Must return a key present in delegateAdapters, or view holder creation fails.
     */
    override fun getItemViewType(position: Int): Int = items[position].getViewType()

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // The delegate is chosen from the item rather than from holder.itemViewType. Both agree as
        // long as the list is not changed without notifying.
        delegateAdapters.get(items[position].getViewType())?.bindViewHolder(holder, items[position])
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder = delegateAdapters.get(viewType)!!.createViewHolder(parent)
}
