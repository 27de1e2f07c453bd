package velrato.android.common.presentation.widget.dialog.base

import android.app.Dialog
import android.content.Context
import velrato.android.virtuagym.pro.sportgooi.R

/**
 * Clicking the cancel button will dismiss the dialog, or call the cancel listener if the user
 * handles the button click themselves
 */
abstract class CancelDialog(context: Context) : SingleButtonDialog(context) {

    var mListener: Listener? = null

    /**
     * A listener, when set, takes over fully and the dialog stays open unless the listener closes
     * it.
     */
    override fun onButtonClicked(dialog: Dialog) {
        if (mListener != null) {
            mListener!!.onCancelClicked(dialog)
        } else {
            cancel()
        }
    }

    override fun getButtonTextResId(): Int {
        return R.string.cancel
    }

    interface Listener {
        fun onCancelClicked(dialog: Dialog)
    }
}
