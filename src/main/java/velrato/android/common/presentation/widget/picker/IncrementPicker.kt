/*
 * Adapts an integer number picker to fractional values. Minimum, maximum and current value are
 * stored in real units, and the base picker receives indices equal to value divided by the
 * increment. Each setter stores its field and calls updateDisplay, which recomputes the indices
 * and picks the characters the text field accepts. On each focus change inputValue cleans and
 * snaps the typed text: gaining focus records it, and losing focus commits it and hides the
 * keyboard.
 */
package velrato.android.common.presentation.widget.picker

import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.util.AttributeSet
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

import velrato.android.common.presentation.widget.picker.base.BrandAwareNumberPicker

import kotlin.math.roundToInt

open class IncrementPicker(context: Context?, attrs: AttributeSet?) : BrandAwareNumberPicker(context, attrs), View.OnFocusChangeListener {

    private val editText: EditText
    private var minimum = 0
    private var maximum = 0
    private var increment = Increment.one()
    private var currentValue = 0.0f

    /**
     * Treats a comma as the decimal point and strips everything but digits and dots, so "1,5 kg"
     * becomes "1.5".
     */
    private fun getEditTextValue(): String {
        return editText.text.toString().replace(",", ".").replace("[^\\d.]".toRegex(), "")
    }

    private fun setEditTextValue(value: Float) {
        val textFormatter = textFormatter
        if (textFormatter == null) {
            editText.setText(value.toString())
        } else {
            val formatter = textFormatter
            // The formatter receives the index, not the value; for example, 2.5 with increment 0.5
            // gives 5.
            val formattedValue = formatter.format(((value / increment.increment).roundToInt()))
            editText.setText(formattedValue)
        }
    }

    fun updateDisplay() {
        // Bounds round down to indices; for example, maximum 50 with increment 0.1 gives 500, and
        // current 12.34 gives index 123.
        super.setMinValue(kotlin.math.floor(minimum.toDouble() / increment.increment).toInt())
        super.setMaxValue(kotlin.math.floor(maximum.toDouble() / increment.increment).toInt())

        if (currentValue.isNaN() || increment.increment.isNaN()) {
            super.setValue(0)
        } else {
            super.setValue((currentValue / increment.increment).roundToInt())
        }

        // Whole increments allow only digits, and fractional ones also allow both separators.
        val keyListener = if ((increment.increment % 1).toFloat() == 0.0f) {
            DigitsKeyListener.getInstance("0123456789")
        } else {
            DigitsKeyListener.getInstance("0123456789.,")
        }
        editText.keyListener = keyListener
    }

    val inputValue: Float
        get() {
        // Snaps to the nearest step: 12.37 with increment 0.1 gives round(123.7) = 124, so 12.4.
        // Empty or unparsable text such as "1.2.3" falls back to currentValue before the range
        // clamp.
        var value = try {
            val inputValue = getEditTextValue().toFloat()
            val incrementValue = increment.increment
            incrementValue * (inputValue / incrementValue).roundToInt()
        } catch (e: NumberFormatException) {
            currentValue
        }

        if (value > maximum) {
            value = maximum.toFloat()
        }
        if (value < minimum) {
            value = minimum.toFloat()
        }
        return value
    }

    /**
     * Returns the base picker's index, not the value in units.
     */
    @Deprecated("")
    override fun getValue(): Int {
        return super.getValue()
    }


    override fun onFocusChange(view: View, focused: Boolean) {
        val value = inputValue

        if (focused) {
            this.currentValue = value
            this.editText.selectAll()
        } else {
            // Calls the Float overload, which runs updateDisplay, then rewrites the text in
            // formatted form.
            this.setValue(value)
            this.setEditTextValue(value)

            val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(this.windowToken, 0)
        }
    }

    fun setIncrement(increment: Increment) {
        this.increment = increment
        this.updateDisplay()
    }

    override fun setMaxValue(value: Int) {
        this.maximum = value
        this.updateDisplay()
    }

    override fun setMinValue(value: Int) {
        this.minimum = value
        this.updateDisplay()
    }

    fun setValue(value: Float) {
        this.currentValue = value
        this.updateDisplay()
    }

    /**
     * Deletes the last character whenever the text holds more than one separator, counting commas
     * and dots together, so "1.5," becomes "1.5".
     */
    inner class DuplicateDecimalSeparatorWatcher : TextWatcher {

        override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {

        }

        override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {

        }

        fun countChar(string: String, char: Char): Int {
            var found = 0
            for (i in string.indices) {
                if (string[i] == char) {
                    found++
                }
            }
            return found
        }

        override fun afterTextChanged(s: Editable) {
            val text = s.toString()
            val decimalPoints = countChar(text, ',') + countChar(text, '.')

            if (decimalPoints > 1) {
                s.delete(text.length - 1, text.length)
            }
        }
    }

    init {
        this.isFocusableInTouchMode = true
        // Takes the base picker's first child as the text field; the cast throws if that child is
        // not an EditText.
        this.editText = getChildAt(0) as EditText
        editText.onFocusChangeListener = this
        editText.inputType = InputType.TYPE_CLASS_NUMBER
        editText.addTextChangedListener(DuplicateDecimalSeparatorWatcher())
    }
}
