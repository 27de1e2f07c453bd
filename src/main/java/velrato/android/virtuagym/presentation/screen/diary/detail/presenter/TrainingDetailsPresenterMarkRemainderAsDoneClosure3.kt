/*
 * Marks one diary day item as done by running the select interactor's mark-as-done closure off the
 * main thread.
 */
package velrato.android.virtuagym.presentation.screen.diary.detail.presenter

import velrato.android.ui.activity.presentation.screen.activity.diary.day.model.ActivityDiaryDayItem
import velrato.android.virtuagym.presentation.screen.diary.detail.model.ActivityDiaryDaySelectInteractorMarkAsDoneAsyncClosure2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TrainingDetailsPresenterMarkRemainderAsDoneClosure3(
        private val presenter: TrainingDetailsPresenter
) : suspend (ActivityDiaryDayItem) -> Unit {
    override suspend fun invoke(item: ActivityDiaryDayItem) {
        val interactor = presenter.selectInteractor

        // Runs on Dispatchers.IO and suspends the caller until the closure completes, then resumes
        // in the caller's own context.
        withContext(Dispatchers.IO, ActivityDiaryDaySelectInteractorMarkAsDoneAsyncClosure2(item, interactor))
    }
}
