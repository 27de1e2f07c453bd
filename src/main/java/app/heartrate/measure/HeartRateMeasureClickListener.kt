/*
 * Handles four buttons of the heart rate measure screen through one class. Mode 0 opens the
 * activity browser for a result, modes 1 and 2 start or stop a measurement through the presenter,
 * and any other mode finishes the measurement.
 */
package app.heartrate.measure

import android.view.View
import velrato.android.activity_core.domain.model.activityeditabledata.ActivityFlowConfig
import velrato.android.logging.Logger
import velrato.android.virtuagym.presentation.screen.activity.browser.view.ActivityBrowserIntentBuilder
import velrato.android.virtuagym.presentation.screen.heartrate.measure.presenter.HeartRateMeasurePresenterGoToResultScreenClosure
import velrato.android.virtuagym.presentation.screen.heartrate.measure.view.HeartRateMeasureActivity

/**
 * Shared click listener of the heart rate measure screen; the mode decides which button it serves.
 */
class HeartRateMeasureClickListener(
    val activity: HeartRateMeasureActivity,
    val mode: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (mode) {
            0 -> {
                // Opens the activity browser for a result.
                val navigator = activity.presenter.navigator
                val config = ActivityFlowConfig.Builder().build()
                val hostActivity = navigator.activity
                Logger.logWithTag("ActivityBrowser", "Screen")
                val builder = ActivityBrowserIntentBuilder(hostActivity, config)
                // One activity is picked, not several.
                builder.enableMultiSelect = false
                // 31 is the request code that the picked result comes back with.
                navigator.startActivityForResultWithTransition(builder.buildIntent(), 31, null)
            }
            1 -> {
                val presenter = activity.presenter
                // Acts as a toggle: a running measurement is stopped; otherwise one is started
                // only when a device is connected. With neither, the click does nothing.
                if (presenter.isMeasuring) {
                    presenter.stopMeasurement()
                } else if (presenter.isDeviceConnected) {
                    presenter.startMeasurement()
                }
            }
            2 -> {
                // Unlike mode 1, this starts without checking isMeasuring or the device
                // connection.
                activity.presenter.startMeasurement()
            }
            else -> {
                val presenter = activity.presenter
                // The closure is built on the same presenter and handed to finishMeasurement
                // rather than run here.
                presenter.finishMeasurement(HeartRateMeasurePresenterGoToResultScreenClosure(presenter))
            }
        }
    }
}
