/*
 * Collects one number typed next to a unit label, with OK and Cancel coming from OkCancelDialog.
 * setValue only stores the starting value. setupContent copies that value and unit into the views,
 * and getValue reads the edited text back, capped at maxValue.
 */
package velrato.android.common.presentation.widget.dialog.unit

import android.content.Context
import android.view.WindowManager
import android.widget.EditText
import android.widget.TextView

import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat

import velrato.android.common.presentation.widget.dialog.ValueFloatDialog
import velrato.android.common.presentation.widget.dialog.base.OkCancelDialog
import velrato.android.virtuagym.pro.sportgooi.R

class UnitInputDialog(context: Context) : OkCancelDialog(context), ValueFloatDialog {

    private var value: Float = 0.toFloat()
    var maxValue: Int = Integer.MAX_VALUE
    var unit: String? = null

    override fun getContentLayoutResId() = R.layout.single_unit_input

    override fun setValue(value: Float) {
        this.value = value
    }

    /**
     * The input must parse as a float, or toFloat throws. There is no lower cap: with maxValue
     * 300, an entry of 350 returns 300.0 while -5 returns -5.0.
     */
    override fun getValue(): Float {
        val v = findViewById<EditText>(R.id.input).text.toString().toFloat()

        return if (v > maxValue) {
            maxValue.toFloat()
        } else v

    }

    override fun setupContent() {
        findViewById<EditText>(R.id.input).setText(value.toString())
        findViewById<TextView>(R.id.unit).text = unit
        findViewById<EditText>(R.id.input).background.setColorFilter(BlendModeColorFilterCompat.createBlendModeColorFilterCompat(accentColor.getColorValue(), BlendModeCompat.SRC_ATOP))

        val editText: EditText = findViewById(R.id.input)
        // Selecting all the text lets the first keystroke replace the prefilled value.
        editText.selectAll()

        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
    }
}
