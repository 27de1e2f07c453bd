/*
 * Wraps the presenter's handler for the primary button of that prompt as a suspend block for a
 * coroutine launch; the scope argument is unused.
 */
package velrato.android.virtuagym.presentation.screen.diary.detail.presenter

import kotlinx.coroutines.CoroutineScope

/**
 * Primary button of the 'no activities done' prompt.
 */
class TrainingDetailsPresenterOnNoActivitiesDonePrimaryClickedClosure(
        val presenter: TrainingDetailsPresenter
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        presenter.onNoActivitiesDonePrimaryClicked()
    }
}
