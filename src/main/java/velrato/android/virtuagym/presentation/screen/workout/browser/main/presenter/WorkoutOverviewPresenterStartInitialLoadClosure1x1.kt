/*
 * Runs the first load step: shows the loader, then loads workouts when the search query is null or
 * empty.
 */
package velrato.android.virtuagym.presentation.screen.workout.browser.main.presenter

import kotlinx.coroutines.CoroutineScope

class WorkoutOverviewPresenterStartInitialLoadClosure1x1(val presenter: WorkoutOverviewPresenter) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        presenter.view.showLoader()

        val searchQuery = presenter.view.getSearchQuery()
        if (searchQuery.isNullOrEmpty()) {
            presenter.loadWorkouts()
        } else {
            // Reads the query again and sets it back on the view instead of calling loadWorkouts.
            presenter.view.getSearchQuery()?.let { presenter.view.setSearchQuery(it) }
        }
    }
}
