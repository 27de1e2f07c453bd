/*
 * Presenter for an activity detail screen. loadData asks the detail interactor for creation data
 * built from the view's time range and flow config, and keeps the editable data and definition in
 * lateinit fields. It then loads history, pushes name, equipment, difficulty and info to the View,
 * and calls updateEditorView, updateHeader and updateHistory in that order. The View supplies
 * startTime, endTime and flowConfig, so it must be assigned before any method runs. updateHistory
 * and trackScreenView return early while their data is unset. Editable data is kept across reloads
 * once set, while the definition is replaced on every successful load.
 */
package velrato.android.ui.activity.presentation.screen.activity.detail.presenter

import velrato.android.activity_core.domain.model.activity.Activity
import velrato.android.activity_core.domain.model.activitydefinition.ActivityDefinition
import velrato.android.activity_core.domain.model.activityeditabledata.ActivityEditableData
import velrato.android.activity_core.domain.model.activityeditabledata.ActivityFlowConfig
import velrato.android.activity_core.domain.model.activityinfo.ActivityInfo
import velrato.android.common.data.analytics.AnalyticsParameterBuilder
import velrato.android.common.data.analytics.AnalyticsParameterEvent
import velrato.android.common.data.analytics.AnalyticsScreen
import velrato.android.common.data.analytics.FirebaseAnalyticsInteractor
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.model.difficulty.Difficulty
import velrato.android.common.presentation.base.Presenter
import velrato.android.common.presentation.navigation.IProNavigator
import velrato.android.ui.activity.domain.model.activity.ExternalOriginResources
import velrato.android.ui.activity.presentation.screen.activity.detail.model.ActivityDetailInteractor
import velrato.android.ui.activity.presentation.screen.activity.detail.view.ActivityDetailEquipmentItem
import velrato.android.ui.activity.presentation.screen.activity.editor.presenter.ActivityEditorPresenter
import velrato.android.ui.activity.presentation.widget.activity.history.ActivityHistoryInteractor

import javax.inject.Inject

class ActivityDetailPresenter @Inject constructor() : Presenter() {

    /**
     * Implemented by the screen; the presenter reads its three properties on each load and input
     * request.
     */
    interface View {

        val startTime: Long

        val endTime: Long

        val flowConfig: ActivityFlowConfig

        fun hideLoading()

        fun showEmptyState()

        fun hideEmptyDescription()

        fun showEditableData(editableData: ActivityEditableData)

        fun showEditableDataDetails(editableData: ActivityEditableData)

        fun showHistoryActivities(activityEditableData: ActivityEditableData, activities: List<Activity>)

        fun showReadOnlyData(editableData: ActivityEditableData)

        fun hideHistory()

        fun showInputField(inputFieldType: ActivityEditorPresenter.InputFieldType, forcedStepSize: Int, data: ActivityEditableData)

        fun showTitleField()

        fun showFlowTitleField()

        fun setTitleText(title: String?)

        fun setTitleRes(titleRes: Int)

        fun showNameField()

        fun hideDescription()

        fun setDescription(workoutNote: String?)

        fun showDescriptionPlaceholder()

        fun showDescriptionField()

        fun updateActivityDefinition(activityDefinition: ActivityDefinition)

        fun setName(name: String)

        fun setEquipment(equipmentItems: List<ActivityDetailEquipmentItem>)

        fun setDifficulty(difficulty: Difficulty)

        fun showAdvancedOptions()

        fun showHistory()

        fun showNoHistory()

        fun hideFlowActions()

        fun setActivityDefinition(activityDefinition: ActivityDefinition)

        fun showActivityInfo(activityInfo: ActivityInfo)

        fun showDefinitionActive()

        fun hideDefinitionActive()

        fun showDurationHint()

        fun hideDescriptionField()

        fun showExternalOrigin(iconResource: Int, originResource: Int)

        fun hideDurationPicker()

        fun hideErrorState()

