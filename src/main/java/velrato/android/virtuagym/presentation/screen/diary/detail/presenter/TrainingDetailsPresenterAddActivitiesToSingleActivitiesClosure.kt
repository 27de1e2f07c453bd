/*
 * Suspend block that saves the chosen activity definitions as new activities on the view's day and
 * reports how many were saved. Unlike the plan instance variant, it asks nothing about future
 * days.
 */
package velrato.android.virtuagym.presentation.screen.diary.detail.presenter

import velrato.android.ui.activity.presentation.screen.activity.browser.view.ActivityBrowserResult
import kotlinx.coroutines.CoroutineScope

/**
 * Saves the selected activities as single activities of the current user on the selected day.
 */
class TrainingDetailsPresenterAddActivitiesToSingleActivitiesClosure(
    private val presenter: TrainingDetailsPresenter,
    private val selection: ActivityBrowserResult.Selection) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The user list holds exactly one entry, the current user's weight.
        val singleActivities = presenter.multipleSaveInteractor.saveAsNewActivitiesOnDayForUsers(
            listOf(presenter.userDetails.userWeight),
            selection.activityDefinitionRemoteIds,
            presenter.view.getDay(),
            presenter.getSessionGuid())

        presenter.onActivitiesAdded(singleActivities.size)
    }
}
