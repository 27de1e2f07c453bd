package velrato.android.virtuagym.presentation.screen.diary.detail.presenter

import kotlinx.coroutines.CoroutineScope

/**
 * Stops heart-rate measuring and finishes the started training session.
 */
class TrainingDetailsPresenterOnFinishClosure(
        val presenter: TrainingDetailsPresenter
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        presenter.stopHeartRateAndFinish()
    }
}
