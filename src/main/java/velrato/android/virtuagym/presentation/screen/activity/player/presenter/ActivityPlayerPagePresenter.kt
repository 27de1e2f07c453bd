/*
 * Presents one page of the activity player by turning the loaded activity's editable data,
 * definition and history into show and hide calls on its View. The data arrives from outside:
 * something else sets activityEditableData, activityDefinition and activities, as the load closure
 * in this package does. The view must be attached, and those lateinit fields set, before any
 * method that reads them runs. onVideoOverlayClicked and updateContent check for the definition
 * first, so they may run before loading ends.
 */
package velrato.android.virtuagym.presentation.screen.activity.player.presenter

import velrato.android.activity_core.domain.model.activity.Activity
import velrato.android.activity_core.domain.model.activitydefinition.ActivityDefinition
import velrato.android.activity_core.domain.model.activityeditabledata.ActivityEditableData
import velrato.android.activity_core.domain.model.activityeditabledata.ActivityFlowConfig
import velrato.android.activity_core.domain.model.activityinfo.ActivityInfo
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.model.difficulty.Difficulty
import velrato.android.common.presentation.base.Presenter
import velrato.android.common.presentation.navigation.IProNavigator
import velrato.android.ui.activity.presentation.screen.activity.detail.model.ActivityDetailInteractor
import velrato.android.ui.activity.presentation.screen.activity.detail.view.ActivityDetailEquipmentItem
import velrato.android.ui.activity.presentation.screen.activity.editor.presenter.ActivityEditorPresenter
import velrato.android.ui.activity.presentation.widget.activity.history.ActivityHistoryInteractor
import velrato.android.virtuagym.presentation.navigation.Navigator
import javax.inject.Inject

class ActivityPlayerPagePresenter @Inject constructor() : Presenter() {

    @Inject lateinit var activityInteractor: ActivityDetailInteractor
    @Inject lateinit var activityHistoryInteractor: ActivityHistoryInteractor
    @Inject lateinit var userDetails: UserDetails
    @Inject lateinit var proNavigator: IProNavigator
    @Inject lateinit var navigator: Navigator

    /**
     * Must be assigned before any method that calls the view runs, because reading an unset
     * lateinit property throws UninitializedPropertyAccessException.
     */
    lateinit var view: View
    lateinit var activityEditableData: ActivityEditableData
    lateinit var activityDefinition: ActivityDefinition

    /** False until the page's activity definition has been loaded. */
    val hasActivityDefinition: Boolean
        get() = ::activityDefinition.isInitialized
    /**
     * Starts empty, so showActivities shows the empty state until history has been loaded.
     */
    var activities: List<Activity> = emptyList()

    /**
     * A nonzero readOnlyMessage in the view's flow config takes precedence: it goes to
     * setCurrentPosition and no field opens. Otherwise the position is passed on only when every
     * set is weighted; if any set is unweighted, -1 is passed instead, so a position of 2 becomes
     * -1.
     */
    fun showInputField(type: ActivityEditorPresenter.InputFieldType, position: Int = 0, activityEditableData: ActivityEditableData = this.activityEditableData) {
        if (view.flowConfig.readOnlyMessage != 0) {
            view.setCurrentPosition(view.flowConfig.readOnlyMessage)
        } else if (this.activityEditableData.setInfo.allSetsWeighted()) {
            view.showInputField(type, position, activityEditableData)
        } else {
            view.showInputField(type, -1, activityEditableData)
        }
    }

    /**
     * Each note action opens its field at position 0 with the stored data, under the same
     * precedence rules as showInputField.
     */
    fun onAddNoteClicked() = showInputField(ActivityEditorPresenter.InputFieldType.NOTE)

    fun onPersonalNoteClicked() = showInputField(ActivityEditorPresenter.InputFieldType.PERSONAL_NOTE)

    fun onWorkoutNoteClicked() = showInputField(ActivityEditorPresenter.InputFieldType.WORKOUT_NOTE)

    /** In a new-activity flow a tap on the video opens the activity's instructions. */
    fun onVideoOverlayClicked() {
        // A tap before loading finishes does nothing instead of throwing on the unset definition.
        if (hasActivityDefinition) {
            navigator.openActivityInstructions(activityDefinition)
        }
    }

    /**
     * Returns false only for a pro-only activity viewed by a non-pro user. It reads
     * activityDefinition directly, so calling it before loading throws.
     */
    fun hasAccess(): Boolean = !(activityDefinition.isProOnly && !userDetails.isPro)

