package velrato.android.virtuagym.presentation.screen.diary.detail.presenter

/**
 * Callback that reloads both the training details and the session.
 */
internal class TrainingDetailsPresenterOnSwipeToRefresh1(
    private val trainingDetailsPresenter: TrainingDetailsPresenter
) : () -> Unit {

    override fun invoke() {
        trainingDetailsPresenter.loadTrainingDetails()
        trainingDetailsPresenter.refreshSession()
    }
}
