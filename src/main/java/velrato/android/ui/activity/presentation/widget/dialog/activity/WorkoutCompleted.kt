/*
 * Builds a workout-completed summary dialog from two fragment arguments: total calories and total
 * duration in seconds. onCreateDialog builds and shows the AlertDialog itself and keeps it in
 * dialogView. onStart later looks up the completion view in that same dialog to play its entrance
 * animation, so onCreateDialog must have run first. Cancelling dismisses while allowing state
 * loss, and the dismiss button routes its clicks through a ClickDispatcher bound to this fragment.
 */
package velrato.android.ui.activity.presentation.widget.dialog.activity

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.dispatch.ClickDispatcher
import velrato.android.common.extensions.hide
import velrato.android.common.presentation.widget.button.BrandAwareRaisedButton
import velrato.android.ui.activity.injection.InjectorActivityUI
import velrato.android.ui.activity.presentation.widget.workoutcomplete.WorkoutCompletedView
import velrato.android.virtuagym.pro.sportgooi.R

class WorkoutCompleted : DialogFragment() {

    lateinit var dialogView: AlertDialog

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val activity = activity!!
        val inflater = activity.layoutInflater
        val view = inflater.inflate(R.layout.dialog_workout_completed, null)

        val builder = AlertDialog.Builder(activity)
        builder.setView(view)

        val dialog = builder.create()
        this.dialogView = dialog

        val window = dialog.window!!
        window.setGravity(Gravity.CENTER)

        // The dialog is shown before the lookups below so that its custom view is attached and
        // findViewById on the dialog can reach it.
        dialog.show()

        val calories = arguments!!.getInt("total_calories")
                // A count of zero or less hides both the label and the value, so no "0" total is
                // ever shown.
                if (calories > 0) {
                    val caloriesTotal = dialog.findViewById<TextView>(R.id.calories_total)
                    caloriesTotal.text = getString(R.string.calories_as_unit_short, calories)
                } else {
                    val caloriesTotalLabel = dialog.findViewById<TextView>(R.id.calories_total_label)
                    caloriesTotalLabel.hide()
                    val caloriesTotal = dialog.findViewById<TextView>(R.id.calories_total)
                    caloriesTotal.hide()
                }

        val timeTotal = dialog.findViewById<TextView>(R.id.time_total)
        // Seconds are rounded to the nearest minute. For 89 s, 89/60 + 0.5 = 1.98, which truncates
        // to 1; for 90 s, 1.5 + 0.5 = 2.0, which gives 2.
        val durationInMins = (arguments!!.getInt("total_duration") / 60f + 0.5).toInt()
        // The minute count is passed twice: once to pick the plural form and once as the formatted
        // number.
        timeTotal.text = resources.getQuantityString(R.plurals.duration_minutes, durationInMins, durationInMins)

        val dismissButton = dialog.findViewById<BrandAwareRaisedButton>(R.id.button_dismiss)
        dismissButton.setOnClickListener(ClickDispatcher(this))

        return dialog
    }

    override fun onCancel(dialog: DialogInterface) {
        dismissAllowingStateLoss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val dialog = getDialog()
        // A tap outside the dialog cancels it, which ends in onCancel above.
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(true)
        }

        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        InjectorActivityUI.getFragmentComponent(this).injectWorkoutCompleted(this)
    }

    override fun onStart() {
        super.onStart()

        // dialogView was assigned in onCreateDialog; reading it before then would throw because it
        // is lateinit.
        val completeView = dialogView.findViewById<WorkoutCompletedView>(R.id.workout_complete_view)
        completeView.animateEntrance()
    }

    interface WorkoutFinishedListener

    companion object
}
