/*
 * Coroutine body that waits keyboardDelayMs, then focuses the weight field and selects all of its
 * text so that typing replaces it, and finally asks softKeyboardController to show the keyboard
 * for that field.
 */
package velrato.android.ui.activity.presentation.screen.activity.editor.view

import androidx.appcompat.widget.AppCompatEditText
import velrato.android.virtuagym.pro.sportgooi.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class StrengthSetRowViewShowKeyboardForWeightInputClosure(val view: StrengthSetRowView) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        delay(view.keyboardDelayMs)
        view.findViewById<AppCompatEditText>(R.id.weight_input)?.requestFocus()
        view.findViewById<AppCompatEditText>(R.id.weight_input)?.selectAll()
        view.softKeyboardController.showKeyboard(view.findViewById<AppCompatEditText>(R.id.weight_input))
    }
}
