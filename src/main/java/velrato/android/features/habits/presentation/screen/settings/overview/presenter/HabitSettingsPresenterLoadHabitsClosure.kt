/*
 * Loads the settings rows through the presenter's interactor and passes them to its view, so the
 * view must already be assigned.
 */
package velrato.android.features.habits.presentation.screen.settings.overview.presenter

import kotlinx.coroutines.CoroutineScope

internal class HabitSettingsPresenterLoadHabitsClosure(
    private val presenter: HabitSettingsPresenter
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val habits = presenter.habitsSettingsInteractor.getAllHabits()
        presenter.view.showHabits(habits)
    }
}
