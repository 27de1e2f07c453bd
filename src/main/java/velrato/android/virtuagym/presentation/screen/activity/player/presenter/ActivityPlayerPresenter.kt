/*
 * Drives the activity player screen: the view supplies the flow config and the player items, and
 * the presenter passes them to the injected controls presenter, saves edited data, sends analytics
 * and picks the completion state the view shows. Work that has to suspend is launched on the base
 * presenter's scope as separate closure objects. Each closure receives this presenter and reads or
 * writes its public state. The view and the selected editable data are lateinit and are read
 * without a check, so they must be assigned before any method that uses them runs.
 */
package velrato.android.virtuagym.presentation.screen.activity.player.presenter

import velrato.android.activity_core.domain.model.activitydefinition.ActivityDefinition
import velrato.android.activity_core.domain.model.activityeditabledata.ActivityEditableData
import velrato.android.activity_core.domain.model.activityplayeritem.ActivityPlayerItem
import velrato.android.common.data.analytics.AnalyticsParameterBuilder
import velrato.android.common.data.analytics.AnalyticsParameterEvent
import velrato.android.common.data.analytics.AnalyticsScreen
import velrato.android.common.data.analytics.FirebaseAnalyticsInteractor
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.UserDetails
import velrato.android.common.presentation.base.Presenter
import velrato.android.ui.activity.domain.model.activity.ActivityEditableDataSaveInteractor
import velrato.android.virtuagym.presentation.screen.activity.player.view.ActivityPlayerActivity
import javax.inject.Inject
import kotlinx.coroutines.launch
import velrato.android.activity_core.domain.model.activityinfo.ActivityInfo

class ActivityPlayerPresenter
@Inject
constructor() : Presenter() {

    // Must be assigned before loadPlayerItems or showCompletionState runs, because both read it
    // directly.
    lateinit var view: View

    @Inject
    lateinit var editableDataSaveInteractor: ActivityEditableDataSaveInteractor

    @Inject
    lateinit var userDetails: UserDetails

    @Inject
    lateinit var analyticsInteractor: FirebaseAnalyticsInteractor

    @Inject
    lateinit var playerPresenter: ActivityPlayerControlsPresenter

    // Guards the one-time playback start in the data-loaded closure, which sets it to true after
    // it starts playback.
    var initialTimeSet = false

    lateinit var selectedActivityEditableData: ActivityEditableData

    // Always reloads from the start index in the view's flow config, and also runs after each save
    // of edited data.
    fun loadPlayerItems() {
        val startIndex = view.flowConfig.startIndex
        playerPresenter.loadItems(startIndex, view.playerItems)
    }

    lateinit var selectedActivityDefinition: ActivityDefinition

    /** Saves the edited data, then reloads the player items. */
    fun onActivityEditableDataChanged(editableData: ActivityEditableData) {
        scope.launch(block = ActivityPlayerPresenterOnActivityEditableDataChangedClosure(this, editableData))
    }

    /** The timeline check mark was clicked after the view flipped the done flag. */
    fun onTimelineDoneClicked() {
        scope.launch(block = ActivityPlayerPresenterOnTimelineDoneClickedClosure(this))
    }

    /**
     * The playlist has ended: the done activities are stored as (or complete) the training session
     * and the view gets its guid.
     */
    fun onWorkoutPlaylistFinished(activityInfos: List<ActivityInfo>) {
        // Infos without an activity are dropped before the done filter. For example, three infos
        // where one has no activity and one is done leave one completed activity, while the
        // closure still receives all three infos.
        val completedActivities = activityInfos.mapNotNull { it.activity }.filter { it.isDone }
        scope.launch(block = ActivityPlayerPresenterOnWorkoutPlaylistFinishedClosure(this, completedActivities, activityInfos))
    }

    /** Shows the completion state for the current done flag; nothing runs when it finishes. */
    fun updateDoneState(goToNextActivity: Boolean) {
        showCompletionState(goToNextActivity, ActivityPlayerPresenterUpdateDoneStateClosure)
    }

    fun trackSelectedActivity() {
        // Nothing is tracked until a definition has been selected, and the remote id is sent as
        // text.
        if (::selectedActivityDefinition.isInitialized) {
            val definition = selectedActivityDefinition
            val parameters = AnalyticsParameterBuilder()
            parameters.addParameter(AnalyticsParameterEvent.CONTENT_TYPE, definition.getMediaSource())
            parameters.addParameter(AnalyticsParameterEvent.CONTENT_ID, definition.remoteId.toString())
            parameters.addParameter(AnalyticsParameterEvent.CONTENT_NAME, definition.name)
            analyticsInteractor.trackScreenWithParameters(AnalyticsScreen.ACTIVITY_DETAIL, parameters)
        }
    }

    fun showCompletionState(goToNextActivity: Boolean, onActivityFinished: Function0<Unit>) {
        val activity = selectedActivityEditableData.activity
        if (selectedActivityEditableData.isDone) {
            view.showCompleteDialog(goToNextActivity, onActivityFinished)
        } else {
            view.showLockedState()
        }

        val plannedFor = activity.plannedFor

        // Because && binds tighter than ||, the finished state updates when the activity is
        // planned after the end of today, or when it has any external origin. An activity planned
        // for tomorrow gets it in addition to the dialog or locked state shown above.
        if (plannedFor != null && plannedFor.isAfter(Timestamp.now().endOfDay()) || activity.externalOrigin != null) {
            view.updateFinishedState()
        }
    }

    interface View : ActivityPlayerControlsPresenter.View {
        val flowConfig: ActivityPlayerActivity.ActivityPlayerFlowConfig
        open val playerItems: List<ActivityPlayerItem>
        open val isPlayerReady: Boolean

        open fun onCurrentActivityFinished()
        override fun showLoading()
        open fun hideProgress()

        open fun setPlayerPosition(position: Int)
        open fun showCompleteDialog(goToNextActivity: Boolean, onActivityFinished: Function0<Unit>)
        open fun showLockedState()
        open fun updateFinishedState()
        open fun showBecomeProMessage(messageType: Int)
        open fun showActivityDetail(activityDefinition: ActivityDefinition)
        open fun showTitle(title: String)
    }
}
