/*
 * Finds the first child of the activity's content frame, registers a global-layout listener on it
 * that is built with this helper, and stores the child and its FrameLayout params. These sit in
 * internal fields, next to a last visible height, for that listener to use.
 */
package velrato.android.common.presentation.keyboard

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import javax.inject.Inject
import layoutlisteners.LayoutListener

/**
 * This class is a work-around for the adjustResize soft input mode.
 */
class AdjustResizeKeyboardHelper @Inject constructor() {

    internal lateinit var childOfContent: View
    internal lateinit var childLayoutParams: FrameLayout.LayoutParams
    /**
     * Starts at zero; attach does not write it.
     */
    internal var lastVisibleHeight: Int = 0

    fun attach(activity: Activity) {
        // attach must run after setContentView, because index 0 of the content frame is the layout
        // that setContentView installs.
        val content = activity.findViewById<View>(android.R.id.content) as FrameLayout
        childOfContent = content.getChildAt(0)
        childOfContent.viewTreeObserver.addOnGlobalLayoutListener(LayoutListener(this))
        childLayoutParams = childOfContent.layoutParams as FrameLayout.LayoutParams
    }
}
