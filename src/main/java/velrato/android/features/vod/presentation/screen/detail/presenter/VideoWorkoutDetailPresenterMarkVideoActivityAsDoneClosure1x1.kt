package velrato.android.features.vod.presentation.screen.detail.presenter

import velrato.android.activity_core.domain.model.activity.Activity
import velrato.android.common.extensions.awaitSingle
import kotlinx.coroutines.CoroutineScope

// Marks the activity as done, stores it and updates the view.
class VideoWorkoutDetailPresenterMarkVideoActivityAsDoneClosure1x1(private val activity: Activity, private val presenter: VideoWorkoutDetailPresenter) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The activity is marked done before saving so the stored copy carries the done state.
        activity.markDone()
        presenter.activityDataMapper.updateActivity(activity).awaitSingle()

        // The flag changes only after the update completes; if it throws, it keeps its old value.
        presenter.canMarkAsDone = false
        presenter.view.showMarkedAsDoneStatus()
        presenter.refreshViews()
    }
}
