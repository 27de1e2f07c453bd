package velrato.android.virtuagym.presentation.screen.diary.detail.presenter

/**
 * Callback that reloads the training details once the sync is done and ends the pull-to-refresh
 * indicator.
 */
internal class TrainingDetailsPresenterOnSwipeToRefresh1(
    private val trainingDetailsPresenter: TrainingDetailsPresenter
) : () -> Unit {

    override fun invoke() {
        trainingDetailsPresenter.loadItems()
        trainingDetailsPresenter.view.hideRefreshing()
    }
}
