/*
 * Shows a single-button dialog whose content layout holds one text view. The String passed to the
 * constructor becomes that text, and the Int becomes the button label. A button click is forwarded
 * to okClickedListener when one is set.
 */
package velrato.android.virtuagym.presentation.widget.dialog.food

import android.app.Dialog
import android.content.Context
import android.widget.TextView
import androidx.work.R
import velrato.android.common.presentation.widget.dialog.base.OkDialog
import velrato.android.common.presentation.widget.dialog.base.SingleButtonDialog

/** A [SingleButtonDialog] that shows a text. */
class OpenFoodAppDialog(
    context: Context,
    private var textResId: String,
    private var positiveButtonText: Int
) : SingleButtonDialog(context) {

    var okClickedListener: OkDialog.OkClickedListener? = null

    override fun getContentLayoutResId(): Int {
        return velrato.android.virtuagym.pro.sportgooi.R.layout.dialog_content_text
    }

    override fun getButtonTextResId(): Int {
        return positiveButtonText
    }

    public override fun setupContent() {
        (findViewById(R.id.text) as TextView).text = textResId
    }

    /**
     * With no listener set, a button click does nothing here.
     */
    override fun onButtonClicked(dialog: Dialog) {
        if (okClickedListener != null) {
            okClickedListener!!.onOkClicked(dialog)
        }
    }
}
