/*
 * Groups a habit with the string resources, daily-goal picker bounds, step and unit plural used on
 * its settings detail screen.
 */
package velrato.android.features.habits.presentation.screen.settings.detail.model

import androidx.annotation.PluralsRes
import androidx.annotation.StringRes
import velrato.android.common.presentation.widget.picker.Increment
import velrato.android.features.habits.domain.model.habit.Habit

/**
 * When preferredDaysEditable is false, saving keeps the habit's stored preferred days instead of
 * reading the view's selection.
 */
data class HabitSettingsDetailItem(
    val habit: Habit,
    @StringRes val descriptionResId: Int,
    @StringRes val adviceResId: Int,
    val dailyGoalMinimum: Float,
    val dailyGoalMaximum: Float,
    val dailyGoalIncrement: Increment,
    @PluralsRes val dailyGoalUnitResId: Int,
    val preferredDaysEditable: Boolean = true,
)
