/*
 * Loads the page's data inside a coroutine and hands it to the presenter. It fetches activity data
 * for the view's ids and flow config, stores the results in the presenter's fields, and then
 * drives the view. The fields are assigned before any presenter method that reads them is called,
 * since those methods use lateinit properties.
 */
package velrato.android.virtuagym.presentation.screen.activity.player.presenter

import velrato.android.activity_core.domain.model.activity.ExternalOrigin
import velrato.android.activity_core.domain.model.activityinfo.ActivityInfo
import velrato.android.ui.activity.domain.model.activity.ExternalOriginResources
import kotlinx.coroutines.CoroutineScope

/**
 * Loads the activity details and its history, then fills the presenter's view.
 * Closes the screen when no activity data could be created.
 */
class ActivityPlayerPagePresenterLoadDataClosure(
    val presenter: ActivityPlayerPagePresenter
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        with(presenter) {
            // A null result finishes the screen and returns early, leaving the presenter's fields
            // unset.
            val result = activityInteractor.createActivityData(view.activityId, view.clubId, view.flowConfig)
                ?: run {
                    navigator.finishActivity()
                    return
                }

            activityEditableData = result.editableData
            activityDefinition = result.activityDefinition
            // The loaded history is copied into a new list before it is stored.
            activities = activityHistoryInteractor.loadActivities(view.clubId, view.activityId).toMutableList()

            val activityInfo = ActivityInfo(null, activityDefinition)
            view.showInfo(activityInfo)
            view.showActivityDefinition(activityDefinition)
            view.showDifficulty(activityDefinition.difficulty)

            activityEditableData.activity.externalOrigin?.let {
                view.showExternalOrigin(
                    ExternalOriginResources.getIconResource(it),
                    ExternalOriginResources.getNameResource(it)
                )
            }

            updateEditState(activityDefinition.isProOnly)

            val activity = activityEditableData.activity
            // The heart-rate monitor is shown only for the two NEO_HEALTH origins whose external
            // id is heart_rate; any other origin, including null, gives false.
            val showHeartRateSensor = when (activity.externalOrigin) {
                ExternalOrigin.NEO_HEALTH_PULSE, ExternalOrigin.NEO_HEALTH_GO ->
                    activity.externalActivityId == "heart_rate"
                else -> false
            }
            if (showHeartRateSensor) {
                view.showHeartRateMonitor()
            }

            // These run last, once all fields are set, in this order: details, view state, then
            // the history list.
            showActivityDetails()
            updateViewState()
            showActivities()
            view.showEquipment(result.equipmentItems)
            view.showLoadedData(result)
        }
    }
}
