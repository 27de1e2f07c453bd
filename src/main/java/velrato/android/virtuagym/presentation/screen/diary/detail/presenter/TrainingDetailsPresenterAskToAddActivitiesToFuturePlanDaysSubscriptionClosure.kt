/*
 * Callback that asks the view to show the add-to-future-days dialog only when given true, passing
 * the presenter's activity count.
 */
package velrato.android.virtuagym.presentation.screen.diary.detail.presenter

class TrainingDetailsPresenterAskToAddActivitiesToFuturePlanDaysSubscriptionClosure(private val presenter: TrainingDetailsPresenter) : (Boolean) -> Unit {
    override fun invoke(isConfirmed: Boolean) {
        if (isConfirmed) {
            presenter.view.showAlsoAddToFutureDialog(presenter.activities.size)
        }
    }
}
