/*
 * Shows the pro confirmation screen as a rounded-corner fragment dialog inflated from a layout.
 * Its get-started button goes to the listener's OK callback, and any cancel goes to its cancel
 * callback. showDialog replaces a fragment already shown under the same tag, then shows this one
 * on the back stack.
 */
package velrato.android.common.presentation.widget.dialog.confirmationpro

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import velrato.android.common.presentation.dialog.RoundedCornerDialogFragment
import velrato.android.common.presentation.widget.button.GradientButton
import velrato.android.common.presentation.widget.dialog.base.OkCancelDialog
import velrato.android.logging.Logger
import velrato.android.virtuagym.pro.sportgooi.R

class ConfirmationProDialog(val listener: OkCancelDialog.Listener) : RoundedCornerDialogFragment() {

    companion object {
        const val DEFAULT_FLAGS = 0
    }

    fun showDialog(activity: FragmentActivity) {
        try {
            val transaction = activity.supportFragmentManager.beginTransaction()
            val fragment =
                activity.supportFragmentManager.findFragmentByTag("proConfirmationDialog")
            // The old fragment is removed in the same transaction, so only one dialog with this
            // tag is present.
            if (fragment != null) {
                transaction.remove(fragment)
            }
            transaction.addToBackStack(null)
            this.show(transaction, "proConfirmationDialog")
        } catch (e: Exception) {
            Logger.recordThrowable(e)
        }
    }

    override fun onCancel(dialogInterface: DialogInterface) {
        // The listener gets this fragment's dialog before the base class handles the cancel.
        listener.onCancelClicked(getDialog())
        super.onCancel(dialogInterface)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_confirmation_pro, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        val getStartedButton = requireView().findViewById<GradientButton>(R.id.get_started_button)
        // The button only tells the listener; the listener decides whether to dismiss.
        getStartedButton.setOnClickListener { listener.onOkClicked(dialog) }

        val customDialog = requireView().findViewById<View>(R.id.custom_dialog)
        applyRoundedCorners(customDialog, 90)

        super.onViewCreated(view, savedInstanceState)
    }
}
