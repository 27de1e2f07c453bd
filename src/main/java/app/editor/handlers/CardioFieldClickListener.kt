/*
 * Turns a click on a cardio editor field into delayed focus handling for that field. Codes 0 to 5
 * each post a CardioFieldFocusRunnable to the matching input view, so focus, selection and the
 * keyboard are applied on the UI thread after this click finishes. The runnable uses its own
 * numbering, so every branch translates the code. Any other code moves no focus and only notifies
 * the editor's listener.
 */
package app.editor.handlers

import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import velrato.android.ui.activity.presentation.screen.activity.editor.presenter.ActivityEditorPresenter
import velrato.android.virtuagym.presentation.screen.activity.editor.view.CardioEditorView
import velrato.android.virtuagym.pro.sportgooi.R

// type: 0 hours, 1 minutes, 2 seconds, 3 distance, 4 speed, 5 calories, any other value rest.
class CardioFieldClickListener(
    val editorView: CardioEditorView,
    val type: Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        val inputFieldType: ActivityEditorPresenter.InputFieldType

        when (type) {
            0 -> {
                inputFieldType = ActivityEditorPresenter.InputFieldType.DURATION
                // The runnable numbers fields differently: hours 0 here becomes 2 there, minutes 1
                // becomes 3 and seconds 2 becomes 4.
                editorView
                    .findViewById<AppCompatEditText>(R.id.hours_text)
                    .post(CardioFieldFocusRunnable(editorView, 2))
            }

            1 -> {
                inputFieldType = ActivityEditorPresenter.InputFieldType.DURATION
                editorView
                    .findViewById<AppCompatEditText>(R.id.minutes_text)
                    .post(CardioFieldFocusRunnable(editorView, 3))
            }
            2 -> {
                inputFieldType = ActivityEditorPresenter.InputFieldType.DURATION
                editorView
                    .findViewById<AppCompatEditText>(R.id.seconds_text)
                    .post(CardioFieldFocusRunnable(editorView, 4))
            }
            3 -> {
                // Distance 3 maps to runnable code 0, and speed 4 maps to 1.
                inputFieldType = ActivityEditorPresenter.InputFieldType.DISTANCE
                editorView
                    .findViewById<AppCompatEditText>(R.id.distance_input_text)
                    .post(CardioFieldFocusRunnable(editorView, 0))
            }
            4 -> {
                inputFieldType = ActivityEditorPresenter.InputFieldType.SPEED
                editorView
                    .findViewById<AppCompatEditText>(R.id.speed_input_text)
                    .post(CardioFieldFocusRunnable(editorView, 1))
            }
            5 -> {
                inputFieldType = ActivityEditorPresenter.InputFieldType.CALORIES
                // Calories 5 reaches the runnable's else branch, which handles calories for every
                // code outside 0 to 4.
                editorView
                    .findViewById<AppCompatEditText>(R.id.calories_input_text)
                    .post(CardioFieldFocusRunnable(editorView, 5))
            }
            else -> {
                inputFieldType = ActivityEditorPresenter.InputFieldType.REST
                // No field is focused for these codes; the listener receives -1 in place of a
                // field.
                editorView.listener.onInputFieldClicked(-1)
            }
        }
    }
}
