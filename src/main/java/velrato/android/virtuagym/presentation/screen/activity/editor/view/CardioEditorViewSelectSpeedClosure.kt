/*
 * After waiting view.delayMillis, asks FieldFocusHandler to focus the speed text field with code
 * 1; cancelling the coroutine during the delay skips the focus.
 */
package velrato.android.virtuagym.presentation.screen.activity.editor.view

import handlers.FieldFocusHandler
import kotlinx.android.synthetic.main.cardio_editor_view.view.*
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class CardioEditorViewSelectSpeedClosure(
    private val view: CardioEditorView
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        delay(view.delayMillis)

        FieldFocusHandler.focus(view, 1, view.speed_input_text)
    }
}
