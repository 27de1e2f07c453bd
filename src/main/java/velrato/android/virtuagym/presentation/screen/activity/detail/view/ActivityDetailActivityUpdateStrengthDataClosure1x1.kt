/*
 * Routes taps from the strength set list to the detail screen's presenter, opening the set or rest
 * input field for the tapped index. Adding a set builds a new list instead of changing the
 * presenter's data in place. It then asks the presenter to open the set editor on the new last
 * entry, passing the new data copy with it.
 */
package velrato.android.virtuagym.presentation.screen.activity.detail.view

import velrato.android.activity_core.domain.model.activity.set.StrengthSet
import velrato.android.common.data.unit.Weight
import velrato.android.ui.activity.presentation.screen.activity.detail.view.StrengthSetCollectionView
import velrato.android.ui.activity.presentation.screen.activity.editor.presenter.ActivityEditorPresenter
import kotlin.math.max

class ActivityDetailActivityUpdateStrengthDataClosure1x1(private val activity: ActivityDetailActivity) : StrengthSetCollectionView.Listener {
    override fun onSetClick(index: Int) {
        activity.presenter.showInputField(ActivityEditorPresenter.InputFieldType.SET, index)
    }

    override fun onRestClick(index: Int) {
        activity.presenter.showInputField(ActivityEditorPresenter.InputFieldType.REST, index)
    }

    override fun onAddClick() {
        // copy first set:
        val presenter = activity.presenter
        val editableData = presenter.activityEditableData
        // Copies the first set, so the new set starts with its values without sharing the same
        // object.
        val firstSet = editableData.sets.firstOrNull()?.copy()
        // With no sets yet, falls back to 12 of the activity's set type (reps or seconds), zero
        // weight in the user's unit, and 30 seconds.
        val newStrengthSet = firstSet ?: StrengthSet(12, Weight(0f, presenter.userDetails.weightUnit), editableData.setType, 30)
        val newSets = ArrayList<StrengthSet>()
        val currentEditableData = presenter.activityEditableData
        newSets.addAll(currentEditableData.sets)
        newSets.add(newStrengthSet)
        // newSets always holds at least the added set, so this is its last index; with two
        // existing sets it is 2.
        val newIndex = max(0, newSets.size - 1)

        // The presenter's current data is left unchanged here; only this copy, with the longer
        // list, goes to showInputField.
        val newActivityData = presenter.activityEditableData.copy(sets = newSets)
        presenter.showInputField(ActivityEditorPresenter.InputFieldType.SET, newIndex, newActivityData)
    }
}
