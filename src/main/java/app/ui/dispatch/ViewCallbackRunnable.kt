package app.ui.dispatch

import velrato.android.ui.activity.presentation.screen.activity.editor.view.ActivityEditorStrengthView
import velrato.android.ui.activity.presentation.screen.activity.editor.view.StrengthSetRowView
import velrato.android.ui.activity.presentation.screen.activity.editor_strength.view.AdjustResizeKeyboardScrollViewHelper

/**
 * Runs one of two deferred callbacks chosen by the constructor used; kind 1 and 2 map to the two
 * constructors below, so a new target type needs both a constructor and a branch.
 */
class ViewCallbackRunnable : Runnable {
    val kind: Int
    val target: Any
    val index: Int

    override fun run() {
        when (kind) {
            1 -> {
                val activityEditorStrengthView = target as ActivityEditorStrengthView
                val childAt = activityEditorStrengthView.getChildAt(index)
                // Safe cast because the child at index may be absent or not a set row; either case
                // does nothing.
                val rowView = childAt as? StrengthSetRowView
                rowView?.showKeyboardForSetValueInput()
            }
            else -> {
                val adjustResizeKeyboardScrollViewHelper = target as AdjustResizeKeyboardScrollViewHelper
                val listener = adjustResizeKeyboardScrollViewHelper.onKeyboardChangeListener
                // The listener may be unset when this runs, so the keyboard change is dropped
                // rather than failing.
                listener?.onKeyboardChange(index)
            }
        }
    }

    constructor(activityEditorStrengthView: ActivityEditorStrengthView, i: Int) {
        this.kind = 1
        this.target = activityEditorStrengthView
        this.index = i
    }

    constructor(adjustResizeKeyboardScrollViewHelper: AdjustResizeKeyboardScrollViewHelper, i: Int) {
        this.kind = 2
        this.target = adjustResizeKeyboardScrollViewHelper
        this.index = i
    }
}
