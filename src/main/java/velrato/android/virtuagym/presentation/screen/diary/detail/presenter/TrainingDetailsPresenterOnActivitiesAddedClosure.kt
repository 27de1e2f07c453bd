/*
 * Runs after activities are added: it hides the loading indicator and shows a confirmation built
 * from the position and the view's current day.
 */
package velrato.android.virtuagym.presentation.screen.diary.detail.presenter

class TrainingDetailsPresenterOnActivitiesAddedClosure(
        private val presenter: TrainingDetailsPresenter,
        private val position: Int
) : () -> Unit {
    override fun invoke() {
        presenter.view.hideLoading()

        val currentTimestamp = presenter.view.getDay()
        val summary = presenter.confirmationTextFactory.addedActivitiesText(position, currentTimestamp)

        presenter.showConfirmation(summary)
    }
}