        fun hideCalendar()

        fun hideHistoryActivities()

        fun hideAllFields()
    }

    @Inject
    lateinit var activityInteractor: ActivityDetailInteractor

    @Inject
    lateinit var activityHistoryInteractor: ActivityHistoryInteractor

    @Inject
    lateinit var userDetails: UserDetails

    @Inject
    lateinit var navigator: IProNavigator

    @Inject
    lateinit var analyticsInteractor: FirebaseAnalyticsInteractor

    /**
     * Must be assigned before loadData or any update method runs; reading an unset lateinit throws
     * UninitializedPropertyAccessException.
     */
    lateinit var view: View

    /**
     * Set by the first successful loadData and never replaced by later loads; updateHeader,
     * updateEditorView and showInputField throw if called before then.
     */
    lateinit var activityEditableData: ActivityEditableData
    lateinit var activityDefinition: ActivityDefinition
    /**
     * Filled by loadHistoryActivities; updateHistory checks isInitialized before reading it.
     */
    lateinit var historyActivities: List<Activity>

    fun showInputField(
        type: ActivityEditorPresenter.InputFieldType,
        forcedStepSize: Int = 0,
        activityEditableData: ActivityEditableData = this.activityEditableData,
    ) {
        // A non-zero readOnlyMessage wins over every other case: the title shows that resource and
        // no input field opens.
        if (view.flowConfig.readOnlyMessage != 0) {
            view.setTitleRes(view.flowConfig.readOnlyMessage)
        } else if (this.activityEditableData.definition.hasExternalHeartRate()) {
            view.showInputField(type, forcedStepSize, activityEditableData)
        } else {
            // Without external heart rate the caller's step size is dropped; for example,
            // showInputField(type, 5) sends -1.
            view.showInputField(type, -1, activityEditableData)
        }
    }

    /**
     * Each note shows its field only when non-empty. The final branch shows the add-note button
     * only when a missing note belongs to a flow that allows energy or speed and is not read-only.
     */
    fun updateHeader() {
        val activityEditableData = this.activityEditableData
        val flowConfig = activityEditableData.flowConfig
        // True only for an energy-allowing flow that is not read-only; any read-only flow gives
        // false for both flags.
        val hidePersonalNote = flowConfig.allowsEnergy && !flowConfig.isReadOnly
        val hideWorkoutNote = flowConfig.allowsSpeed && !flowConfig.isReadOnly

        val personalNote = activityEditableData.personalNote
        val workoutNote = activityEditableData.workoutNote
        val hasPersonalNote = !personalNote.isNullOrEmpty()
        val hasWorkoutNote = !workoutNote.isNullOrEmpty()

        // A present workout note always shows its field and text; the flag then picks the
        // placeholder or hides the description.
        if (hasWorkoutNote) {
            view.showDescriptionField()
            view.setDescription(workoutNote)

            if (hideWorkoutNote) {
                view.showDescriptionPlaceholder()
            } else {
                view.hideDescription()
            }

        } else {
            view.hideDescriptionField()
        }

        if (hasPersonalNote) {
            view.showNameField()
            view.setTitleText(personalNote)

            if (hidePersonalNote) {
                view.showFlowTitleField()
            } else {
                view.hideDurationPicker()
            }

        } else {
            view.hideFlowActions()
        }

        // Because && binds tighter than ||, a missing personal note in an energy flow hides all
        // fields; with both notes present, only the empty-description hint is hidden.
        if (!hasPersonalNote && hidePersonalNote || !hasWorkoutNote && hideWorkoutNote) {
            view.hideAllFields()
        } else {
            view.hideEmptyDescription()
        }
    }

    /**
     * True when startTime is zero or negative; loadData uses it to show the duration hint.
     */
    val isDurationUnset: Boolean
        get() = view.startTime <= 0

