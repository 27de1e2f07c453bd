/*
 * Applies a speed picked in a unit-picker dialog to the presenter's activity in the presenter's
 * velocity unit. It then derives distance or duration from that speed, recalculates kcal and
 * refreshes the view.
 */
package velrato.android.ui.activity.presentation.widget.activity.cardio

import android.app.Dialog
import velrato.android.common.data.unit.Distance
import velrato.android.common.data.unit.Velocity
import velrato.android.common.domain.conversion.Duration
import velrato.android.common.presentation.widget.dialog.base.OkCancelDialog
import velrato.android.common.presentation.widget.dialog.unit.UnitPickerDialog
import java.util.concurrent.TimeUnit

class ActivityCardioDataPresenterOnSpeedHolderClickedClosure(val presenter: ActivityCardioDataPresenter) : OkCancelDialog.Listener {
    override fun onCancelClicked(dialog: Dialog?) {
        dialog?.cancel()
    }

    override fun onOkClicked(dialog: Dialog?) {
        val pickerDialog = dialog as UnitPickerDialog
        val newSpeedInputValue = pickerDialog.getValue()

        val activity = checkNotNull(presenter.activityInfo.activity)
        activity.speed = Velocity(newSpeedInputValue, presenter.velocityUnit)

        val totalSeconds = activity.duration.totalSeconds
        // With a known duration, distance is hours times speed, e.g. 2700 s at 8 gives 0.75 × 8 =
        // 6.
        if (totalSeconds > 0) {
            val hours = totalSeconds / 3600.0f
            val newDistanceMeters = hours * activity.speed.value
            activity.distance = Distance(newDistanceMeters, presenter.distanceUnit)
            activity.kcal = presenter.calculateKcal()
            activity.markModified()
        } else if (activity.distance.value > 0) {
            val distanceInMetres = activity.distance.value
            val speed = activity.speed.value
            val hoursToSpendForDistance = distanceInMetres / speed
            val totalSecondsToSpendForDistance = (hoursToSpendForDistance * 3600).toInt()
            activity.duration = Duration(
                totalSecondsToSpendForDistance.toLong(),
                TimeUnit.SECONDS)

            // Kcal is recalculated and the activity marked modified whenever distance or
            // duration was derived.
            activity.kcal = presenter.calculateKcal()
            activity.markModified()
        }

        // The refresh runs before the dismiss, so the view already shows the derived values when
        // the dialog closes.
        presenter.refreshView()
        pickerDialog.dismiss()
    }
}
