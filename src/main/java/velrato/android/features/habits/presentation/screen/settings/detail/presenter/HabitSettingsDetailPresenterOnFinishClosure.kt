/*
 * Builds the final habit from presenter state, inserts it and closes the screen. It reads the
 * item, the goal override and the view's day selection through with(presenter), so those lateinit
 * fields must be set before invoke runs.
 */
package velrato.android.features.habits.presentation.screen.settings.detail.presenter

import velrato.android.features.habits.domain.db.habit.operation.InsertHabits
import velrato.android.features.habits.domain.model.habit.Habit

import kotlinx.coroutines.CoroutineScope

class HabitSettingsDetailPresenterOnFinishClosure(
    private val presenter: HabitSettingsDetailPresenter,
) : suspend (CoroutineScope) -> Unit {

    // Stores the habit with the chosen settings and closes the screen afterwards.
    override suspend fun invoke(scope: CoroutineScope) {
        with(presenter) {
            val type = settingsDetailItem.habit.type
            val dailyGoal = dailyGoalOverride ?: settingsDetailItem.habit.dailyGoal
            val preferredDays =
                if (settingsDetailItem.preferredDaysEditable) {
                    view.getSelectedDayIndices()
                        .mapNotNull { selectedDayIndex ->
                            Habit.Day.values().associateBy { day -> day.dayIndex }[selectedDayIndex]
                        }
                        .toSet()
                } else {
                    settingsDetailItem.habit.preferredDays
                }
            val timestampLatestDayCompleted = settingsDetailItem.habit.timestampLatestDayCompleted
            val habit = habitFactory.buildHabit(type, dailyGoal, preferredDays, timestampLatestDayCompleted)
                .apply {
                    enabled = true
                }
            // close runs only after execute returns; if execute throws, the screen stays open.
            InsertHabits(listOf(habit)).execute()
            view.close()
        }
    }
}
