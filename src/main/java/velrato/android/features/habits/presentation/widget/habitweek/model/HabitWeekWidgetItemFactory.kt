package velrato.android.features.habits.presentation.widget.habitweek.model

import velrato.android.common.presentation.resource.ResourceRetriever

import velrato.android.common.data.unit.Timestamp
import velrato.android.features.habits.domain.model.habit.HabitWeek
import velrato.android.virtuagym.pro.sportgooi.R
import javax.inject.Inject

/**
 * Constructed by injection; resourceRetriever is filled by field injection after construction and
 * is not usable before that.
 */
class HabitWeekWidgetItemFactory @Inject constructor() {

    @Inject lateinit var resourceRetriever: ResourceRetriever

    /**
     * The title is the habit's name. The subtitle, shown while the week is not completed, tells
     * how many days of the week reached the goal out of the preferred days; when the selected day
     * lies in this week it tells that day's progress towards its goal instead.
     */
    fun createHabitWidget(habitWeek: HabitWeek, selectedDay: Timestamp): HabitWeekWidgetItem {
        val title = resourceRetriever.getString(habitWeek.habit.type.nameResId)
        val day = habitWeek.days.firstOrNull { it.day.isSameDay(selectedDay) }
        val subtitle = if (day != null && day.goal > 0f) {
            resourceRetriever.getStringWithValues(R.string.habit_day_progress, day.value.toInt(), day.goal.toInt())
        } else {
            val reachedDays = habitWeek.days.count { it.isGoalReached }
            resourceRetriever.getStringWithValues(R.string.habit_week_progress, reachedDays, habitWeek.habit.preferredDays.size)
        }
        return HabitWeekWidgetItem(habitWeek, title, subtitle)
    }
}
