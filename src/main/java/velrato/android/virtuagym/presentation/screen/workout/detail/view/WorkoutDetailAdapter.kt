/*
 * Registers four view-type delegates in a SparseArray during construction and hands that array to
 * the MultiViewTypeAdapter base through getDelegateAdapters. The constructor's builder goes only
 * to the activity delegate and the click listener only to the linked-activities delegate. The two
 * header delegates take no arguments.
 */
package velrato.android.virtuagym.presentation.screen.workout.detail.view

import android.util.SparseArray
import velrato.android.common.presentation.adapter.MultiViewTypeAdapter
import velrato.android.common.presentation.adapter.ViewTypeDelegateAdapter
import velrato.android.ui.activity.presentation.screen.workout.detail.model.WorkoutDetailActivityItem
import velrato.android.ui.activity.presentation.screen.workout.detail.view.activity.WorkoutDetailActivityItemDelegateAdapter
import velrato.android.ui.activity.presentation.screen.workout.detail.view.activity.WorkoutDetailLinkedActivitiesItemDelegateAdapter
import velrato.android.ui.activity.presentation.widget.activity.listitem.ActivityListItemViewHolderBuilder
import velrato.android.ui.activity.presentation.widget.activity.listitem.linked.LinkedActivitiesItemViewHolder
import velrato.android.ui.activity.presentation.widget.activity.listitem.linked.LinkedActivitiesListItem
import velrato.android.virtuagym.presentation.screen.workout.detail.view.activity.WorkoutDetailDayHeaderItemDelegateAdapter
import velrato.android.virtuagym.presentation.screen.workout.detail.view.header.WorkoutDetailHeaderItemDelegateAdapter

class WorkoutDetailAdapter(builder: ActivityListItemViewHolderBuilder<WorkoutDetailActivityItem>, onItemClickedListener: LinkedActivitiesItemViewHolder.OnItemClickedListener<WorkoutDetailActivityItem, LinkedActivitiesListItem<WorkoutDetailActivityItem>>) : MultiViewTypeAdapter() {

    /**
     * Keyed by integer view type. It is filled once in init and not changed afterwards in this
     * class, so the same delegate instances serve every bind.
     */
    private val delegateAdapters = SparseArray<ViewTypeDelegateAdapter>()

    override fun getDelegateAdapters() = delegateAdapters

    init {
        // view types: 3 = workout header, 4 = day header, 1 = activity, 2 = linked activities
        delegateAdapters.put(3, WorkoutDetailHeaderItemDelegateAdapter())
        delegateAdapters.put(4, WorkoutDetailDayHeaderItemDelegateAdapter())
        delegateAdapters.put(1, WorkoutDetailActivityItemDelegateAdapter(builder))
        delegateAdapters.put(2, WorkoutDetailLinkedActivitiesItemDelegateAdapter(onItemClickedListener))

        // Item ids are not reported as stable, so RecyclerView does not use getItemId to match
        // rows across data changes.
        setHasStableIds(false)
    }
}
