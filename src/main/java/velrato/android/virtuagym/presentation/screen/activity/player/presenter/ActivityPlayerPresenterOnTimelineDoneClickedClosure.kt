/*
 * Handles the timeline check mark. It logs an activity-done event with the method "timeline" only
 * when the done flag is set. It then waits for the controls presenter to refetch the activity
 * infos and shows the completion state with goToNextActivity set to true.
 */
package velrato.android.virtuagym.presentation.screen.activity.player.presenter

import velrato.android.common.data.analytics.AnalyticsEvent
import velrato.android.common.data.analytics.AnalyticsParameterBuilder
import velrato.android.common.data.analytics.AnalyticsParameterEvent
import velrato.android.common.extensions.await
import kotlinx.coroutines.CoroutineScope

class ActivityPlayerPresenterOnTimelineDoneClickedClosure(
    val presenter: ActivityPlayerPresenter
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Captured before the await, so the finish callback compares against the id at the time of
        // the click; throws if the local id is null.
        val currentActivityId = presenter.selectedActivityEditableData.activity.localId!!
        val isDone = presenter.selectedActivityEditableData.isDone

        if (isDone) {
            val parameters = AnalyticsParameterBuilder()
            parameters.addParameter(AnalyticsParameterEvent.METHOD, "timeline")
            presenter.analyticsInteractor.trackActionWithParameters(AnalyticsEvent.ACTION_ACTIVITY_DONE, parameters)
        }

        presenter.playerPresenter.fetchActivityInfos(currentActivityId, isDone).await()

        // Only finish when the selected activity has not changed in the meantime
        presenter.showCompletionState(true) {
            if (currentActivityId == presenter.selectedActivityEditableData.activity.localId) {
                presenter.view.onCurrentActivityFinished()
            }
        }
    }
}
