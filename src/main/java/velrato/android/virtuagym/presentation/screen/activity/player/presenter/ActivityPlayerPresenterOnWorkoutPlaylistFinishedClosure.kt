/*
 * Finishes a workout playlist as a suspending block run in a coroutine scope. It picks a training
 * session guid, either by completing the session named in the view's flow config or by saving the
 * completed activities as a new session for the current user. It then passes that guid and the
 * activity infos to the view's showError.
 */
package velrato.android.virtuagym.presentation.screen.activity.player.presenter

import velrato.android.activity_core.domain.model.activity.Activity
import velrato.android.activity_core.domain.model.activityinfo.ActivityInfo
import velrato.android.activity_core.trainingsessions.domain.TrainingSessionInteractor
import kotlinx.coroutines.CoroutineScope
import velrato.android.common.data.unit.Timestamp

class ActivityPlayerPresenterOnWorkoutPlaylistFinishedClosure(
    val presenter: ActivityPlayerPresenter,
    val completedActivities: List<Activity>,
    val activityInfos: List<ActivityInfo>
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // An existing session is marked as completed, otherwise the activities are stored as a new session
        val trainingSessionGuid: String = presenter.view.flowConfig.trainingSessionGuid?.takeIf { it.isNotEmpty() }?.apply {
            TrainingSessionInteractor.updateByGuid(this) { session ->
                if (!session.isCompleted()) {
                    session.timestampCompleted = Timestamp.now()
                    session.dirty = true
                }
            }
        }
            ?: TrainingSessionInteractor.saveAsTrainingSession(
                presenter.userDetails.userId,
                completedActivities
            )!!.guid

        // The same guid is used whichever branch produced it.
        presenter.view.showError(trainingSessionGuid, activityInfos)
    }
}
