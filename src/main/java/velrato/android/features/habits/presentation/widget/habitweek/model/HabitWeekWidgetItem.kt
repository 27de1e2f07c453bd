/*
 * Holds a habit week together with the title and subtitle text shown for it, and reads the week's
 * habit and day list once, at construction, into its own properties.
 */
package velrato.android.features.habits.presentation.widget.habitweek.model

import velrato.android.features.habits.domain.model.habit.Habit
import velrato.android.features.habits.domain.model.habit.HabitDay
import velrato.android.features.habits.domain.model.habit.HabitWeek

class HabitWeekWidgetItem(
        val habitWeek: HabitWeek,
        val title: String,
        val subtitleUncompleted: String
) {
    val habit: Habit = habitWeek.habit

    val habitDays: List<HabitDay> = habitWeek.days
}
