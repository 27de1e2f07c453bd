/*
 * Handles focus changes on a strength set row, with behaviour chosen by a mode fixed at
 * construction. Mode 0 manages the weight input. When the input gains focus, it is tinted with the
 * row's accent color and the row's listener is told about the click. When it loses focus, the tint
 * is cleared and an empty field is refilled with zero. Every other mode hands the event to
 * StrengthSetRowView.handleFocusChange.
 */
package activity.editor

import android.content.res.ColorStateList
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import velrato.android.common.extensions.formatNumber
import velrato.android.ui.activity.presentation.screen.activity.editor.view.StrengthSetRowView
import velrato.android.virtuagym.pro.sportgooi.R

class StrengthSetRowFocusListener(
    private val rowView: StrengthSetRowView,
    private val mode: Int
) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        when (mode) {
            // Focus handling of the weight input.
            0 -> {
                if (!hasFocus) {
                    val weightInput = rowView.findViewById<AppCompatEditText>(R.id.weight_input)
                    ViewCompat.setBackgroundTintList(
                        weightInput,
                        ColorStateList.valueOf(ContextCompat.getColor(weightInput.context, R.color.transparent))
                    )
                    // A field that is null or empty after editing gets zero formatted by
                    // formatNumber. The row's weightTextWatcher is passed along with the new text.
                    if (rowView.findViewById<AppCompatEditText>(R.id.weight_input).text.isNullOrEmpty()) {
                        with(rowView) {
                            findViewById<AppCompatEditText>(R.id.weight_input).replaceTextSilently(
                                0f.formatNumber(),
                                weightTextWatcher
                            )
                        }
                    }
                } else {
                    ViewCompat.setBackgroundTintList(
                        rowView.findViewById<AppCompatEditText>(R.id.weight_input),
                        ColorStateList.valueOf(rowView.accentColor.getColor())
                    )
                    // The listener is nullable, so with no listener attached only the tint
                    // changes.
                    rowView.listener?.onValueInputClicked(rowView.position)
                }
            }
            else -> StrengthSetRowView.handleFocusChange(rowView, view, hasFocus)
        }
    }
}
