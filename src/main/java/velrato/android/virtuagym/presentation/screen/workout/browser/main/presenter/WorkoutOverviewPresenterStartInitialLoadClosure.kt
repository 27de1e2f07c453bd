/*
 * Runs the presenter's six initial-load blocks concurrently as async jobs in the given scope,
 * waits for every one of them, and only then calls updateFilters on the same presenter.
 */
package velrato.android.virtuagym.presentation.screen.workout.browser.main.presenter

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

class WorkoutOverviewPresenterStartInitialLoadClosure(
    private val presenter: WorkoutOverviewPresenter
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val jobs = listOf(
            scope.async(block = WorkoutOverviewPresenterStartInitialLoadClosure1x1(presenter)),
            scope.async(block = WorkoutOverviewPresenterStartInitialLoadClosure1x2(presenter)),
            scope.async(block = WorkoutOverviewPresenterStartInitialLoadClosure1x3(presenter)),
            scope.async(block = WorkoutOverviewPresenterStartInitialLoadClosure1x4(presenter)),
            scope.async(block = WorkoutOverviewPresenterStartInitialLoadClosure1x5(presenter)),
            scope.async(block = WorkoutOverviewPresenterStartInitialLoadClosure1x6(presenter))
        )
        // awaitAll fails as soon as any job fails, so a failed load block means updateFilters is
        // not called.
        jobs.awaitAll()
        presenter.updateFilters()
    }
}
