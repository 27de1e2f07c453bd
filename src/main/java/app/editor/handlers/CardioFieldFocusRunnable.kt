/*
 * Makes one cardio input field ready for typing by focusing it, selecting all of its text and
 * showing the soft keyboard for it. CardioFieldClickListener posts it to the field's view, so it
 * runs after the click has been handled. The type code selects the field, and every code outside 0
 * to 4 falls back to calories.
 */
package app.editor.handlers

import androidx.appcompat.widget.AppCompatEditText
import velrato.android.virtuagym.presentation.screen.activity.editor.view.CardioEditorView
import velrato.android.virtuagym.pro.sportgooi.R

// type: 0 distance, 1 speed, 2 hours, 3 minutes, 4 seconds, any other value calories.
class CardioFieldFocusRunnable(
    val editorView: CardioEditorView,
    val type: Int,
) : Runnable {
    /**
     * Each branch looks the same id up three times; changing a field's id means changing all three
     * lookups in that branch.
     */
    override fun run() {
        when (type) {
            0 -> {
                // Focus comes first. When this takes focus from another field that has a
                // CardioFieldFocusListener, that field sees focus loss and commits its value.
                editorView
                    .findViewById<AppCompatEditText>(R.id.distance_input_text)
                    .requestFocus()
                // selectAll marks the whole text, so the first key typed replaces the old value. A
                // "0" left by a reset is overwritten instead of having digits appended to it.
                editorView
                    .findViewById<AppCompatEditText>(R.id.distance_input_text)
                    .selectAll()
                // showKeyboard gets the same view that has just taken focus.
                editorView.softKeyboardController.showKeyboard(
                    editorView.findViewById<AppCompatEditText>(R.id.distance_input_text),
                )
            }
            1 -> {
                editorView
                    .findViewById<AppCompatEditText>(R.id.speed_input_text)
                    .requestFocus()
                editorView
                    .findViewById<AppCompatEditText>(R.id.speed_input_text)
                    .selectAll()
                editorView.softKeyboardController.showKeyboard(
                    editorView.findViewById<AppCompatEditText>(R.id.speed_input_text),
                )
            }
            2 -> {
                // Code 2 here is what CardioFieldClickListener posts for its hours code 0.
                editorView
                    .findViewById<AppCompatEditText>(R.id.hours_text)
                    .requestFocus()
                editorView
                    .findViewById<AppCompatEditText>(R.id.hours_text)
                    .selectAll()
                editorView.softKeyboardController.showKeyboard(
                    editorView.findViewById<AppCompatEditText>(R.id.hours_text),
                )
            }
            3 -> {
                editorView
                    .findViewById<AppCompatEditText>(R.id.minutes_text)
                    .requestFocus()
                editorView
                    .findViewById<AppCompatEditText>(R.id.minutes_text)
                    .selectAll()
                editorView.softKeyboardController.showKeyboard(
                    editorView.findViewById<AppCompatEditText>(R.id.minutes_text),
                )
            }
            4 -> {
                editorView
                    .findViewById<AppCompatEditText>(R.id.seconds_text)
                    .requestFocus()
                editorView
                    .findViewById<AppCompatEditText>(R.id.seconds_text)
                    .selectAll()
                editorView.softKeyboardController.showKeyboard(
                    editorView.findViewById<AppCompatEditText>(R.id.seconds_text),
                )
            }
            else -> {
                editorView
                    .findViewById<AppCompatEditText>(R.id.calories_input_text)
                    .requestFocus()
                editorView
                    .findViewById<AppCompatEditText>(R.id.calories_input_text)
                    .selectAll()
                editorView.softKeyboardController.showKeyboard(
                    editorView.findViewById<AppCompatEditText>(R.id.calories_input_text),
                )
            }
        }
    }
}
