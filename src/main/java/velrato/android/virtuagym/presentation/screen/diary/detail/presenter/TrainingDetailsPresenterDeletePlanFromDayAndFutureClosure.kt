/*
 * Deletes the shown workout's plan instance from the given day onward, then closes the screen with
 * a result.
 */
package velrato.android.virtuagym.presentation.screen.diary.detail.presenter

import velrato.android.common.data.unit.Timestamp
import kotlinx.coroutines.CoroutineScope

class TrainingDetailsPresenterDeletePlanFromDayAndFutureClosure(
        private val presenter: TrainingDetailsPresenter,
        private val timestamp: Timestamp
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Both ids come from the view's workout item; if it is null, this throws before anything
        // is deleted.
        presenter.deletePlanInstanceInteractor.deletePlanInstanceFromDayAndFuture(presenter.view.getWorkoutItem()!!.planInstanceLocalId, presenter.view.getWorkoutItem()!!.planInstanceRemoteId, timestamp)
        presenter.view.finishWithResult()
    }
}
