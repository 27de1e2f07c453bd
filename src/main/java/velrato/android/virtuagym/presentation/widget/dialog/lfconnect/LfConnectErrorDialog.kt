/*
 * Shows an error dialog built on OkCancelDialog. Its content is a single text view. setupContent
 * fills the title from titleResId and the body from message, and relabels the positive button with
 * the connect action.
 */
package velrato.android.virtuagym.presentation.widget.dialog.lfconnect

import android.content.Context
import android.widget.TextView

import velrato.android.virtuagym.pro.sportgooi.R

import velrato.android.common.presentation.widget.dialog.base.OkCancelDialog

class LfConnectErrorDialog(context: Context,
                           private val titleResId: Int,
                           private val message: String) : OkCancelDialog(context) {

    override fun getContentLayoutResId(): Int = R.layout.dialog_content_text

    override fun setupContent() {
        setTitle(titleResId)

        val descriptionTextView: TextView = findViewById(R.id.text)
        descriptionTextView.text = message
        positiveButton.setText(R.string.lf_connect_error_action_connect)
    }
}
