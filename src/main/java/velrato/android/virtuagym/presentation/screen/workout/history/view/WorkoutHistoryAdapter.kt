/*
 * Binds the activity's list of WorkoutHistoryItem entries to WorkoutHistoryItemViewHolder rows,
 * inflating one layout per row and handing every row the same delete listener. The owner assigns
 * items and triggers the refresh itself.
 */
package velrato.android.virtuagym.presentation.screen.workout.history.view

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import velrato.android.common.extensions.inflate
import velrato.android.virtuagym.presentation.screen.workout.history.model.WorkoutHistoryItem
import velrato.android.virtuagym.pro.sportgooi.R
import javax.inject.Inject

class WorkoutHistoryAdapter @Inject constructor() : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var itemDeleteClickListener: WorkoutHistoryItemViewHolder.OnItemDeleteClickListener? = null

    var items: List<WorkoutHistoryItem> = ArrayList()

    override fun getItemCount() = items.size

    /**
     * itemDeleteClickListener must be assigned before the first bind, or the !! throws. The cast
     * holds because onCreateViewHolder creates only this holder type.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as WorkoutHistoryItemViewHolder).bind(items[position], itemDeleteClickListener!!)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return WorkoutHistoryItemViewHolder(parent.inflate(R.layout.view_holder_workout_history_item))
    }
}
