package runnables

import android.view.View
import velrato.android.common.presentation.keyboard.SoftKeyboardController

/**
 * Focuses [view] and shows the soft keyboard for it once posted.
 */
class SmoothScrollRunnable(private val view: View, private val controller: SoftKeyboardController) : Runnable {
    override fun run() {
        // Focus is requested first because the soft keyboard is shown for the view that
        // currently has focus.
        view.requestFocus()
        controller.inputMethodManager.showSoftInput(view, 0)
    }
}
