package velrato.android.virtuagym.presentation.screen.diary.detail.presenter

import kotlinx.coroutines.CoroutineScope

/**
 * Runs the confirmed delete of the training in the presenter's scope.
 */
class TrainingDetailsPresenterOnConfirmDeleteOkClickedClosure(
        val presenter: TrainingDetailsPresenter
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        presenter.confirmDeleteOkClicked()
    }
}
