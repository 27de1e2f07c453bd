package handlers

import android.view.View
import app.editor.handlers.CardioFieldFocusRunnable
import velrato.android.virtuagym.presentation.screen.activity.editor.view.CardioEditorView

/**
 * Focuses a cardio editor field, selects its text and shows the keyboard for it; the work is the
 * [CardioFieldFocusRunnable] for the type (0 distance, 1 speed, 2 hours, 3 minutes, 4 seconds,
 * other calories). [field] is the field that type names.
 */
object FieldFocusHandler {
    @JvmStatic
    fun focus(editorView: CardioEditorView, type: Int, @Suppress("UNUSED_PARAMETER") field: View) {
        CardioFieldFocusRunnable(editorView, type).run()
    }
}
