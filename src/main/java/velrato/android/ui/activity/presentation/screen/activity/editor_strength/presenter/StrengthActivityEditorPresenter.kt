/*
 * Drives the strength-activity editor screen by reading and replacing the set list of
 * activityInfo.activity and pushing each change to mView. The view's selected set index acts as
 * the cursor: reps and weight edits go through getCurrentSet and updateSet, which rebuilds the
 * list and re-renders it, while selectOrAddSet appends a set when the cursor is past the end.
 * mView and activityInfo must be assigned before any method runs. Every path that reads activity
 * uses !!, so it must not be null.
 */
package velrato.android.ui.activity.presentation.screen.activity.editor_strength.presenter

import velrato.android.activity_core.domain.model.activity.set.SetType
import velrato.android.activity_core.domain.model.activity.set.StrengthSet
import velrato.android.activity_core.domain.model.activitydefinition.ActivityDefinition
import velrato.android.activity_core.domain.model.activityinfo.ActivityCalorieCalculator
import velrato.android.activity_core.domain.model.activityinfo.ActivityInfo
import velrato.android.common.data.unit.Weight
import velrato.android.common.data.unit.WeightUnit
import velrato.android.common.presentation.base.Presenter
import velrato.android.common.presentation.resource.ResourceRetriever
import velrato.android.ui.activity.presentation.screen.activity.editor_strength.view.StrengthActivityEditorView
import javax.inject.Inject
import kotlin.math.max

class StrengthActivityEditorPresenter @Inject constructor() : Presenter() {

    @Inject
    lateinit var resourceRetriever: ResourceRetriever

    @Inject
    lateinit var weightUnit: WeightUnit

    @Inject
    lateinit var activityCalorieCalculator: ActivityCalorieCalculator

    lateinit var mView: StrengthActivityEditorView
    lateinit var activityInfo: ActivityInfo

    fun renderActivity() {
        mView.setTitle(activityInfo.definition.name)

        // Sets
        val activity = activityInfo.activity!!
        mView.showSets(activity.sets, activity.setType)
        if (isWeightEnabled()) {
            mView.showWeightColumn()
        } else {
            mView.hideWeightColumn()
        }
        // Runs after showSets so the view's current selection is checked against the list. A
        // selection past the end, such as index 0 on an empty list, appends a set here.
        selectOrAddSet(mView.getSelectedSetIndex())

        when (activityInfo.activity!!.setType) {
            SetType.REPS -> mView.showSetTypeSelection(0)

            SetType.SECONDS -> mView.showSetTypeSelection(1)
        }
        updateCurrentSetView()

        // Uses the set count after selectOrAddSet may have added one.
        updateDeleteVisibility(activityInfo.activity!!.sets.size)
    }

    /**
     * Weight editing is enabled only when both the view offers a weight input and the activity
     * definition uses weights.
     */
    fun isWeightEnabled(): Boolean {
        return mView.isWeightInputAvailable() && activityInfo.definition.usesWeights
    }

    /**
     * Rebuilds the list with newSet at setIndex. Each later set whose weight value equals the
     * edited set's old value gets newSet's weight. Only the value is compared, not the unit, and
     * the matching sets need not be adjacent. For example, weights 20, 20, 25, 20 with index 1 set
     * to 30 become 20, 30, 25, 30. Sets before setIndex are never changed.
     */
    fun updateSet(setIndex: Int, newSet: StrengthSet) {
        val activity = activityInfo.activity!!

        // Make sure later sets with the same weight keep the same weight
        val sets = mutableListOf<StrengthSet>()
        // Used only after the edited index has overwritten it, because index > setIndex is false
        // until then.
        var weightAtSetBeforeEdit = Weight(0.0f, WeightUnit.KG)
        for ((index, set) in activity.sets.withIndex()) {
            val isEditedSet = index == setIndex
            val isLaterSetWithSameWeight = index > setIndex && set.weight.value == weightAtSetBeforeEdit.value

            if (isEditedSet) {
                weightAtSetBeforeEdit = set.weight
                sets.add(newSet)
            } else if (isLaterSetWithSameWeight) {
                sets.add(StrengthSet(set.amount, newSet.weight, set.setType, set.restAfterSet))
            } else {
                sets.add(set)
            }
        }
        activity.sets = sets

        mView.showSets(activity.sets, activity.setType)
    }

    fun getCurrentSet(): StrengthSet {
        val selectedSetIndex = mView.getSelectedSetIndex()
        val sets = activityInfo.activity!!.sets
        return if (selectedSetIndex < sets.size) {
            sets[selectedSetIndex]
        } else {
            // A cursor past the end gets a placeholder with amount 0 and weight 0 in the injected
            // unit. The placeholder is not added to the list.
            StrengthSet(0, Weight(0.0f, weightUnit), activityInfo.activity!!.setType, activityInfo.getSetDuration(selectedSetIndex))
        }
    }

