/*
 * Enables the default habits, marks the view as loaded, then reads this week's enabled habits, so
 * the defaults are included, and runs the completed-habit dialog check.
 */
package velrato.android.virtuagym.presentation.screen.home.myplan.presenter

import velrato.android.common.data.unit.Timestamp
import kotlinx.coroutines.CoroutineScope

/**
 * Typed as suspend (CoroutineScope) -> Unit so it matches a coroutine block; the scope argument is
 * unused.
 */
class HomeMyPlanPresenterEnableDefaultHabitsClosure(private val presenter: HomeMyPlanPresenter) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        presenter.habitInteractor.enableDefaultHabits()
        presenter.view.showHabitsLoaded()
        presenter.handleCompletedHabits(presenter.habitWeekInteractor.getEnabledHabitsForWeek(Timestamp.now()))
    }
}
