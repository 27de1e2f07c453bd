/*
 * Shows an OK/Cancel dialog with a text message, built through several constructors that differ in
 * how the title, message and button labels are given. Each constructor resolves the message to a
 * string at once. setupContent puts that string into the text view of the dialog_content_text
 * layout, and OkCancelDialog supplies the buttons.
 */
package velrato.android.common.presentation.widget.dialog.prompt

import android.content.Context
import android.view.View
import android.widget.TextView

import androidx.annotation.StringRes
import androidx.work.R

import velrato.android.common.extensions.applyText
import velrato.android.common.presentation.widget.dialog.base.OkCancelDialog

open class PromptDialog : OkCancelDialog {

    private val message: String

    /**
     * A null titleResId leaves the title unset, and both button labels are replaced by the given
     * string resources.
     */
    constructor(context: Context, titleResId: Int?, messageResId: Int, positiveButtonId: Int, negativeButtonId: Int) : super(context) {
        if (titleResId != null) {
            super.setTitle(titleResId)
        }
        this.message = context.getString(messageResId)
        positiveText = context.getString(positiveButtonId)
        negativeText = context.getString(negativeButtonId)
    }

    /**
     * The title is required here, and both button labels stay as OkCancelDialog set them.
     */
    constructor(context: Context, @StringRes titleResId: Int, @StringRes messageResId: Int) : super(context) {
        super.setTitle(titleResId)
        this.message = context.getString(messageResId)
    }

    /**
     * Only the positive label is replaced; the negative one stays as OkCancelDialog set it.
     */
    constructor(context: Context, titleResId: Int?, messageResId: Int, positiveButtonId: Int) : super(context) {
        if (titleResId != null) {
            super.setTitle(titleResId)
        }
        this.message = context.getString(messageResId)
        positiveText = context.getString(positiveButtonId)
    }

    constructor(context: Context, @StringRes titleResId: Int, message: String) : super(context) {
        super.setTitle(titleResId)
        this.message = message
    }

    constructor(context: Context, titleResId: Int?, message: String, positiveButtonId: Int) : super(context) {
        if (titleResId != null) {
            super.setTitle(titleResId)
        }
        this.message = message
        positiveText = context.getString(positiveButtonId)
    }

    /**
     * Message only: no title is set, and both labels stay as the base class set them.
     */
    constructor(context: Context, text: String) : super(context) {
        this.message = text
    }

    override fun getContentLayoutResId() = velrato.android.virtuagym.pro.sportgooi.R.layout.dialog_content_text

    override fun setupContent() {
        (findViewById<View>(R.id.text) as TextView).applyText(message)
    }
}
