package velrato.android.virtuagym.presentation.screen.diary.detail.presenter

import kotlinx.coroutines.CoroutineScope

class TrainingDetailsPresenterDeletePlanFromAllDaysClosure(
        private val presenter: TrainingDetailsPresenter
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Both ids come from the same plan workout item; the !! throws if the view has no such
        // item.
        presenter.deletePlanInstanceInteractor.deleteFromAllDays(presenter.view.getPlanWorkoutItem()!!.planInstanceLocalId, presenter.view.getPlanWorkoutItem()!!.planInstanceRemoteId)
        // The diary is refreshed only after the delete call returns.
        presenter.view.refreshDiary()
    }
}
