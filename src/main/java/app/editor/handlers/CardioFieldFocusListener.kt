/*
 * Commits the text of one cardio input field when that field loses focus. Hours, minutes and
 * seconds are parsed as Int and stored on the editor view, then incrementDuration is called. Bad
 * duration text resets both the stored value and the field to 0. Distance and speed are parsed as
 * Float, and calories as Int; each goes to the editor's listener, and unparsable text in these
 * fields is left as it is. This numbering differs from CardioFieldClickListener's: code 4 means
 * calories here, and speed is the fallback.
 */
package app.editor.handlers

import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import velrato.android.virtuagym.presentation.screen.activity.editor.view.CardioEditorView
import velrato.android.virtuagym.pro.sportgooi.R

// type: 0 hours, 1 minutes, 2 seconds, 3 distance, 4 calories, any other value speed.
class CardioFieldFocusListener(
    val editorView: CardioEditorView,
    val type: Int,
) : View.OnFocusChangeListener {
    /**
     * Every branch acts only when hasFocus is false, so gaining focus changes nothing.
     */
    override fun onFocusChange(
        view: View?,
        hasFocus: Boolean,
    ) {
        when (type) {
            0 -> {
                if (!hasFocus) {
                    try {
                        // toInt throws NumberFormatException for empty text, non-digits, decimals
                        // such as "1.5", and values beyond Int range; all of these lead to the
                        // catch. "12" stores 12.
                        editorView.hours =
                            editorView
                                .findViewById<AppCompatEditText>(R.id.hours_text)
                                .text
                                .toString()
                                .toInt()
                        // incrementDuration is reached only after a successful parse and after the
                        // new value has been stored.
                        editorView.incrementDuration()
                    } catch (e: NumberFormatException) {
                        // On bad input the property and the visible text are both set to 0 so they
                        // agree; incrementDuration is skipped on this path.
                        editorView.hours = 0
                        editorView
                            .findViewById<AppCompatEditText>(R.id.hours_text)
                            .setText("0")
                    }
                }
            }
            1 -> {
                if (!hasFocus) {
                    try {
                        // Any text that toInt accepts is stored unchanged, including signed values
                        // such as "-5" and values above 59.
                        editorView.minutes =
                            editorView
                                .findViewById<AppCompatEditText>(R.id.minutes_text)
                                .text
                                .toString()
                                .toInt()
                        editorView.incrementDuration()
                    } catch (e: NumberFormatException) {
                        editorView.minutes = 0
                        editorView
                            .findViewById<AppCompatEditText>(R.id.minutes_text)
                            .setText("0")
                    }
                }
            }
            2 -> {
                if (!hasFocus) {
                    try {
                        editorView.seconds =
                            editorView
                                .findViewById<AppCompatEditText>(R.id.seconds_text)
                                .text
                                .toString()
                                .toInt()
                        editorView.incrementDuration()
                    } catch (e: NumberFormatException) {
                        // Seconds are reset to 0 in the same way as hours and minutes.
                        editorView.seconds = 0
                        editorView
                            .findViewById<AppCompatEditText>(R.id.seconds_text)
                            .setText("0")
                    }
                }
            }
            3 -> {
                if (!hasFocus) {
                    try {
                        // Parsed as Float, so "5.5" gives 5.5f and "5" gives 5.0f.
                        val value =
                            editorView
                                .findViewById<AppCompatEditText>(R.id.distance_input_text)
                                .text
                                .toString()
                                .toFloat()
                        // Unlike the duration fields, a failed parse neither resets the field nor
                        // calls the listener, so the typed text stays on screen.
                        editorView.listener.onDistanceChanged(value)
                    } catch (e: NumberFormatException) {
                        // Invalid input is ignored.
                    }
                }
            }
            4 -> {
                if (!hasFocus) {
                    try {
                        // Calories are parsed as Int, so decimal text such as "250.5" fails and is
                        // dropped.
                        val value =
                            editorView
                                .findViewById<AppCompatEditText>(R.id.calories_input_text)
                                .text
                                .toString()
                                .toInt()
                        editorView.listener.onInputFieldFocused(value)
                    } catch (e: NumberFormatException) {
                        // Invalid input is ignored.
                    }
                }
            }
            else -> {
                if (!hasFocus) {
                    try {
                        // Every code other than 0 to 4 is treated as the speed field.
                        val value =
                            editorView
                                .findViewById<AppCompatEditText>(R.id.speed_input_text)
                                .text
                                .toString()
                                .toFloat()
                        editorView.listener.onSpeedChanged(value)
                    } catch (e: NumberFormatException) {
                        // Invalid input is ignored.
                    }
                }
            }
        }
    }
}
