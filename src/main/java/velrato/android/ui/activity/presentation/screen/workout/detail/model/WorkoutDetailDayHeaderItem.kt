/*
 * Immutable list row heading one workout day, with its number, name, calories and duration.
 */
package velrato.android.ui.activity.presentation.screen.workout.detail.model

import velrato.android.common.domain.conversion.Duration
import velrato.android.common.presentation.adapter.ListItem

class WorkoutDetailDayHeaderItem(
        val dayNumber: Int,
        val dayName: String?,
        val amountOfCaloriesInDay: Int,
        val duration: Duration
) : ListItem {

    /**
     * The day number serves as the stable id.
     */
    override fun getStableId(): Long = dayNumber.toLong()

    override fun getViewType(): Int = 4

}
