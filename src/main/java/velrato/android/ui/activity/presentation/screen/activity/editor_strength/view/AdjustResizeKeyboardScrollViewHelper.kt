package velrato.android.ui.activity.presentation.screen.activity.editor_strength.view

import android.view.View
import javax.inject.Inject

/**
 * Keeps a scrolling editor usable with the soft keyboard on screens that resize for it: the
 * window insets listener (see app.listener.CallbackDispatcher) shrinks [childOfContent] to the
 * space above the keyboard, stores the state here and tells the [onKeyboardChangeListener].
 */
class AdjustResizeKeyboardScrollViewHelper @Inject constructor() {

    /** Told when the keyboard opens (with the height left for the content) or closes. */
    interface OnKeyboardChangeListener {
        fun onKeyboardChange(visibleHeight: Int) {}
        fun onKeyboardChanged() {}
    }

    var onKeyboardChangeListener: OnKeyboardChangeListener? = null

    /** The view below the content frame whose height follows the keyboard. */
    lateinit var childOfContent: View

    var isKeyboardVisible: Boolean = false

    /** The height the content has now, in pixels. */
    var contentHeight: Int = 0
}
