package app.diary.trainingdetails

import android.view.View
import velrato.android.common.data.analytics.AnalyticsScreen
import velrato.android.virtuagym.presentation.screen.diary.detail.view.TrainingDetailsActivity

/**
 * Action 0 finishes the training; any other value opens the training session summary, reported
 * under the training details screen.
 */
class TrainingDetailsClickListener(private val activity: TrainingDetailsActivity, private val action: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (action) {
            0 -> activity.presenter.onTrainingFinishedClicked()
            else -> activity.presenter.openTrainingSessionSummary(true, AnalyticsScreen.TRAINING_DETAILS)
        }
    }
}
