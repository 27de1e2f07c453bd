/*
 * Holds the state of the activity editor and pushes changes to the editor view. A caller has to
 * assign view and activityEditableData before calling any method, since each one reads them. The
 * update methods change speed, calories or set-based calories in place and refresh the view.
 * refreshAddSetButton shows or hides the add-set control from the set count.
 */
package velrato.android.ui.activity.presentation.screen.activity.editor.presenter

import velrato.android.activity_core.domain.model.activityeditabledata.ActivityEditableData
import velrato.android.activity_core.domain.model.activityinfo.ActivityCalorieCalculator
import velrato.android.common.data.analytics.FirebaseAnalyticsInteractor
import velrato.android.common.data.unit.Energy
import velrato.android.common.data.unit.EnergyUnit
import velrato.android.common.data.unit.Velocity
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.model.difficulty.Difficulty
import velrato.android.common.presentation.base.Presenter
import javax.inject.Inject

class ActivityEditorPresenter @Inject constructor() : Presenter() {

    /**
     * The editor screen. The pre-selected set and input field come from the screen's intent and
     * decide what is focused when the editor opens.
     */
    interface View {
        val activityEditableData: ActivityEditableData
        val preSelectedSetPosition: Int
        val preSelectedInputField: InputFieldType?

        fun showCardioEditor()
        fun showStrengthEditor()
        fun loadActivityImage(activityImagePath: String?, isCardio: Boolean)
        fun setName(nameText: String)
        fun setDifficulty(difficulty: Difficulty)
        fun setAmountLabel(isTimeBased: Boolean)
        fun setInitialSliderType(isTimeBased: Boolean)
        fun focusSet(position: Int)
        fun updateCardioEditor(editableData: ActivityEditableData)
        fun bindStrengthEditor(editableData: ActivityEditableData)
        fun bindStrengthSets(editableData: ActivityEditableData)
        fun selectPersonalNote()
        fun selectDuration()
        fun selectDistance()
        fun selectSpeed()
        fun showAddSetButton()
        fun hideAddSetButton()
        fun showDistanceInputs()
        fun showSpeedInputs()
        fun showCaloriesInputs()
        fun showWorkoutNote(workoutNote: String)
        fun showPersonalNote(personalNote: String)
        fun showWeightCalculatedLabel()
        fun clearInputFocus()
        fun scrollToFocusedField(offset: Int)
        fun restoreScrollPosition()
        fun showRestSelection(position: Int)
        fun returnResult()
    }

    /**
     * Names a set by index and says whether its weight input, rather than another input, is the
     * selected one.
     */
    class SetSelectionState(val setIndex: Int, val weightSelected: Boolean)

    /**
     * currentView returns this, so it throws until the view is attached.
     */
    lateinit var view: View
    lateinit var activityEditableData: ActivityEditableData
    /**
     * This stays null until a set selection is assigned.
     */
    var selectionState: SetSelectionState? = null
    /** Whether the personal note field is shown (it has text, or the user opened it). */
    var hasPersonalNote: Boolean = false
    var isEditingSet: Boolean = false
    @Inject
    lateinit var analyticsInteractor: FirebaseAnalyticsInteractor
    @Inject
    lateinit var userDetails: UserDetails
    @Inject
    lateinit var activityCalorieCalculator: ActivityCalorieCalculator

    fun updateSpeed() {
        // Distance per second times 3600 gives a per-hour speed. For example, 10 distance units
        // over 1800 seconds gives 20.
        var speed = activityEditableData.distance.value / activityEditableData.duration.totalSeconds * 3600
        // The speed is capped at 80, so 10 units in 300 seconds (120) is stored as 80.
        if (speed > 80.0f) {
            speed = 80.0f
        }
        // The new value keeps the unit the speed already had.
        activityEditableData.speed = Velocity(speed, activityEditableData.speed.unit)
        currentView().updateCardioEditor(activityEditableData)
    }

    fun analyticsInteractor(): FirebaseAnalyticsInteractor = analyticsInteractor
    fun currentView(): View = view

    fun updateCalories(kcal: Int) {
        // Calories are capped at 5000, so 6200 becomes 5000. The !! throws if no calories are set
        // yet, whereas updateWeightCalculation falls back to KCAL.
        activityEditableData.kcal = Energy(
            Math.min(kcal, 5000),
            activityEditableData.kcal!!.unit
        )
        currentView().updateCardioEditor(activityEditableData)
    }

    fun refreshAddSetButton() {
        // Offer adding a set while below the maximum of 5 sets.
        if (activityEditableData.sets.size < 5) {
            currentView().showAddSetButton()
        } else {
            currentView().hideAddSetButton()
        }
    }

    /**
     * Weighted sets decide the calories: they are calculated again from the sets and the view
     * says so.
     */
    fun updateWeightCalculation() {
        // If any set is not weighted, the calories and the label are left unchanged.
        if (activityEditableData.allSetsWeighted()) {
            val kcal = activityCalorieCalculator.calculateCaloriesForEditableData(activityEditableData)
            // The existing energy unit is kept if there is one, and KCAL is used otherwise.
            activityEditableData.kcal = Energy(kcal, activityEditableData.kcal?.unit ?: EnergyUnit.KCAL)
            currentView().showWeightCalculatedLabel()
        }
    }

    /**
     * These are the inputs the view can ask to preselect through preSelectedInputField when the
     * editor opens.
     */
    enum class InputFieldType {
        SET,
        REST,
        NOTE,
        WORKOUT_NOTE,
        PERSONAL_NOTE,
        DISTANCE,
        SPEED,
        DURATION,
        CALORIES
    }
}
