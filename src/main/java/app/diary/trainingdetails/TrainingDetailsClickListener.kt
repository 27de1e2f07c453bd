package app.diary.trainingdetails

import android.view.View
import velrato.android.common.data.analytics.AnalyticsScreen
import velrato.android.virtuagym.presentation.screen.diary.detail.view.TrainingDetailsActivity

/**
 * Action 0 toggles completion; any other value is treated as a header click reported under the
 * training details screen.
 */
class TrainingDetailsClickListener(private val activity: TrainingDetailsActivity, private val action: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (action) {
            0 -> activity.presenter.onCompleteToggleClick()
            else -> activity.presenter.onHeaderClick(true, AnalyticsScreen.TRAINING_DETAILS)
        }
    }
}
