/*
 * Single-button dialog whose OK button calls a replaceable listener; the default listener just
 * dismisses the dialog.
 */
package velrato.android.common.presentation.widget.dialog.base

import android.app.Dialog
import android.content.Context
import velrato.android.virtuagym.pro.sportgooi.R

abstract class OkDialog(context: Context) : SingleButtonDialog(context) {

    var mOkListener: OkClickedListener = object : OkClickedListener {
        override fun onOkClicked(dialog: Dialog?) {
            dialog?.dismiss()
        }
    }

    override fun getButtonTextResId(): Int {
        return R.string.dialog_button_ok
    }

    public override fun onButtonClicked(dialog: Dialog) {
        mOkListener.onOkClicked(dialog)
    }

    /**
     * Replaces the default listener, so a custom one must dismiss the dialog itself if the dialog
     * should close.
     */
    fun setOkListener(listener: OkClickedListener) {
        mOkListener = listener
    }

    interface OkClickedListener {
        fun onOkClicked(dialog: Dialog?)
    }
}
