/*
 * Lets the user pick kilometres or miles as a radio choice and passes the picked DistanceUnit to
 * the listener. The units list drives everything: its order sets the labels, the index reported on
 * selection and the row checked at first.
 */
package velrato.android.common.presentation.widget.dialog.unit

import android.content.Context

import velrato.android.common.data.unit.DistanceUnit
import velrato.android.common.presentation.widget.dialog.base.RadioGroupDialog
import velrato.android.virtuagym.pro.sportgooi.R

class DistanceUnitDialog(
    context: Context,
    private val selectedUnit: DistanceUnit,
    private val listener: DistanceSelectedListener
) : RadioGroupDialog(context), RadioGroupDialog.Listener {

    private val units = mutableListOf(
        DistanceUnit.KM,
        DistanceUnit.MILES
    )

    /**
     * Labels are mapped in list order, so radio index i always stands for units[i].
     */
    private fun Context.getItems() = units.map { getString(it.nameResId) }.toList()

    init {
        super.setTitle(R.string.settings_label_option_distance_unit)
        super.setListener(this)
    }

    override fun getRadioItems() = context.getItems()

    override fun onItemSelected(index: Int) {
        listener.onDistanceUnitSelected(units[index])
    }

    override fun setupContent() {
        super.setupContent()
        // indexOf gives -1 when selectedUnit is not in units.
        val position = units.indexOf(selectedUnit)
        setCheckedItem(position)
    }

    interface DistanceSelectedListener {
        fun onDistanceUnitSelected(distanceUnit: DistanceUnit)
    }
}
