/*
 * Coroutine step run after items are moved. It reloads the presenter's items and, if the diary
 * list ends up empty outside the EXTERNAL state, creates a training session for the user with the
 * given date and session IDs.
 */
package velrato.android.virtuagym.presentation.screen.diary.detail.presenter

import velrato.android.activity_core.trainingsessions.domain.TrainingSessionInteractor
import kotlinx.coroutines.CoroutineScope
import java.util.Date

class TrainingDetailsPresenterUpdateTrainingSessionAfterMoveClosure2(private val presenter: TrainingDetailsPresenter, private val date: Date, private val sessionIds: List<Long>) : suspend (CoroutineScope) -> Unit? {

    override suspend fun invoke(scope: CoroutineScope): Unit? {
        // A null return means no training session was loaded, so nothing is reloaded; Unit marks a
        // finished run.
        if (presenter.trainingSession == null) return null
        presenter.loadItems()
        if (presenter.listOfDiaryItems().size == 0 && presenter.view.state != TrainingDetailsPresenter.DisplayState.EXTERNAL) {
            val id = presenter.userDetails.userId
            TrainingSessionInteractor.createTrainingSession(id, date, sessionIds)
        }
        return Unit
    }
}
