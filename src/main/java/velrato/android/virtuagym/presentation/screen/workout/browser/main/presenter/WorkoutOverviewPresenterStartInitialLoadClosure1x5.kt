/*
 * Builds the level filter options by mapping every difficulty through SetupLevelFilterLambda in
 * parallel. It keeps only the non-null results and stores them on the presenter.
 */
package velrato.android.virtuagym.presentation.screen.workout.browser.main.presenter

import velrato.android.common.domain.model.difficulty.Difficulty
import velrato.android.common.extensions.mapNotNullParallel
import kotlinx.coroutines.CoroutineScope

class WorkoutOverviewPresenterStartInitialLoadClosure1x5(val presenter: WorkoutOverviewPresenter) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // A non-null levelOptions means the options were already built, so a repeat call does
        // nothing.
        if (presenter.levelOptions == null) {
            val setupLevelFilter = SetupLevelFilterLambda(presenter)
            val levelOptions = Difficulty.values().toList().mapNotNullParallel { setupLevelFilter(it) }

            // The list is stored even when it is empty, so the counts are not queried again.
            presenter.levelOptions = levelOptions

            // Only offer a level choice when there is more than one level with workouts.
            if (levelOptions.size >= 2) {
                presenter.view.refreshFilters()
            }
        }
    }
}
