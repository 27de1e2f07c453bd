package velrato.android.virtuagym.presentation.screen.diary.detail.presenter

import kotlinx.coroutines.CoroutineScope

import velrato.android.common.data.unit.Timestamp

/**
 * Runs the modify-mode duplicate of the selected activities to the picked date.
 */
class TrainingDetailsPresenterOnModifyModeDuplicateClosure1x1(
        val presenter: TrainingDetailsPresenter,
        val toDate: Timestamp
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        presenter.duplicateActivities(toDate)
    }
}
