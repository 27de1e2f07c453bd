/*
 * Lists each congratulation variant as a pair of goal period and habit type. Each variant supplies
 * a title, a description and the habit type whose icon the page shows.
 */
package velrato.android.features.habits.presentation.dialog

import androidx.annotation.StringRes
import velrato.android.features.habits.domain.model.habit.HabitType
import velrato.android.virtuagym.pro.sportgooi.R

enum class HabitCompletedDialogState(@StringRes val titleId: Int, @StringRes val descriptionId: Int, val habitType: HabitType) {
    /**
     * Variants with the same period share one title across habit types, and only the description
     * changes with the type; for example, CARDIO_DAY and STEPS_DAY both use
     * habit_congratulations_day.
     */
    CARDIO_WEEK(R.string.habit_congratulations_week, R.string.habit_cardio_weekly_reached, HabitType.CARDIO),
    CARDIO_DAY(R.string.habit_congratulations_day, R.string.habit_cardio_daily_reached, HabitType.CARDIO),
    STRENGTH_WEEK(R.string.habit_congratulations_week, R.string.habit_strength_weekly_reached, HabitType.STRENGTH),
    STRENGTH_DAY(R.string.habit_congratulations_day, R.string.habit_strength_daily_reached, HabitType.STRENGTH),
    STEPS_WEEK(R.string.habit_congratulations_week, R.string.habit_steps_weekly_reached, HabitType.STEPS),
    STEPS_DAY(R.string.habit_congratulations_day, R.string.habit_steps_daily_reached, HabitType.STEPS)
}
