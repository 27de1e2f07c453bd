package velrato.android.ui.activity.presentation.screen.activity.editor_strength.view

import velrato.android.activity_core.domain.model.activity.set.SetType
import velrato.android.activity_core.domain.model.activity.set.StrengthSet
import velrato.android.common.data.unit.Weight

/**
 * The strength activity editor as its presenter drives it: a list of sets, one of them selected,
 * with inputs for the amount (reps or seconds) and the weight of the selected set.
 */
interface StrengthActivityEditorView {
    fun setTitle(title: String)

    fun showSets(sets: List<StrengthSet>, setType: SetType)
    fun getSelectedSetIndex(): Int
    fun selectSet(index: Int)
    fun scrollToSelectedSet()

    /** Selects the reps (0) or seconds (1) tab. */
    fun showSetTypeSelection(index: Int)
    fun showRepsInput()
    fun showSecondsInput()
    fun showAmount(amount: Int)
    fun showRepsTooHigh()
    fun showRepsTooLow()

    fun isWeightInputAvailable(): Boolean
    fun showWeightColumn()
    fun hideWeightColumn()
    fun showWeightInputs()
    fun hideWeightInputs()
    fun showWeightUnitLabel()
    fun hideWeightUnitLabel()
    fun showWeight(weight: Weight)
    fun showWeightTooHigh()
    fun showWeightTooLow()

    fun showDeleteButton()
    fun hideDeleteButton()
}
