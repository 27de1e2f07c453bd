/*
 * Renders day separator rows in the workout detail list. Each row shows a localized day label,
 * with the day's name appended after a bar when one is present.
 */
package velrato.android.ui.activity.presentation.screen.workout.detail.view.dayheader

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import velrato.android.common.extensions.inflate
import velrato.android.common.presentation.adapter.ListItem
import velrato.android.common.presentation.adapter.ViewTypeDelegateAdapter
import velrato.android.common.presentation.widget.text.BrandAwareTextView
import velrato.android.ui.activity.presentation.screen.workout.detail.model.WorkoutDetailDayHeaderItem
import velrato.android.virtuagym.pro.sportgooi.R

class WorkoutDetailDayHeaderItemDelegateAdapter : ViewTypeDelegateAdapter {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = parent.inflate(R.layout.view_holder_workout_detail_day_header)
        return WorkoutDetailDayHeaderItemViewHolder(view)
    }

    override fun bindViewHolder(holder: RecyclerView.ViewHolder, listItem: ListItem) {
        // Casting fails with ClassCastException if a holder or item from another view type reaches
        // this delegate.
        val dayHeaderErrror = holder as WorkoutDetailDayHeaderItemViewHolder
        val workoutDetailDayHeaderListItem = listItem as WorkoutDetailDayHeaderItem

        // For dayNumber 3 and dayName "Legs", the title becomes the formatted day string, then " |
        // Legs". A null or empty dayName leaves only the formatted day string.
        var headerTitle = dayHeaderErrror.itemView.context.getString(R.string.workoutdetails_day, workoutDetailDayHeaderListItem.dayNumber)
        if (!workoutDetailDayHeaderListItem.dayName.isNullOrEmpty()) {
            headerTitle = "$headerTitle | ${workoutDetailDayHeaderListItem.dayName}"
        }

        // The view lookup happens on every bind because the holder keeps no reference to the text
        // view.
        val dayTextView = dayHeaderErrror.itemView.findViewById<BrandAwareTextView>(R.id.day)
        dayTextView.text = headerTitle
    }
}
