/*
 * Forwards taps on a player page's strength sets to the page presenter, opening the SET or REST
 * input field at the tapped index. Adding a set builds edited data with one extra set and passes
 * it to showInputField rather than assigning it here.
 */
package velrato.android.virtuagym.presentation.screen.activity.player.view

import velrato.android.activity_core.domain.model.activity.set.SetType
import velrato.android.activity_core.domain.model.activity.set.StrengthSet
import velrato.android.common.data.unit.Weight
import velrato.android.ui.activity.presentation.screen.activity.detail.view.StrengthSetCollectionView
import velrato.android.ui.activity.presentation.screen.activity.editor.presenter.ActivityEditorPresenter

class ActivityPlayerPageFragmentUpdateStrengthDataClosure1x1(val fragment: ActivityPlayerPageFragment) :
    StrengthSetCollectionView.Listener {
    override fun onSetClick(index: Int) {
        fragment.presenter.showInputField(
            ActivityEditorPresenter.InputFieldType.SET,
            position = index
        )
    }

    override fun onRestClick(index: Int) {
        fragment.presenter.showInputField(
            ActivityEditorPresenter.InputFieldType.REST,
            position = index
        )
    }

    override fun onAddClick() {
        val activityData = fragment.presenter.activityEditableData
        // Copy an existing set, or start from a default one
        val newSet = activityData.sets.lastOrNull()?.copy() ?: StrengthSet(
            12, Weight(0.0f, fragment.presenter.userDetails.weightUnit), SetType.REPS,
            30
        )
        // A new list is built, so the current sets list is left unmodified.
        val setsCopy = mutableListOf<StrengthSet>().apply {
            addAll(activityData.sets)
            add(newSet)
        }
        // After the add the list is never empty. With three existing sets, the new list has four
        // and the index is 3, which is the appended set.
        val newSetIndex = maxOf(0, setsCopy.size - 1)
        val newActivityData = activityData.copy(sets = setsCopy)
        fragment.presenter.showInputField(
            ActivityEditorPresenter.InputFieldType.SET,
            position = newSetIndex,
            activityEditableData = newActivityData
        )
    }
}
