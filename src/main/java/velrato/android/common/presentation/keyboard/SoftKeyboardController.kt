/*
 * Hides or shows the soft keyboard through the injected InputMethodManager. postHide posts a
 * SmoothScrollRunnable, which gets both the view and this controller, to the view's message queue.
 */
package velrato.android.common.presentation.keyboard

import android.os.IBinder
import android.view.View
import android.view.inputmethod.InputMethodManager
import runnables.SmoothScrollRunnable
import javax.inject.Inject

class SoftKeyboardController @Inject constructor() {

    @Inject
    lateinit var inputMethodManager: InputMethodManager

    fun hideKeyboard(windowToken: IBinder?) {
        // Flags 0 applies no hide condition such as HIDE_IMPLICIT_ONLY.
        inputMethodManager.hideSoftInputFromWindow(windowToken, 0)
    }

    /**
     * Focuses the view and opens the soft keyboard for it.
     */
    fun showKeyboard(view: View) {
        // Focus comes first because the keyboard is shown for the focused view.
        view.requestFocus()
        inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    fun postHide(view: View) {
        view.post(SmoothScrollRunnable(view, this))
    }
}