    internal suspend fun loadData() {
        val activityCreationData = activityInteractor.createActivityData(
            view.startTime,
            view.endTime,
            view.flowConfig,
        )

        // With no creation data, only the empty state is shown and every field keeps its earlier
        // value, or stays unset.
        if (activityCreationData == null) {
            view.showEmptyState()
            return
        }

        // Only the first successful load takes editable data and shows the external-origin badge,
        // so later reloads keep the data already held.
        if (!::activityEditableData.isInitialized) {
            activityEditableData = activityCreationData.editableData
            val externalOrigin = activityEditableData.activity.externalOrigin
            if (externalOrigin != null) {
                view.showExternalOrigin(ExternalOriginResources.getIconResource(externalOrigin),
                    ExternalOriginResources.getNameResource(externalOrigin))
            }
        }

        // History is loaded before updateHistory runs at the end, so that call sees the fresh
        // list.
        loadHistoryActivities()

        // The definition is assigned before trackScreenView, which returns without an event while
        // it is unset; tracking happens only on the first load.
        if (!::activityDefinition.isInitialized) {
            activityDefinition = activityCreationData.activityDefinition
            trackScreenView()
        } else {
            activityDefinition = activityCreationData.activityDefinition
        }

        view.setEquipment(activityCreationData.equipmentItems)
        activityDefinition.let {
            view.setName(it.name)

            if (it.hasInstructions) {
                view.showDefinitionActive()
            } else {
                view.hideDefinitionActive()
            }

            if (isDurationUnset) {
                view.showDurationHint()
            }

            // Advanced options are shown only when the flow allows distance.
            if (view.flowConfig.allowsDistance) {
                view.showAdvancedOptions()
            }

            val activityInfo = ActivityInfo(
                null,
                it
            )

            view.showActivityInfo(activityInfo)

            view.setActivityDefinition(it)
            view.setDifficulty(it.difficulty)
            // Pro-only definitions show the no-history state; all others hide the history section.
            if (it.isProOnly) {
                view.showNoHistory()
            } else {
                view.hideHistory()
            }
            // Editor, header and history are refreshed in the same order used by the data-modified
            // closure.
            updateEditorView()
            updateHeader()
            updateHistory()
        }
    }

    suspend fun loadHistoryActivities() {
        // The interactor gets end time first and start time second; the result replaces any
        // earlier history list.
        historyActivities = activityHistoryInteractor.loadActivities(view.endTime, view.startTime).toList()
    }

    fun trackScreenView() {
        if (!::activityDefinition.isInitialized) return
        // Sends the media source as content type, the remote id as a string and the definition
        // name.
        val analyticsParameterBuilder = AnalyticsParameterBuilder().apply {
            addParameter(
                AnalyticsParameterEvent.CONTENT_TYPE,
                activityDefinition.getMediaSource()
            )
            addParameter(
                AnalyticsParameterEvent.CONTENT_ID,
                activityDefinition.remoteId.toString()
            )
            addParameter(
                AnalyticsParameterEvent.CONTENT_NAME,
                activityDefinition.name
            )
        }
        analyticsInteractor.trackScreenWithParameters(
            AnalyticsScreen.ACTIVITY_DETAIL,
            analyticsParameterBuilder
        )
    }

    fun updateHistory() {
        if (!::historyActivities.isInitialized) {
            // History activities haven't been loaded yet
            return
        }

        // A read-only flow or an empty list hides the history list instead of showing it.
        if (view.flowConfig.isReadOnly || historyActivities.isEmpty()) {
            view.hideHistoryActivities()
            return
        }

        view.showHistoryActivities(activityEditableData, historyActivities)
    }

    fun updateEditorView() {
        val editableData = activityEditableData

        // External heart rate selects the detailed editable view; otherwise the data is shown
        // read-only.
        if (editableData.definition.hasExternalHeartRate()) {
            view.showEditableDataDetails(editableData)
        } else {
            view.showReadOnlyData(editableData)
        }
    }
}
