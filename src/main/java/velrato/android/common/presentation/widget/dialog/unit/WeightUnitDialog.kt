/*
 * Offers kilograms or pounds as radio choices, checks the current WeightUnit in setupContent and
 * reports the picked unit to the listener.
 */
package velrato.android.common.presentation.widget.dialog.unit

import android.content.Context

import velrato.android.common.data.unit.WeightUnit
import velrato.android.common.presentation.widget.dialog.base.RadioGroupDialog
import velrato.android.virtuagym.pro.sportgooi.R

class WeightUnitDialog(
    context: Context,
    private val selectedUnit: WeightUnit,
    private val listener: WeightSelectedListener
) : RadioGroupDialog(context), RadioGroupDialog.Listener {

    /**
     * Row order follows this list: the labels, the selected index and the checked position all
     * index into it.
     */
    private val units = listOf(
        WeightUnit.KG,
        WeightUnit.LBS
    )

    private fun Context.getItems() = units.map { getString(it.nameResId) }.toList()

    init {
        super.setTitle(R.string.settings_label_option_weight_unit)
        super.setListener(this)
    }

    override fun getRadioItems() = context.getItems()

    override fun onItemSelected(index: Int) {
        listener.onWeightUnitSelected(units[index])
    }

    override fun setupContent() {
        super.setupContent()
        // This gives -1 if selectedUnit is neither KG nor LBS.
        val position = units.indexOf(selectedUnit)
        setCheckedItem(position)
    }

    interface WeightSelectedListener {
        fun onWeightUnitSelected(weightUnit: WeightUnit)
    }
}
