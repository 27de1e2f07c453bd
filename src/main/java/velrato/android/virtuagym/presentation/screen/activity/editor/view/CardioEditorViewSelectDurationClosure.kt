/*
 * After waiting view.delayMillis, asks FieldFocusHandler to focus the hours text field with code
 * 2; cancelling the coroutine during the delay skips the focus.
 */
package velrato.android.virtuagym.presentation.screen.activity.editor.view

import handlers.FieldFocusHandler
import kotlinx.android.synthetic.main.cardio_editor_view.view.*
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class CardioEditorViewSelectDurationClosure(
    private val view: CardioEditorView
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        delay(view.delayMillis)

        FieldFocusHandler.focus(view, 2, view.hours_text)
    }
}
