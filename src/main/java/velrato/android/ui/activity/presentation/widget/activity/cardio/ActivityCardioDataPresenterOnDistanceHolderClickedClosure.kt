/*
 * Applies a distance picked in a unit-picker dialog to the presenter's activity. It derives
 * whichever of speed or duration can be computed, then refreshes the view and dismisses the
 * dialog.
 */
package velrato.android.ui.activity.presentation.widget.activity.cardio

import android.app.Dialog
import velrato.android.common.data.unit.Distance
import velrato.android.common.data.unit.Velocity
import velrato.android.common.domain.conversion.Duration
import velrato.android.common.presentation.widget.dialog.base.OkCancelDialog
import velrato.android.common.presentation.widget.dialog.unit.UnitPickerDialog
import java.util.concurrent.TimeUnit

class ActivityCardioDataPresenterOnDistanceHolderClickedClosure(val presenter: ActivityCardioDataPresenter) : OkCancelDialog.Listener {
    override fun onCancelClicked(dialog: Dialog?) {
        dialog?.cancel()
    }

    override fun onOkClicked(dialog: Dialog?) {
        val pickerDialog = dialog as UnitPickerDialog
        val newDistance = Distance(pickerDialog.getValue(), presenter.distanceUnit)
        val activity = checkNotNull(presenter.activityInfo.activity)
        activity.distance = newDistance
        val totalSeconds = activity.duration.totalSeconds
        // With a known duration, speed is distance per hour, e.g. 10 over 3600 s gives 10; the
        // speed keeps its old unit.
        if (totalSeconds > 0) {
            val hours = totalSeconds / 3600.0f
            val newSpeedValue = newDistance.value / hours
            activity.speed = Velocity(newSpeedValue, activity.speed.unit)
            activity.kcal = presenter.calculateKcal()
            activity.markModified()
        } else if (activity.speed.value > 0) {
            val distanceInMetres = newDistance.value
            val speed = activity.speed.value
            val totalSecondsToSpendForDistance = Math.round(
                distanceInMetres / (speed / 3600)).toLong()
            activity.duration = Duration(
                totalSecondsToSpendForDistance,
                TimeUnit.SECONDS)

            // Kcal is recalculated and the activity marked modified here as well.
            activity.kcal = presenter.calculateKcal()
            activity.markModified()
        }
        presenter.refreshView()
        pickerDialog.dismiss()
    }
}
