package velrato.android.features.vod.presentation.screen.detail.presenter

import velrato.android.common.data.unit.Timestamp
import kotlinx.coroutines.CoroutineScope

// Stores the picked date and either returns to the coach screen or plans the workout.
class VideoWorkoutDetailPresenterOnDatePickerDialogOkClickedClosure(private val presenter: VideoWorkoutDetailPresenter, private val pickedDate: Timestamp) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        presenter.view.getConfig().date = pickedDate

        // In coach mode the picked date is kept but nothing is planned and the screen is not
        // finished.
        if (presenter.view.getConfig().isCoach) {
            presenter.coachNavigator.navigate(false)
            return
        }

        // The config is written first because planning reads the picked date from it.
        presenter.planVideoWorkoutAsActivity(true)
        presenter.view.finishWithResult()
    }
}
