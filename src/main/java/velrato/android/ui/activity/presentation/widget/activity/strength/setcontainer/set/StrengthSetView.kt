/*
 * Renders one strength set as an amount-with-unit text and a weight text, both inflated from a
 * layout resource into this LinearLayout. setSet is the only public entry point. It passes the
 * amount and unit to the UnitTextView and writes the weight string. It then picks one text color
 * and applies it to both child views.
 */
package velrato.android.ui.activity.presentation.widget.activity.strength.setcontainer.set

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import velrato.android.activity_core.domain.model.activity.set.StrengthSet
import velrato.android.common.data.unit.Weight
import velrato.android.virtuagym.pro.sportgooi.R

/**
 * [LinearLayout] to show the amount, unit and weight of a [StrengthSet].
 * Sets without a positive amount are shown in the disabled text color.
 */
class StrengthSetView(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {

    init {
        // Passing true attaches the inflated children to this view, which the findViewById lookups
        // in the setters rely on.
        LayoutInflater
                .from(getContext())
                .inflate(R.layout.widget_set, this, true)

        setBackgroundResource(R.drawable.set)
    }

    private fun setUnit(set: StrengthSet) {
        findViewById<UnitTextView>(R.id.set_amount).setUnit(set.setType.unit)
    }

    private fun setValue(count: Int) {
        findViewById<UnitTextView>(R.id.set_amount).setAmount(count)
    }

    private fun setWeight(weight: Weight) {
        // For example, a weight whose format() returns 12.5 and whose unit name resource reads kg
        // gives the text 12.5 kg.
        val weightUnit = resources.getString(weight.unit.nameResId)
        val weightText = "${weight.format()} $weightUnit"
        findViewById<TextView>(R.id.set_weight).text = weightText
    }

    fun setSet(set: StrengthSet) {
        setValue(set.amount)
        setUnit(set)
        setWeight(set.weight)

        var textColor = ContextCompat.getColor(context, R.color.fg_text_primary)
        // Zero or negative amounts get the disabled color, while the amount view itself shows a
        // negative amount as 0.
        if (set.amount <= 0) {
            textColor = ContextCompat.getColor(context, R.color.fg_text_disabled)
        }
        findViewById<TextView>(R.id.set_weight).setTextColor(textColor)
        findViewById<UnitTextView>(R.id.set_amount).setTextColor(textColor)
    }
}
