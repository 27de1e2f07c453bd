/*
 * Turns off the habit in a settings row. It sets enabled to false on that row's own Habit object
 * and then passes the same object to HabitInteractor.replaceHabit.
 */
package velrato.android.features.habits.presentation.screen.settings.overview.presenter

import velrato.android.features.habits.presentation.screen.settings.overview.model.HabitSettingsItem

import kotlinx.coroutines.CoroutineScope

internal class HabitSettingsPresenterDisableHabitClosure(
    private val presenter: HabitSettingsPresenter,
    private val habitSettingsItem: HabitSettingsItem
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val habit = habitSettingsItem.habit

        // The row's Habit is changed in place, so the item already held by the list carries the
        // new flag as well.
        habit.enabled = false
        presenter.habitInteractor.replaceHabit(habit)
    }
}
