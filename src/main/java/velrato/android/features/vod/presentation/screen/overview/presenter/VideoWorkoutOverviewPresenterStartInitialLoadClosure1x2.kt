/*
 * One step of the initial load, which asks the presenter to set up its equipment filter inside the
 * given coroutine scope.
 */
package velrato.android.features.vod.presentation.screen.overview.presenter

import kotlinx.coroutines.CoroutineScope

class VideoWorkoutOverviewPresenterStartInitialLoadClosure1x2(
    private val presenter: VideoWorkoutOverviewPresenter
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        presenter.setupEquipmentFilter()
    }
}
