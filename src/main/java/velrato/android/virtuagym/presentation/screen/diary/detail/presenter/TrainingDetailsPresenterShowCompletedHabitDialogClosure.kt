package velrato.android.virtuagym.presentation.screen.diary.detail.presenter

import kotlinx.coroutines.CoroutineScope

/**
 * Shows the completed-habit dialog when this week's enabled habits are completed.
 */
class TrainingDetailsPresenterShowCompletedHabitDialogClosure(
        val presenter: TrainingDetailsPresenter
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        presenter.showCompletedHabitDialog()
    }
}
