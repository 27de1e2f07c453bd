/*
 * Suspend block that saves the chosen activity definitions into the view's plan instances for the
 * current day index and day. It then reports how many were saved and offers to copy them to future
 * plan days.
 */
package velrato.android.virtuagym.presentation.screen.diary.detail.presenter

import velrato.android.ui.activity.presentation.screen.activity.browser.view.ActivityBrowserResult
import kotlinx.coroutines.CoroutineScope

/**
 * Saves the selected activities into the selected plan instance and shows them.
 */
class TrainingDetailsPresenterAddActivitiesToPlanInstanceClosure(
    private val presenter: TrainingDetailsPresenter,
    private val selection: ActivityBrowserResult.Selection) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val singleActivities = presenter.multipleSaveInteractor.saveAsNewActivitiesForPlanInstance(selection.activityDefinitionRemoteIds,
            presenter.view.planInstanceIds,
            presenter.view.getDayIndex(),
            presenter.view.getDay(),
            presenter.getSessionGuid())

        // The count reported is the number of activities the interactor returned.
        presenter.onActivitiesAdded(singleActivities.size)

        // Receives the saved activities themselves, not the selected ids.
        presenter.askToAddActivitiesToFuturePlanDays(singleActivities)
    }
}
