/*
 * Loads an example activity item off the main thread and passes it to the onboarding view. The
 * suspend invoke runs the interactor's example-item closure on Dispatchers.IO, then calls
 * showExampleActivityItem on the caller's dispatcher.
 */
package velrato.android.ui.activity.presentation.screen.training.onboarding.presenter

import velrato.android.ui.activity.presentation.screen.activity.diary.day.model.ActivityDiaryDayItem
import velrato.android.ui.activity.presentation.screen.settings.training.model.TrainingSettingsDisplayDensityInteractorGetExampleActivityItemClosure2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TrainingDetailsOnboardingPresenterUpdateSwipeActionsActivityItemClosure(
    private val presenter: TrainingDetailsOnboardingPresenter,
    private val view: TrainingDetailsOnboardingPresenter.View
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // This reads presenter.displayDensityInteractor at call time, so field injection into the
        // presenter must already have happened.
        val exampleActivityItem: ActivityDiaryDayItem = withContext(
            Dispatchers.IO,
            TrainingSettingsDisplayDensityInteractorGetExampleActivityItemClosure2(presenter.displayDensityInteractor)
        )

        view.showExampleActivityItem(exampleActivityItem)
    }
}
