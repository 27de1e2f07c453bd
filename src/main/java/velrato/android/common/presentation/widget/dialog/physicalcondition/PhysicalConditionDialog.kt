/*
 * Asks whether the user uses a wheelchair as a yes/no radio choice and reports the answer as a
 * PhysicalCondition. The dialog is its own RadioGroupDialog listener and turns the picked index
 * into a condition before calling the caller's listener.
 */
package velrato.android.common.presentation.widget.dialog.physicalcondition

import android.content.Context

import velrato.android.common.presentation.widget.dialog.base.RadioGroupDialog
import velrato.android.virtuagym.pro.sportgooi.R

class PhysicalConditionDialog(
    context: Context,
    private val selectedCondition: PhysicalCondition,
    private val listener: Listener
) : RadioGroupDialog(context), RadioGroupDialog.Listener {

    interface Listener {
        fun onConditionSelected(condition: PhysicalCondition)
    }

    init {
        super.setTitle(R.string.wheelchair_use)
        // Item order is fixed: index 0 is yes and index 1 is no, and both onItemSelected and
        // setupContent depend on it.
        this.items = listOf(context.getString(R.string.yes), context.getString(R.string.no))

        super.setListener(this)
    }

    override fun onItemSelected(index: Int) {
        val condition = if (index == 0) PhysicalCondition.WHEELCHAIR else PhysicalCondition.NORMAL
        listener.onConditionSelected(condition)
    }

    override fun setupContent() {
        super.setupContent()
        val checked = if (selectedCondition == PhysicalCondition.WHEELCHAIR) 0 else 1
        setCheckedItem(checked)
    }
}