    /**
     * Content is hidden while the edit button is updated and then shown again. The edit state is
     * skipped when no definition has been loaded yet.
     */
    fun updateContent() {
        view.hideContent()

        if (this::activityDefinition.isInitialized) {
            updateEditState(activityDefinition.isProOnly)
        }

        view.showContent()
    }

    fun showActivities() {
        // A read-only flow shows the empty state even when history entries exist.
        if (view.flowConfig.isReadOnly || activities.isEmpty()) {
            view.showEmptyActivities()
        } else {
            view.showActivities(activityEditableData, activities)
        }
    }

    fun showActivityDetails() {
        // If every set is weighted, the activity data view is used; any unweighted set selects the
        // plain details view.
        if (activityEditableData.setInfo.allSetsWeighted()) {
            view.showActivityData(activityEditableData)
        } else {
            view.showDetails(activityEditableData)
        }
    }

    fun updateViewState() {
        // The energy and speed sections are shown only when the flow allows them and is not
        // read-only.
        val config = activityEditableData.flowConfig
        val showEnergyData = config.allowsEnergy && !config.isReadOnly
        val showSpeedData = config.allowsSpeed && !config.isReadOnly

        val personalNote = activityEditableData.personalNote
        val workoutNote = activityEditableData.workoutNote
        // A non-empty workout note is shown as the name, and whether speed data is shown decides
        // which duration control appears.
        if (!workoutNote.isNullOrEmpty()) {
            view.clearTitle()
            view.showName(workoutNote)
            if (showSpeedData) {
                view.showDurationInput()
            } else {
                view.showDurationPlaceholder()
            }
        } else {
            view.hideName()
        }

        // A non-empty personal note becomes the description, and showEnergyData picks between the
        // heart-rate label and the timer info.
        if (!personalNote.isNullOrEmpty()) {
            view.hideDescription()
            view.showDescription(personalNote)
            if (showEnergyData) {
                view.showHeartRateLabel()
            } else {
                view.showTimerInfo()
            }
        } else {
            view.hideInputField()
        }

        // In Kotlin && binds tighter than ||, so the warning appears when a shown section lacks
        // its note. For example, an empty personal note with energy shown gives the warning even
        // if the workout note is set. With both notes set, or neither section shown, the extra
        // controls are hidden.
        if (personalNote.isNullOrEmpty() && showEnergyData || workoutNote.isNullOrEmpty() && showSpeedData) {
            view.showHeartRateWarning()
        } else {
            view.hideExtraControls()
        }
    }

    fun updateEditState(isProOnly: Boolean) {
        if (isProOnly) {
            view.showEditButton()
        } else {
            view.hideEditButton()
        }
    }

    /**
     * The load closure reads activityId, clubId and flowConfig to fetch the page's data, and
     * flowConfig also drives the read-only checks.
     */
    interface View {
        val activityId: Long
        val clubId: Long
        val flowConfig: ActivityFlowConfig

        fun hideProgress()
        fun showActivityDefinition(activityDefinition: ActivityDefinition)
        fun showInfo(activityInfo: ActivityInfo)
        fun showActivityInfo(activityInfo: ActivityInfo)
        fun showDuration(totalDuration: Long)
        fun showDifficulty(difficulty: Difficulty)
        fun showEditableData(activityEditableData: ActivityEditableData)
        fun showActivityData(activityEditableData: ActivityEditableData)
        fun showDetails(activityEditableData: ActivityEditableData)
        fun showInputField(type: ActivityEditorPresenter.InputFieldType, position: Int, activityEditableData: ActivityEditableData)
        fun hideInputField()
        fun showActivities(activityEditableData: ActivityEditableData, activities: List<Activity>)
        fun showEmptyState()
        fun showEmptyActivities()
        fun showContent()
        fun hideContent()
        fun showDescription(personalNote: String?)
        fun showHeartRateLabel()
        fun showName(workoutNote: String?)
        fun hideDescription()
        fun hideName()
        fun clearTitle()
        fun showTimerInfo()
        fun showDurationInput()
        fun showDurationPlaceholder()
        fun setCurrentPosition(position: Int)
        fun showExternalOrigin(iconResource: Int, nameResource: Int)
        fun showEquipment(equipment: List<ActivityDetailEquipmentItem>)
        fun showLoadedData(result: ActivityDetailInteractor.Result)
        fun showHeartRateMonitor()
        fun hideExtraControls()
        fun showHeartRateWarning()
        fun showEditButton()
        fun hideEditButton()
        fun hideError()
    }
}
