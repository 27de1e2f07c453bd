/*
 * Wraps the presenter's handler for the secondary button of that prompt as a suspend block for a
 * coroutine launch; the scope argument is unused.
 */
package velrato.android.virtuagym.presentation.screen.diary.detail.presenter

import kotlinx.coroutines.CoroutineScope

/**
 * Secondary button of the 'some activities done' prompt.
 */
class TrainingDetailsPresenterOnSomeActivitiesDoneSecondaryClickedClosure(
        val presenter: TrainingDetailsPresenter
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        presenter.onSomeActivitiesDoneSecondaryClicked()
    }
}
