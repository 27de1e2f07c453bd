/*
 * Applies a duration picked in a duration dialog to the presenter's activity and keeps distance
 * and speed consistent with it. It then recalculates kcal, marks the activity modified and
 * refreshes the view.
 */
package velrato.android.ui.activity.presentation.widget.activity.cardio

import android.app.Dialog
import velrato.android.common.data.unit.Distance
import velrato.android.common.data.unit.Velocity
import velrato.android.common.presentation.widget.dialog.base.OkCancelDialog
import velrato.android.common.presentation.widget.dialog.duration.DurationPickerDialog

class ActivityCardioDataPresenterOnDurationClickedClosure(val presenter: ActivityCardioDataPresenter) : OkCancelDialog.Listener {

    override fun onCancelClicked(dialog: Dialog?) {
        dialog?.cancel()
    }

    override fun onOkClicked(dialog: Dialog?) {
        val activity = checkNotNull(presenter.activityInfo.activity)
        val pickerDialog = dialog as DurationPickerDialog
        val duration = pickerDialog.getDurationFromPickers()
        activity.duration = duration
        // A zero duration clears kcal, distance and speed, and resets distance and speed in the
        // presenter's units.
        if (duration.totalSeconds == 0) {
            activity.kcal = 0
            activity.markModified()
            activity.distance = Distance(0f, presenter.distanceUnit)
            activity.speed = Velocity(0f, presenter.velocityUnit)
        } else {
            if (presenter.activityInfo.definition.hasDistance) {
                // A known distance sets speed, e.g. 5 over 1800 s gives 5 / 0.5 = 10; otherwise a
                // positive speed sets distance, e.g. 8 over 900 s gives 8 × 0.25 = 2.
                if (activity.distance.value > 0) {
                    val hours = activity.duration.totalSeconds / 3600.0f
                    val speedInMeters = activity.distance.value / hours
                    val velocity = Velocity(speedInMeters, activity.speed.unit)
                    checkNotNull(presenter.activityInfo.activity).speed = velocity
                } else if (activity.speed.value > 0) {
                    val hours = activity.duration.totalSeconds * 1.0f / 3600
                    activity.distance = Distance(
                        activity.speed.value * hours,
                        activity.distance.unit)
                }
            }
            // Kcal is recalculated only after distance and speed are settled, because
            // calculateKcal reads the updated activityInfo; this also runs for activities without
            // distance.
            val updatedActivity = checkNotNull(presenter.activityInfo.activity)
            updatedActivity.kcal = presenter.calculateKcal()
            updatedActivity.markModified()
        }
        presenter.refreshView()
        pickerDialog.dismiss()
    }
}
