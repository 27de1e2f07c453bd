/*
 * Binds a workout day header row. It builds a title from a formatted day number plus an optional
 * day name, and an info line from the rounded duration and the day's calories, then writes both
 * into two TextViews. The holder is inflated from view_holder_workout_detail_activity and injected
 * once when it is created, not on each bind.
 */
package velrato.android.virtuagym.presentation.screen.workout.detail.view.activity

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import velrato.android.common.extensions.inflate
import velrato.android.common.presentation.adapter.ListItem
import velrato.android.common.presentation.adapter.ViewTypeDelegateAdapter
import velrato.android.ui.activity.presentation.screen.workout.detail.model.WorkoutDetailDayHeaderItem
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.pro.sportgooi.R

class WorkoutDetailDayHeaderItemDelegateAdapter: ViewTypeDelegateAdapter {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return ViewHolder(parent.inflate(R.layout.view_holder_workout_detail_activity))
    }

    /**
     * Both casts throw ClassCastException if a holder or item of another type reaches this
     * delegate, so it must be registered only under the day-header view type.
     */
    override fun bindViewHolder(holder: RecyclerView.ViewHolder, item: ListItem) {
        (holder as ViewHolder).also { viewHolder ->
            (item as WorkoutDetailDayHeaderItem).also { header ->
                val dayNumber = viewHolder.itemView.resources.getString(R.string.workoutdetails_day, header.dayNumber)
                val dayName = header.dayName
                // A null or empty day name leaves the formatted day number as the whole title.
                // Otherwise the name follows a colon, so a number string "D" with the name "Legs"
                // gives "D: Legs".
                val dayTitle = if (!dayName.isNullOrEmpty()) {
                    "$dayNumber: ${header.dayName}"
                } else {
                    dayNumber
                }

                val duration = viewHolder.itemView.resources.getString(R.string.duration_minute_short, header.duration.roundMinutes(15, 5))
                val amountOfCalories = viewHolder.itemView.resources.getString(R.string.amount_kcal, header.amountOfCaloriesInDay)
                // Duration comes first, joined to the calories text by a spaced vertical bar.
                val dayInformation = "${duration} | ${amountOfCalories}"

                viewHolder.itemView.findViewById<TextView>(R.id.day_name).text = dayTitle
                viewHolder.itemView.findViewById<TextView>(R.id.day_info).text = dayInformation
            }
        }
    }

    inner class ViewHolder(header: View) : RecyclerView.ViewHolder(header) {
        init {
            Injector.getViewComponent(header).injectWorkoutDetailDayHeaderItemViewHolder(this)
        }
    }
}
