package velrato.android.ui.activity.presentation.screen.activity.editor.presenter

import velrato.android.activity_core.domain.model.activityeditabledata.ActivityEditableData
import velrato.android.activity_core.domain.model.activityinfo.ActivityCalorieCalculator
import velrato.android.common.data.analytics.FirebaseAnalyticsInteractor
import velrato.android.common.data.unit.Energy
import velrato.android.common.data.unit.Velocity
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.model.difficulty.Difficulty
import velrato.android.common.presentation.base.Presenter
import javax.inject.Inject

class ActivityEditorPresenter @Inject constructor() : Presenter() {

    interface View {

        fun setTitle(s: String)
        fun setTimeBasedVisible(isTimeBased: Boolean)

        fun updateEditableData(editableData: ActivityEditableData)
        fun finishEditing()
        fun showProgress()
        fun showSaveProgress()
        fun showNoteDialog(note: String?, isNew: Boolean)
        fun scrollToSet(index: Int)
        fun hideInputs()
        fun hideSetSelection()
        fun setMenuEnabled(b: Boolean)
        fun showAddSetOption()
        fun hideKeyboard()
        fun clearFocus()
        fun notifySetRemoved(index: Int)
        fun showDiscardDialog()
        fun showFooter(editableData: ActivityEditableData)
        fun setWorkoutNote(note: String)
        fun setNoteText(note: String)
        fun hideDistance()
        fun showDeleteConfirmation()
        fun showSetsChanged(editableData: ActivityEditableData)
        fun getSelectedSetIndex() : Int
        fun getActiveInputField(): InputFieldType?
        fun getEditableData(): ActivityEditableData
        fun showDifficulty(difficulty : Difficulty)
        fun showSetsList()
        fun showMaxSetsError()
        fun showSetsEditor()
    }

    /**
     * Records which set is being edited and whether its weight field, rather than another field,
     * is the active one.
     */
    class SetSelectionState(val setIndex: Int, val weightSelected: Boolean)

    lateinit var view: View
    lateinit var activityEditableData: ActivityEditableData
    var setSelectionState: SetSelectionState? = null
    var isEditingSet: Boolean = false
    @Inject
    lateinit var analyticsInteractor: FirebaseAnalyticsInteractor
    @Inject
    lateinit var userDetails: UserDetails
    @Inject
    lateinit var activityCalorieCalculator: ActivityCalorieCalculator

    fun updateSpeed() {
        // The distance per second is scaled by 3600 to give a rate per hour, so 10 units over 1800
        // s gives 20. A zero duration divides by zero.
        var speed = activityEditableData.distance.value / activityEditableData.duration.totalSeconds * 3600
        // The speed is capped at 80 in the same unit as the distance-per-hour result.
        if (speed > 80.0f) {
            speed = 80.0f
        }
        activityEditableData.speed = Velocity(speed, activityEditableData.speed.unit)
        currentView().updateEditableData(activityEditableData)
    }

    fun analyticsInteractor(): FirebaseAnalyticsInteractor = analyticsInteractor
    fun currentView(): View = view

    fun setKcal(kcal: Int) {
        // Calories are capped at 5000, so an input of 6200 is stored as 5000. The existing kcal
        // must be non-null, because its unit is kept.
        activityEditableData.kcal = Energy(
            Math.min(kcal, 5000),
            activityEditableData.kcal!!.unit
        )
        currentView().updateEditableData(activityEditableData)
    }

    fun refreshAddSetButton() {
        // Offer adding a set while below the maximum of 5 sets.
        if (activityEditableData.sets.size < 5) {
            currentView().showAddSetOption()
        } else {
            currentView().showMaxSetsError()
        }
    }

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
