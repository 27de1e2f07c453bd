/*
 * Runs the presenter's creator filter setup as a suspend step that takes a coroutine scope but
 * leaves it unused.
 */
package velrato.android.virtuagym.presentation.screen.workout.browser.main.presenter

import kotlinx.coroutines.CoroutineScope

class WorkoutOverviewPresenterStartInitialLoadClosure1x6(val presenter: WorkoutOverviewPresenter) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        presenter.setupCreatorFilter()
    }

}
