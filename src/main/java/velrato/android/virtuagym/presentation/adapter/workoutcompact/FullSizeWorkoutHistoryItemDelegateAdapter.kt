/*
 * Creates and binds full-size history cards. Unlike the compact history delegate, it keeps the
 * width from the inflated layout, and it binds WorkoutHistoryItem data through
 * WorkoutHistoryItemViewHolder with null as the second bind argument.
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

class FullSizeWorkoutHistoryItemDelegateAdapter : ViewTypeDelegateAdapter {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = parent.inflate(R.layout.view_holder_workout_history_item)
        return WorkoutHistoryItemViewHolder(view)
    }

    /**
     * Throws ClassCastException if it is fed anything but a WorkoutHistoryItemViewHolder and a
     * WorkoutHistoryItem.
     */
    override fun bindViewHolder(holder: RecyclerView.ViewHolder, item: ListItem) {
        (holder as WorkoutHistoryItemViewHolder).bind(item as WorkoutHistoryItem, null)
    }
}
