package velrato.android.virtuagym.presentation.screen.diary.detail.presenter

import kotlinx.coroutines.CoroutineScope

/**
 * OK on the stop-workout confirmation: stops measuring and clears the workout.
 */
class TrainingDetailsPresenterOnStopWorkoutConfirmationOkClickedClosure(
        val presenter: TrainingDetailsPresenter
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        presenter.onStopWorkoutConfirmationOkClicked()
    }
}
