/*
 * Watches the row's weight field, clamps the parsed number into 0 to 999.9, writes the clamped
 * text back into the field, and then reports the weight to the row's listener in the unit of the
 * row set's current weight.
 */
package velrato.android.ui.activity.presentation.screen.activity.editor.view

import android.text.Editable
import android.text.TextWatcher
import androidx.appcompat.widget.AppCompatEditText
import velrato.android.common.data.unit.Weight
import velrato.android.common.extensions.formatNumber
import velrato.android.virtuagym.pro.sportgooi.R

class StrengthSetRowViewInitWeightInputTextChangeListenerInlinedDoAfterTextChangedClosure(val view: StrengthSetRowView) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        try {
            // Null text returns early. Text that is not a number throws NumberFormatException,
            // which the catch drops, so nothing is reported for it.
            var value = s?.toString()?.toFloat() ?: return

            if (value > 999.9f) {
                value = 999.9f
                val newText = value.formatNumber()
                // The field is rewritten through replaceTextSilently, which is passed this row's
                // weightTextWatcher. For example, typing 1200 clamps the field and reports 999.9.
                with(view) { findViewById<AppCompatEditText>(R.id.weight_input).replaceTextSilently(newText, weightTextWatcher) }
            } else if (value < 0f) {
                value = 0f
                val newText = value.formatNumber()
                with(view) { findViewById<AppCompatEditText>(R.id.weight_input).replaceTextSilently(newText, weightTextWatcher) }
            }

            // Runs for both clamped and unclamped values, so the listener always receives a value
            // between 0 and 999.9.
            view.listener?.onWeightChanged(view.position, Weight(value, view.set.weight.unit))
        } catch (e: NumberFormatException) {
            // Do nothing
        }
    }
}
