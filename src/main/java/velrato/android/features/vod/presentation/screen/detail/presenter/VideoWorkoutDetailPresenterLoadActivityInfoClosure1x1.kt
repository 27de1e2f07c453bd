/*
 * Runs as the coroutine block launched by loadActivityInfo. It finds the activity by its local id
 * and stores it on the presenter. A done activity sets activityPlanned, clears canMarkAsDone and
 * shows the done status. An open one lets canMarkAsDone follow its planned date. If no activity is
 * found, nothing changes.
 */
package velrato.android.features.vod.presentation.screen.detail.presenter

import kotlinx.coroutines.CoroutineScope

class VideoWorkoutDetailPresenterLoadActivityInfoClosure1x1(
    private val presenter: VideoWorkoutDetailPresenter,
    private val localId: Long,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        presenter.activityRepository.findByLocalIdAsync(localId)?.let { activity ->
            presenter.activity = activity
            if (activity.isDone) {
                presenter.activityPlanned = true
                presenter.canMarkAsDone = false
                presenter.view.showMarkedAsDoneStatus()
            } else {
                // An activity without a planned date leaves canMarkAsDone unchanged.
                activity.plannedFor?.let {
                    presenter.canMarkAsDone = !it.isAfterToday
                }
            }
        }
    }
}
