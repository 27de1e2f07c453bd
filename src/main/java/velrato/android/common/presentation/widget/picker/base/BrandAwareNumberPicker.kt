/*
 * Base NumberPicker that uses reflection on the platform class's private fields to tint the
 * selection divider with the injected accent color and to reconfigure its input text field.
 * Construction injects dependencies, then paints the divider. The public helpers all adjust that
 * same reflected input field for width, keyboard behaviour and IME actions, each inside try/catch
 * so a missing field leaves the picker unchanged.
 */
package velrato.android.common.presentation.widget.picker.base

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.text.InputFilter
import android.util.AttributeSet
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.NumberPicker
import velrato.android.common.domain.branding.AccentColor
import velrato.android.common.injection.CommonInjector
import velrato.android.common.presentation.keyboard.SimpleEditorActionListener
import velrato.android.common.presentation.keyboard.SoftKeyboardController
import velrato.android.logging.Logger
import java.util.Random
import javax.inject.Inject

abstract class BrandAwareNumberPicker(context: Context?, attrs: AttributeSet?) : NumberPicker(context, attrs) {
    init {
        // Injection must run first: setDividerColor reads the lateinit accentColor, which would
        // throw if still unset.
        CommonInjector.getViewComponent(this).injectBrandAwareNumberPicker(this)
        setDividerColor(accentColor.colorValue)
        try {
            // Gives the input field a random id; any failure, including a missing reflected field,
            // is ignored.
            editText.id = Random().nextInt()
        } catch (e: Exception) {
        }
    }

    @Inject lateinit var softKeyboardController: SoftKeyboardController
    @Inject lateinit var accentColor: AccentColor
    /**
     * Property initializers run in declaration order after the init block above, so this resets to
     * null there; subclass init blocks run later and keep their setFormatter value.
     */
    var textFormatter: NumberPicker.Formatter? = null

    // The input field is private in NumberPicker, so it is read through reflection.
    private val editText: EditText
        get() {
            // Looked up again on every access and throws if the field is absent, which is why each
            // caller catches exceptions.
            val mInputText = NumberPicker::class.java.getDeclaredField("mInputText")
            mInputText.isAccessible = true
            return mInputText.get(this) as EditText
        }

    private fun setDividerColor(selectionDividerColor: Int) {
        val numberPickerFields = NumberPicker::class.java.declaredFields
        // Scans for the divider field by name; if none matches, the divider keeps its default
        // look.
        for (numberPickerField in numberPickerFields) {
            if (numberPickerField.name == "mSelectionDivider") {
                numberPickerField.isAccessible = true
                try {
                    numberPickerField[this] = ColorDrawable(selectionDividerColor)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                break
            }
        }
    }

    fun hideKeyboard() {
        try {
            softKeyboardController.hideKeyboard(editText.windowToken)
        } catch (e: Exception) {
            Logger.recordThrowable(e)
        }

    }

    override fun setFormatter(formatter: Formatter) {
        super.setFormatter(formatter)
        textFormatter = formatter
        try {
            with(editText) {
                // An empty array removes all input filters on the field.
                filters = arrayOfNulls<InputFilter>(0)
                // Padding is in pixels: 50 above and 50 below.
                setPadding(0, 50, 0, 50)
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Widens the input field to the widest formatted value in the picker's range, so no value is
     * cut off.
     */
    fun resizePickerToContent() {
        try {
            val formatter = textFormatter
            var widest = 0f
            for (index in minValue..maxValue) {
                val text = formatter?.format(index) ?: index.toString()
                widest = Math.max(widest, editText.paint.measureText(text))
            }
            // Example: widest text 80.6 px with 16 px padding on each side gives 80 + 16 + 16 =
            // 112, since toInt truncates.
            editText.minWidth = widest.toInt() + editText.paddingLeft + editText.paddingRight
            requestLayout()
        } catch (e: Exception) {
            Logger.recordThrowable(e)
        }
    }

    /**
     * Lets the number be typed only with the picker's own controls: focusing the input field no
     * longer brings up the soft keyboard, and an open keyboard is closed.
     */
    fun forceEditTextNoKeyboard() {
        try {
            editText.showSoftInputOnFocus = false
            editText.clearFocus()
            hideKeyboard()
        } catch (e: Exception) {
            Logger.recordThrowable(e)
        }
    }

    fun setKeyboardActionListener(listener: SimpleEditorActionListener) {
        try {
            with(editText) {
                imeOptions = listener.action.id
                setOnEditorActionListener(listener)
            }
        } catch (e: Exception) {
            Logger.recordThrowable(e)
        }
    }

    fun setNextFocusOn(id: Int) {
        try {
            with(editText) {
                // Pressing Next on the keyboard then moves focus to the view with the given id;
                // failures are silently ignored.
                imeOptions = EditorInfo.IME_ACTION_NEXT
                nextFocusForwardId = id
            }
        } catch (e: Exception) {
        }
    }
}
