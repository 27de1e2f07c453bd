/*
 * Copies one value from the selected set to every set when the apply-to-all button is pressed: the
 * weight number when the selection is on weight, otherwise the amount. The sets are changed in
 * place, and then the strength set view is rebound from the presenter's data.
 */
package velrato.android.virtuagym.presentation.screen.activity.editor.view

import android.view.View
import velrato.android.common.data.unit.Weight

class ActivityEditorActivityInitApplyToAllSetsButtonClosure(private val activity: ActivityEditorActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        val presenter = activity.presenter
        val selectionState = presenter.selectionState
        // With no selection nothing changes and the view is not rebound.
        if (selectionState != null) {
            val editableData = presenter.activityEditableData
            editableData.sets.let {
                val weightsOnly = selectionState.weightSelected
                // An out-of-range setIndex leaves every set unchanged, but the view is still
                // rebound.
                it.getOrNull(selectionState.setIndex)?.let { firstSet ->
                    for (set in it) {
                        if (weightsOnly) {
                            // Only the number is copied and each set keeps its own unit, so a
                            // source value of 20 becomes 20 in every set's unit, with no
                            // conversion.
                            set.weight = Weight(firstSet.weight.value, set.weight.unit)
                        } else {
                            set.amount = firstSet.amount
                        }
                    }
                }
            }
            presenter.view.bindStrengthSets(presenter.activityEditableData)
        }
    }
}
