/*
 * Adds OK and Cancel buttons to the branded dialog frame, colors both with the accent color and
 * routes their clicks to a Listener. The buttons are looked up in setupTitle, which the base
 * dialog calls during onCreate. So the button fields can only be used, and the custom texts only
 * take effect, from then on.
 */
package velrato.android.common.presentation.widget.dialog.base

import android.app.Dialog
import android.content.Context
import android.view.View
import android.widget.Button
import velrato.android.virtuagym.pro.sportgooi.R

abstract class OkCancelDialog(context: Context) : BrandAwareBaseDialog(context) {
    internal var listener: Listener? = null
    lateinit var positiveButton: Button
    lateinit var negativeButton: Button
        private set

    /**
     * Customize the text on the positive button, leave this blank to keep the default
     */
    var positiveText: String? = null

    /**
     * Customize the text on the negative button, leave this blank to keep the default
     */
    var negativeText: String? = null

    override val layoutResId: Int
        get() = R.layout.dialog_ok_cancel

    open fun setListener(listener: Listener?) {
        this.listener = listener
    }

    override fun setupTitle() {
        super.setupTitle()

        // Looked up here rather than in setupContent because setupTitle runs first in onCreate;
        // reading either field before this point throws.
        positiveButton = findViewById<View>(R.id.button_ok) as Button
        negativeButton = findViewById<View>(R.id.button_cancel) as Button

        applyButtonColors()

        // A null or empty text keeps the default label from the layout.
        if (!positiveText.isNullOrEmpty()) {
            positiveButton.text = positiveText
        }

        if (!negativeText.isNullOrEmpty()) {
            negativeButton.text = negativeText
        }

        setupButtonListeners()

        // Without a listener Cancel cancels the dialog; with one, the listener decides whether it
        // closes.
        negativeButton.setOnClickListener {
            val listener = getListener()
            if (listener != null) {
                listener.onCancelClicked(this)
            } else {
                cancel()
            }
        }
    }

    open fun applyButtonColors() {
        positiveButton.setTextColor(accentColor.colorValue)
        negativeButton.setTextColor(accentColor.colorValue)
    }

    open fun getListener(): Listener? {
        return listener
    }

    open fun setupButtonListeners() {
        // With no listener, tapping OK does nothing and the dialog stays open.
        positiveButton.setOnClickListener {
            getListener()?.onOkClicked(this)
        }
    }

    interface Listener {
        fun onOkClicked(dialog: Dialog?)
        fun onCancelClicked(dialog: Dialog?)
    }

    companion object {

        const val DEFAULT_FLAG = 0

    }
}
