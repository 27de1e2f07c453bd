/*
 * Deletes the shown workout's plan instance and its activities on all days, then closes the screen
 * with a result.
 */
package velrato.android.virtuagym.presentation.screen.diary.detail.presenter

import kotlinx.coroutines.CoroutineScope

class TrainingDetailsPresenterDeletePlanFromAllDaysClosure(
        private val presenter: TrainingDetailsPresenter
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        presenter.deletePlanInstanceInteractor.deletePlanInstanceWithActivities(presenter.view.getWorkoutItem()!!.planInstanceLocalId, presenter.view.getWorkoutItem()!!.planInstanceRemoteId)
        // Runs only if deletion returns normally.
        presenter.view.finishWithResult()
    }
}