    fun setReps(reps: Int) {
        val setType = activityInfo.activity!!.setType

        val isReps = setType == SetType.REPS
        val isSeconds = setType == SetType.SECONDS
        // REPS accepts 1 to 225 and SECONDS accepts 1 to 900. For example, 300 is valid for
        // SECONDS but shows the too-high message for REPS.
        val isRepsTooHigh = (isReps && reps > 225) || (isSeconds && reps > 900)
        val isRepsTooLow = (isReps && reps < 1) || (isSeconds && reps < 1)

        if (isRepsTooHigh) {
            mView.showRepsTooHigh()
        } else if (isRepsTooLow) {
            mView.showRepsTooLow()
        } else {
            val selectedSetIndex = mView.getSelectedSetIndex()

            val set = getCurrentSet()
            val newSet = StrengthSet(reps, set.weight, set.setType, set.restAfterSet)

            updateSet(selectedSetIndex, newSet)
        }
    }

    /**
     * Uses the same 0 to 999.9 range as the row's text watcher. The set keeps the unit of its
     * existing weight, and only the number changes.
     */
    fun setWeight(weight: Float) {
        if (weight > 999.9f) {
            mView.showWeightTooHigh()
        } else if (weight < 0f) {
            mView.showWeightTooLow()
        } else {
            val selectedSetIndex = mView.getSelectedSetIndex()

            val set = getCurrentSet()
            val newSet = StrengthSet(set.amount, Weight(weight, set.weight.unit), set.setType, set.restAfterSet)

            updateSet(selectedSetIndex, newSet)
        }
    }

    /**
     * An index inside the list selects that set and scrolls to it. An index at or past the end
     * appends one set, however far past the end it is, and selects the last set.
     */
    fun selectOrAddSet(setIndex: Int) {
        val activity = activityInfo.activity!!
        if (setIndex >= activity.sets.size) {
            var lastSet: StrengthSet? = null
            if (activity.sets.isNotEmpty()) {
                lastSet = activity.sets[activity.sets.size - 1]
            }

            if (lastSet != null) {
                // Appends the existing last set again, so the new set repeats its amount, weight,
                // type and rest.
                activity.sets = activity.sets + lastSet
                activity.markModified()
            } else {
                // With no sets yet, the new set takes the first preset size and a rest of
                // getSetDuration(0). Its weight is 10 in the injected unit for definitions that
                // use weights, and 0 otherwise.
                val presetSize = ActivityDefinition.presetSizes[0]

                // Default weight for definitions that use weights
                val presetWeight = if (activityInfo.definition.usesWeights) 10f else 0f

                val weight = Weight(presetWeight, weightUnit)
                val restAfterSet = activityInfo.getSetDuration(0)
                val newSet = StrengthSet(presetSize, weight, activity.setType, restAfterSet)
                activity.sets = activity.sets + newSet
                activity.markModified()
            }

            mView.showSets(activity.sets, activity.setType)

            val setsCount = activity.sets.size
            // The list is never empty after an append, so this always selects the newly added set.
            val newSelectedSetIndex = max(0, setsCount - 1)
            mView.selectSet(newSelectedSetIndex)
            updateDeleteVisibility(setsCount)
        } else {
            mView.selectSet(setIndex)
            mView.scrollToSelectedSet()
        }

        updateCurrentSetView()
    }

    /**
     * The delete button is hidden for zero or one set, so the last remaining set cannot be deleted
     * from the screen.
     */
    fun updateDeleteVisibility(sets: Int) {
        if (sets <= 1) {
            mView.hideDeleteButton()
        } else {
            mView.showDeleteButton()
        }
    }

    /**
     * Refreshes the input area for the selected set. It chooses the reps or seconds input from the
     * set's type and always shows the amount and weight, even when the weight inputs are then
     * hidden.
     */
    fun updateCurrentSetView() {
        val currentSet = getCurrentSet()

        when (currentSet.setType) {
            SetType.REPS -> mView.showRepsInput()

            SetType.SECONDS -> mView.showSecondsInput()
        }

        mView.showAmount(currentSet.amount)

        mView.showWeight(currentSet.weight)

        if (isWeightEnabled()) {
            mView.showWeightInputs()
            mView.showWeightUnitLabel()
        } else {
            mView.hideWeightInputs()
            mView.hideWeightUnitLabel()
        }
    }
}
