/*
 * Shows a dialog whose body is a single text message, with the OK action coming from OkDialog.
 * Both constructors fix the message text at once, and setupContent later puts it into the text
 * view of the dialog_content_text layout.
 */
package velrato.android.common.presentation.widget.dialog.message

import android.content.Context
import android.view.View
import android.widget.TextView

import androidx.work.R

import velrato.android.common.extensions.applyText
import velrato.android.common.presentation.widget.dialog.base.OkDialog

class MessageDialog : OkDialog {
    private val messageText: String

    constructor(context: Context, titleResId: Int?, textResId: Int) : super(context) {
        if (titleResId != null) {
            setTitle(titleResId)
        }

        messageText = context.getString(textResId)
    }

    /**
     * Unlike the resource constructor, this one passes title to setTitle even when it is null.
     */
    constructor(context: Context, title: String?, text: String) : super(context) {
        setTitle(title)
        this.messageText = text
    }

    override fun getContentLayoutResId() = velrato.android.virtuagym.pro.sportgooi.R.layout.dialog_content_text

    override fun setupContent() {
        (findViewById<View>(R.id.text) as TextView).applyText(messageText)
    }
}
