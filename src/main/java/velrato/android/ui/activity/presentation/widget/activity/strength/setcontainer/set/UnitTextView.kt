/*
 * Shows an integer amount, never below zero, followed by an optional unit. Each setter stores its
 * value and rebuilds the whole text through updateText.
 */
package velrato.android.ui.activity.presentation.widget.activity.strength.setcontainer.set

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * [TextView] to show an amount followed by an optional unit on a [StrengthSetView].
 */
class UnitTextView(context: Context?, attrs: AttributeSet?) : AppCompatTextView(context!!, attrs), CounterView {
    @JvmField
    var amount = 0
    @JvmField
    var unit = ""

    fun updateText() {
        // An empty unit gives only the number, such as 5, and the unit reps gives 5 reps.
        text = if (TextUtils.isEmpty(unit)) amount.toString() else "$amount $unit"
    }

    fun setAmount(amount: Int) {
        this.amount = if (amount < 0) 0 else amount
        updateText()
    }

    fun setUnit(unit: String) {
        this.unit = unit
        updateText()
    }
}
