/*
 * Creates and binds history cards for the compact workout list. It inflates the workout history
 * item layout, narrows it to a fraction of the parent's width, and binds WorkoutHistoryItem data
 * through WorkoutHistoryItemViewHolder.
 */
package velrato.android.virtuagym.presentation.adapter.workoutcompact

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import velrato.android.common.extensions.inflate
import velrato.android.common.presentation.adapter.ListItem
import velrato.android.common.presentation.adapter.ViewTypeDelegateAdapter
import velrato.android.virtuagym.presentation.screen.workout.history.model.WorkoutHistoryItem
import velrato.android.virtuagym.presentation.screen.workout.history.view.WorkoutHistoryItemViewHolder
import velrato.android.virtuagym.pro.sportgooi.R

class CompactWorkoutHistoryItemDelegateAdapter : ViewTypeDelegateAdapter {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = parent.inflate(R.layout.view_holder_workout_history_item)
        // The width is 72.5% of the parent's measured width, so 1000px gives 725px; a parent not
        // yet measured reports 0 and gives a zero-width card.
        view.layoutParams.width = (parent.measuredWidth * 0.725f).toInt()
        return WorkoutHistoryItemViewHolder(view)
    }

    override fun bindViewHolder(holder: RecyclerView.ViewHolder, item: ListItem) {
        (holder as WorkoutHistoryItemViewHolder).bind(item as WorkoutHistoryItem, null)
    }
}
