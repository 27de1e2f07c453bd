/*
 * Handles taps on the fields of a cardio activity view and opens the matching dialog or action
 * through the view's presenter. The mode fixed at construction picks the field, and the tapped
 * View itself is not used. Each picker branch follows the same steps. It gets a dialog from the
 * presenter's dialog factory, seeds it with the current value from the presenter's activity, and
 * sets a listener closure bound to the presenter. It then shows the dialog through
 * presenter.showDialog. Every branch that reads the activity asserts it with !!, so a tap while
 * activityInfo has no activity throws a NullPointerException.
 */
package app.cardio

import android.view.View
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.presentation.widget.dialog.duration.DurationPickerDialog
import velrato.android.common.presentation.widget.picker.Increment
import velrato.android.ui.activity.presentation.widget.activity.cardio.ActivityCardioDataPresenterOnDistanceHolderClickedClosure
import velrato.android.ui.activity.presentation.widget.activity.cardio.ActivityCardioDataPresenterOnDurationClickedClosure
import velrato.android.ui.activity.presentation.widget.activity.cardio.ActivityCardioDataPresenterOnKcalHolderClickedListenerClosure
import velrato.android.ui.activity.presentation.widget.activity.cardio.ActivityCardioDataPresenterOnSpeedHolderClickedClosure
import velrato.android.ui.activity.presentation.widget.activity.cardio.ActivityCardioDataView
import velrato.android.ui.activity.presentation.widget.video.activity.presenter.ActivityPlayerViewBus
import velrato.android.virtuagym.pro.sportgooi.R

// Modes: 0 duration, 1 kcal, 2 distance, 3 speed, 4 heart rate, 5 play, otherwise activity notes.
class CardioDataClickListener(val view: ActivityCardioDataView, val mode: Int) : View.OnClickListener {
    override fun onClick(clickedView: View?) {
        when (mode) {
            0 -> {
                val presenter = view.presenter
                val activity = presenter.activityInfo.activity!!
                val duration = activity.duration
                val factory = presenter.dialogFactory
                val dialog = DurationPickerDialog(factory.activity)
                dialog.setTitle(R.string.edit_cardio_activity_duration_title)
                // Hundredths are hidden, so duration is edited in whole seconds.
                dialog.showHundredths = false
                // The picker opens on the activity's stored duration.
                dialog.duration = duration
                // The listener is a closure holding the presenter, so the picked value is passed
                // to that closure rather than handled here.
                dialog.listener = ActivityCardioDataPresenterOnDurationClickedClosure(presenter)
                presenter.showDialog(dialog)
            }
            1 -> {
                val presenter = view.presenter
                val listener = ActivityCardioDataPresenterOnKcalHolderClickedListenerClosure(presenter)
                val dialog = presenter.dialogFactory.getUnitPickerDialog()
                dialog.setTitle(R.string.edit_cardio_activity_calories_title)
                // Calories are capped at 9999 in the picker.
                dialog.maxValue = 9999
                val activity = presenter.activityInfo.activity!!
                // kcal is converted to Float because setValue is called with a float here.
                dialog.setValue(activity.kcal.toFloat())
                dialog.listener = listener
                presenter.showDialog(dialog)
            }
            2 -> {
                val presenter = view.presenter
                val factory = presenter.dialogFactory
                val dialog = factory.getUnitPickerDialog()
                // The unit label is the localized name of the factory's current distance unit,
                // read through its nameResId.
                dialog.unit = factory.resourceRetriever.getString(factory.distanceUnit.nameResId)
                dialog.increment = Increment.decimal()
                dialog.setTitle(R.string.edit_cardio_activity_distance_title)
                // (10 * 120f).toInt() gives a maximum of 1200.
                dialog.maxValue = (10 * 120f).toInt()
                val activity = presenter.activityInfo.activity!!
                dialog.setValue(activity.distance.value)
                dialog.listener = ActivityCardioDataPresenterOnDistanceHolderClickedClosure(presenter)
                presenter.showDialog(dialog)
            }
            3 -> {
                val presenter = view.presenter
                val factory = presenter.dialogFactory
                val dialog = factory.getUnitPickerDialog()
                // The label uses the factory's velocity unit, matching how the distance branch
                // labels its picker.
                dialog.unit = factory.resourceRetriever.getString(factory.velocityUnit.nameResId)
                dialog.increment = Increment.decimal()
                dialog.setTitle(R.string.edit_cardio_activity_speed_title)
                // (10 * 80f).toInt() gives a maximum of 800.
                dialog.maxValue = (10 * 80f).toInt()
                val activity = presenter.activityInfo.activity!!
                dialog.setValue(activity.speed.value)
                dialog.listener = ActivityCardioDataPresenterOnSpeedHolderClickedClosure(presenter)
                presenter.showDialog(dialog)
            }
            4 -> {
                val presenter = view.presenter
                // True when at least one of the two presenter sources is both supported and has a
                // serial number.
                val hasConnectedDevice = (presenter.zallaFenGo.isSupported() && presenter.zallaFenGo.hasSerialNumber()) ||
                        (presenter.zallaFenPulse.isSupported() && presenter.zallaFenPulse.hasSerialNumber())

                val activity = presenter.activityInfo.activity!!
                val plannedFor = activity.plannedFor
                // A null plannedFor yields false. An unplanned activity therefore counts as
                // neither past nor future and reaches the final else branch.
                val isInPast = plannedFor?.isBefore(Timestamp.now().startOfDay()) ?: false
                // Only dates after the end of today count as future. Any time today gives false
                // for both flags.
                val isInFuture = plannedFor?.isAfter(Timestamp.now().endOfDay()) ?: false

                // The checks run in this order: external heart rate wins first, then the no-device
                // case, and only then the date warnings.
                if (presenter.activityInfo.hasExternalHeartRate()) {
                    // Only requires an attached view and a stored activity id.
                    presenter.view
                    activity.localId!!
                } else if (!hasConnectedDevice) {
                    presenter.view
                } else {
                    if (isInPast && !presenter.activityInfo.hasExternalHeartRate()) {
                        // A past activity gets an info dialog, and the return skips the remaining
                        // checks.
                        val dialog = presenter.dialogFactory.getMessageDialogWithTitleResource(R.string.info, R.string.dialog_heart_rate_warning_past)
                        dialog.show()
                        return
                    }

                    if (isInFuture) {
                        // A future activity gets a separate info dialog.
                        val dialog = presenter.dialogFactory.getMessageDialogWithTitleResource(R.string.info, R.string.dialog_heart_rate_warning_future)
                        dialog.show()
                    } else {
                        presenter.view
                        activity.localId!!
                    }
                }
            }
            5 -> {
                view.presenter.playerViewBus
                // The emission goes to onPlaySubject, reached statically on ActivityPlayerViewBus
                // rather than through the presenter's playerViewBus instance, and it carries null
                // as its value.
                ActivityPlayerViewBus.onPlaySubject.onNext(null)
            }
            else -> {
                val presenter = view.presenter
                val presenterView = presenter.view
                val activityInfo = presenter.activityInfo
                // Notes open through the presenter's view navigator with the whole activityInfo
                // and both flags set to false.
                presenterView.navigator.openActivityNotes(activityInfo, false, false)
            }
        }
    }
}
