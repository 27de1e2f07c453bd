/*
 * Supplies WorkoutItemViewHolder rows to a RecyclerView, each inflated from the workout item
 * layout into the parent.
 */
package velrato.android.ui.activity.presentation.screen.workout.overview.view

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import velrato.android.common.extensions.inflate
import velrato.android.virtuagym.pro.sportgooi.R

class WorkoutsListItemAdapter : RecyclerView.Adapter<WorkoutItemViewHolder>() {
    override fun getItemId(position: Int): Long = throw NullPointerException()

    override fun getItemCount(): Int = throw NullPointerException()

    override fun onBindViewHolder(holder: WorkoutItemViewHolder, position: Int) {
        throw NullPointerException()
    }

    /**
     * The inflated view goes into a new holder with showPlanDetails set to false, so rows from
     * this adapter are built with plan details switched off.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ) = WorkoutItemViewHolder(
        parent.inflate(R.layout.view_holder_workout_item_layout),
        throw NullPointerException(),
        false,
    )
}
