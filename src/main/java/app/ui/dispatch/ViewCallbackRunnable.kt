package app.ui.dispatch

import com.google.android.exoplayer2.audio.AudioRendererEventListener

import velrato.android.ui.activity.presentation.screen.activity.editor.view.ActivityEditorStrengthView
import velrato.android.ui.activity.presentation.screen.activity.editor.view.StrengthSetRowView
import velrato.android.ui.activity.presentation.screen.activity.editor_strength.view.AdjustResizeKeyboardScrollViewHelper

/**
 * Runs one of three deferred callbacks chosen by the constructor used; kind 0, 1 and 2 map to the
 * three constructors below, so a new target type needs both a constructor and a branch.
 */
class ViewCallbackRunnable : Runnable {
    val kind: Int
    val target: Any
    val index: Int

    override fun run() {
        when (kind) {
            0 -> {
                val eventDispatcher = target as AudioRendererEventListener.EventDispatcher
                // Forwards index to the dispatcher's b member unchanged.
                eventDispatcher.b.a(index)
            }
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

    constructor(eventDispatcher: AudioRendererEventListener.EventDispatcher, i: Int) {
        this.kind = 0
        this.target = eventDispatcher
        this.index = i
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
