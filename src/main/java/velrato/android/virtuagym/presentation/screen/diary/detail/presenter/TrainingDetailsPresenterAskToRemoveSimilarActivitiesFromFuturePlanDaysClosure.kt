/*
 * Callback that asks the view to offer deleting future copies, passing the removal state's labels,
 * only when that state lists future activities. With none, it does nothing.
 */
package velrato.android.virtuagym.presentation.screen.diary.detail.presenter

import velrato.android.virtuagym.presentation.screen.diary.detail.model.ActivityDiaryDayFuturePlanDayRemoveInteractor.RemovalState

class TrainingDetailsPresenterAskToRemoveSimilarActivitiesFromFuturePlanDaysClosure(private val presenter: TrainingDetailsPresenter) : (RemovalState) -> Unit {
    override fun invoke(removalState: RemovalState) {
        if (removalState.futureActivities.isNotEmpty()) {
            presenter.view.showAlsoDeleteFutureDialog(removalState.labels)
        }
    }
}
