/*
 * A fragment showing one activity page inside ActivityPlayerActivity: the exercise video, an
 * equipment grid, muscle groups, notes, cardio and strength data, history and a pro-only overlay.
 * It reads its activity local id, definition remote id and flow config from the arguments set by
 * newInstance. In onCreate it is injected, and in onViewCreated it becomes the presenter's view
 * and starts the presenter's load. The presenter then drives the layout through the View
 * callbacks. Many callbacks cast the host to ActivityPlayerActivity and reach its presenter, so
 * the fragment only works inside that activity. Edits go through ActivityEditorActivity under
 * request code 29, and onActivityResult handles that code by storing the returned editable data
 * and redrawing.
 */
package velrato.android.virtuagym.presentation.screen.activity.player.view

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import velrato.android.activity_core.domain.model.activity.Activity
import velrato.android.activity_core.domain.model.activitydefinition.ActivityDefinition
import velrato.android.activity_core.domain.model.activityeditabledata.ActivityEditableData
import velrato.android.activity_core.domain.model.activityeditabledata.ActivityFlowConfig
import velrato.android.activity_core.domain.model.activityinfo.ActivityInfo
import velrato.android.common.domain.model.difficulty.Difficulty
import velrato.android.common.extensions.fadeIn
import velrato.android.common.extensions.fadeOut
import velrato.android.common.extensions.gone
import velrato.android.common.extensions.onClick
import velrato.android.common.extensions.onClickThrottled
import velrato.android.common.extensions.setupHideKeyboard
import velrato.android.common.extensions.visible
import velrato.android.common.presentation.navigation.ActivityTransition
import velrato.android.common.presentation.widget.dialog.DialogFactory
import velrato.android.common.presentation.widget.dialog.becomepro.BecomeProController
import velrato.android.ui.activity.presentation.screen.activity.detail.model.ActivityDetailInteractor
import velrato.android.ui.activity.presentation.screen.activity.detail.view.ActivityDetailEquipmentAdapter
import velrato.android.ui.activity.presentation.screen.activity.detail.view.ActivityDetailEquipmentItem
import velrato.android.ui.activity.presentation.screen.activity.editor.presenter.ActivityEditorPresenter
import velrato.android.ui.activity.presentation.widget.video.activity.view.IActivityVideoView
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.navigation.Navigator
import velrato.android.virtuagym.presentation.screen.activity.editor.view.ActivityEditorActivity
import velrato.android.virtuagym.presentation.screen.activity.player.presenter.ActivityPlayerPagePresenter
import velrato.android.virtuagym.presentation.screen.activity.player.presenter.ActivityPlayerPagePresenterLoadDataClosure
import velrato.android.virtuagym.presentation.screen.activity.player.presenter.ActivityPlayerPresenterOnSelectedActivityDataLoadedClosure
import velrato.android.virtuagym.presentation.screen.heartrate.measurement.view.HeartRateMeasurementActivity
import velrato.android.virtuagym.pro.sportgooi.R
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_activity_player_page.*
import kotlinx.coroutines.launch

/**
 * Implements the presenter's View contract; each override only toggles or fills views, or hands
 * work to the host activity, the navigator or the presenter.
 */
class ActivityPlayerPageFragment : Fragment(), ActivityPlayerPagePresenter.View {
    companion object {
        /** A page for one activity of the player, with the detail flow config shared by all pages. */
        fun newInstance(activityLocalId: Long, activityDefinitionRemoteId: Long, flowConfig: ActivityFlowConfig): ActivityPlayerPageFragment {
            val fragment = ActivityPlayerPageFragment()
            val arguments = Bundle()
            // These keys must match the ones read by the lazy properties below; a mismatch
            // silently yields the -1 defaults.
            arguments.putLong("extra_activity_local_id", activityLocalId)
            arguments.putLong("extra_activity_definition_remote_id", activityDefinitionRemoteId)
            arguments.putSerializable("extra_activity_flow_config", flowConfig)
            fragment.arguments = arguments
            return fragment
        }
    }
    @Inject
    lateinit var presenter: ActivityPlayerPagePresenter

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var dialogFactory: DialogFactory
    @Inject
    lateinit var equipmentAdapter: ActivityDetailEquipmentAdapter
    /**
     * Read lazily on first use; arguments!! throws if the fragment was created without
     * newInstance, and -1 is returned when the key is absent.
     */
    private val activityDefinitionRemoteId: Long by lazy { arguments!!.getLong("extra_activity_definition_remote_id", -1L) }
    /**
     * The presenter's clubId is served from the definition remote id argument.
     */
    override val clubId: Long
        get() = activityDefinitionRemoteId
    private val activityLocalId: Long by lazy { arguments!!.getLong("extra_activity_local_id", -1L) }
    override val activityId: Long
        get() = activityLocalId
    /**
     * Throws on first access if the argument is missing or of another type, since the cast is to a
     * non-null type.
     */
    override val flowConfig: ActivityFlowConfig by lazy { arguments!!.getSerializable("extra_activity_flow_config") as ActivityFlowConfig }
    var hasPendingChanges: Boolean = false

    /** While set, touches on the page's scroll view are swallowed (app/touch ViewTouchListener). */
    var isTouchBlocked: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before anything touches the lateinit fields; reading one earlier throws
        // UninitializedPropertyAccessException.
        Injector.getFragmentComponent(this).injectActivityPlayerPageFragment(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_activity_player_page, container, false)
    }

    override fun onResume() {
        // Each resume unpauses the video and binds a listener that forwards become-pro requests to
        // the presenter's proNavigator, using the message type's translation.
        super.onResume()
        video.presenter.setPaused(false)
        video.bindListener(object : IActivityVideoView.Listener {
            override fun onBecomeProRequested(type: BecomeProController.BecomeProMessageType) {
                presenter.proNavigator.openPro(type.translation)
            }
        })
    }

    override fun onPause() {
        // Pausing the video and stopping its countdown keeps playback from running while the page
        // is not resumed.
        super.onPause()
        video.presenter.setPaused(true)
        video.stopCountdown()
    }

    fun scrollToTop() {
        // The animated scroll may be cut short, so a posted scrollTo follows it and jumps straight
        // to the top once the queued work has run.
        scroll_view.smoothScrollTo(0, 0)
        scroll_view.post { scroll_view.scrollTo(0, 0) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Returning true while isTouchBlocked swallows the touch; otherwise the scroll view handles it.
        scroll_view.setOnTouchListener { _, _ -> isTouchBlocked }

        video.videoPrepared = true
        // Equipment items are laid out in a grid of two columns.
        equipment_list.layoutManager = GridLayoutManager(activity, 2)
        equipment_list.adapter = equipmentAdapter

        add_note_container.setOnClickListener {
            presenter.onAddNoteClicked()
        }

        // Consumes clicks so they don't reach the content below the overlay
        pro_only_overlay.onClick { }
        pro_only_overlay_button.onClick(ActivityPlayerPageFragmentInitProOverlayButtonClickListenerClosure2(this))

        // The cast requires ActivityPlayerActivity as host; its toolbar_holder view is passed to
        // the keyboard-hiding setup together with the scroll view.
        scroll_view.setupHideKeyboard((activity as ActivityPlayerActivity).findViewById<ConstraintLayout>(R.id.toolbar_holder))

        // Order matters: the view is attached first, then hideProgress wires the video overlay
        // from flowConfig, and only then is the load launched in the presenter's own coroutine
        // scope.
        presenter.view = this
        hideProgress()
        presenter.scope.launch(block = ActivityPlayerPagePresenterLoadDataClosure(presenter))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // Code 29 is the request code used in showInputField; a cancelled result or a null
            // intent leaves the current data untouched.
            29 -> {
                if (data != null && resultCode == android.app.Activity.RESULT_OK) {
                    presenter.activityEditableData = data.getSerializableExtra(
                            "extra_editable_data"
                    ) as ActivityEditableData
                    // After the editable data is replaced, the presenter redraws details, view
                    // state and activities, in that order.
                    with(presenter) {
                        showActivityDetails()
                        updateViewState()
                        showActivities()
                    }
                }
            }
            else -> {
                super.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    override fun showHeartRateWarning() {
        add_note_container.visible()
    }

    override fun showName(name: String?) {
        workout_note_text.text = name
    }

    override fun hideName() {
        workout_note_container.gone()
    }

    override fun clearTitle() {
        workout_note_container.visible()
    }

    override fun showDescription(description: String?) {
        personal_note_text.text = description
    }

    override fun hideDescription() {
        personal_note_container.visible()
    }

    override fun showDifficulty(difficulty: Difficulty) {
        // The difficulty supplies a string resource id, which is resolved against the fragment's
        // resources.
        level_value.text = resources.getText(difficulty.titleResId)
    }

    override fun hideError() {
        video.restartVideo()
    }

    override fun showInfo(activityInfo: ActivityInfo) {
        // Loads the info into the video without playing it: play is not requested, it is deferred
        // and no countdown is shown.
        video.presenter.prepareActivityInfoForPlay(activityInfo, playRequested = false, isPlayDeferred = true, showCountdown = false)
    }

    override fun showContent() {
        video.fadeInStartPauseButton()
        video.visibility = View.VISIBLE
    }

    override fun showEquipment(equipmentItems: List<ActivityDetailEquipmentItem>) {
        when {
            // For an empty equipment list the divider is hidden, but the list is still submitted,
            // so the adapter also empties.
            equipmentItems.isEmpty() -> equipment_divider.gone()
            else -> equipment_divider.visible()
        }
        equipmentAdapter.submitList(equipmentItems)
    }

    override fun showExternalOrigin(externalImageId: Int, externalNameId: Int) {
        external_source_image.setImageResource(externalImageId)
        external_source_image.visible()
        external_source_name.setText(externalNameId)
        external_source_name.visible()
    }

    override fun showActivityDefinition(activityDefinition: ActivityDefinition) {
        muscles_widget.presenter.showActivityMuscleGroups(activityDefinition)
        primary_muscle_groups.text = activityDefinition.primaryMuscleGroups
        // Without secondary groups, the secondary title and text are hidden and the primary title
        // is replaced by the general muscle groups title; otherwise only the secondary text is
        // set.
        if (activityDefinition.secondaryMuscleGroups.isNullOrEmpty()) {
            secondary_muscle_title.gone()
            secondary_muscle_groups.gone()
            primary_muscle_title.text = resources.getString(R.string.muscle_groups_title)
        } else {
            secondary_muscle_groups.text = activityDefinition.secondaryMuscleGroups
        }
    }

    override fun showEditableData(activityEditableData: ActivityEditableData) {
        (activity as ActivityPlayerActivity).presenter.playerPresenter.startPlayingActivity(
                activityEditableData.activity.localId!!
        )
    }

    override fun showInputField(
            selectedInputFieldType: ActivityEditorPresenter.InputFieldType,
            position: Int,
            data: ActivityEditableData
    ) {
        val playerActivity = activity as ActivityPlayerActivity
        // Started from the host activity rather than the fragment, with the same request code 29
        // that onActivityResult matches.
        playerActivity.startActivityForResult(
                ActivityEditorActivity.createIntent(playerActivity, selectedInputFieldType, position, data),
                29
        )
    }

    override fun showDetails(activityEditableData: ActivityEditableData) {
        cardio_data_collection.visible()
        // The view is made visible first and binding is posted to its queue, so it runs after this
        // call returns rather than during it.
        cardio_data_collection.post {
            cardio_data_collection.bindData(activityEditableData, ActivityPlayerPageFragmentUpdateCardioDataClosure1x1(this))
        }
    }

    override fun showActivityData(activityEditableData: ActivityEditableData) {
        strength_data_collection.visible()
        // Same posting order as the cardio collection, with the strength update callback.
        strength_data_collection.post {
            strength_data_collection.bindData(activityEditableData, ActivityPlayerPageFragmentUpdateStrengthDataClosure1x1(this))
        }
    }

    override fun showActivities(activityEditableData: ActivityEditableData, historyActivities: List<Activity>) {
        history_divider.visible()
        history_widget.visible()
        history_widget.showHistory(activityEditableData, historyActivities)
    }

    override fun showEmptyActivities() {
        history_divider.gone()
        history_widget.gone()
    }

    override fun showEmptyState() {
        // Fades in over 200 ms; hideContent fades it out over the same time.
        pro_only_overlay.fadeIn(200L)
    }

    override fun showEditButton() {
        pro_only_label.visible()
    }

    override fun showHeartRateLabel() {
        personal_note_edit.visible()
        personal_note_container.setOnClickListener {
            presenter.onPersonalNoteClicked()
        }
    }

    override fun showDurationPlaceholder() {
        workout_note_edit.gone()
    }

    override fun showTimerInfo() {
        personal_note_edit.gone()
    }

    override fun showDurationInput() {
        workout_note_edit.visible()
        workout_note_container.setOnClickListener {
            presenter.onWorkoutNoteClicked()
        }
    }

    override fun showDuration(activityLocalId: Long) {
        navigator.startTransitionActivity(
                Intent(navigator.activity, HeartRateMeasurementActivity::class.java)
                    .putExtra(HeartRateMeasurementActivity.EXTRA_ACTIVITY_LOCAL_ID, activityLocalId),
                ActivityTransition.PUSH_IN_FROM_RIGHT
        )
    }

    override fun hideEditButton() {
        pro_only_label.gone()
    }

    override fun hideExtraControls() {
        add_note_container.gone()
    }

    override fun hideInputField() {
        personal_note_container.gone()
    }

    override fun hideContent() {
        pro_only_overlay.fadeOut(200L)
    }

    override fun hideProgress() {
        when {
            // New flows route taps on the video overlay to the presenter; otherwise the video's
            // own controls are turned off.
            flowConfig.isNew -> video_click_overlay_override.onClick {
                presenter.onVideoOverlayClicked()
            }
            else -> video.controlsEnabled = false
        }
    }

    override fun setCurrentPosition(current: Int) {
        // The int is used as a string resource id for a message dialog, which is shown at once.
        dialogFactory.getMessageDialogFromResource(current).show()
    }

    override fun showHeartRateMonitor() {
        heart_rate_image.visible()
        // Taps are throttled to one per 1500 ms; the tap goes through presenter.view, which is
        // this fragment once onViewCreated has run, and opens heart rate measurement for the
        // current activity's local id with a push-in transition.
        heart_rate_image.onClickThrottled({
            presenter.view.showDuration(presenter.activityEditableData.activity.localId!!)
        }, 1500)
    }

    override fun showActivityInfo(activityInfo: ActivityInfo) {
        (video as IActivityVideoView)
                .playActivity(activityInfo, true, withHeartRate = false)
    }

    override fun showLoadedData(result: ActivityDetailInteractor.Result) {
        val playerActivity = activity as ActivityPlayerActivity
        // Loads can finish after the user has swiped away: if this page loads activity 7 while the
        // current page's activityId is 9, the result is dropped and the host state stays
        // untouched.
        val loadedActivityLocalId = result.editableData.activity.localId
        // Only apply the loaded data when it belongs to the page that is currently shown
        if (loadedActivityLocalId == playerActivity.currentPageFragment?.activityId) {
            val playerPresenter = playerActivity.presenter
            // The selected data and definition are stored before tracking and the title update,
            // then the done state is reset to false.
            playerPresenter.selectedActivityEditableData = result.editableData
            playerPresenter.selectedActivityDefinition = result.activityDefinition
            playerPresenter.trackSelectedActivity()
            playerPresenter.view.showTitle(result.activityDefinition.name)
            playerPresenter.updateDoneState(false)

            val controlsPresenter = playerPresenter.playerPresenter
            // While playing, the running session keeps its position; otherwise the playlist (once
            // built) is moved to the loaded activity at its first set.
            if (!controlsPresenter.activityPlayerController.playing && controlsPresenter.hasPlaylist) {
                controlsPresenter.playlist.selectItemForActivity(loadedActivityLocalId!!, 0)
                // Showing the current item right after the selection keeps the displayed info in
                // step with the new playlist position.
                controlsPresenter.showItemInfo(controlsPresenter.playlist.currentItem)
            }

            // The follow-up work for the newly selected activity runs last, in the host
            // presenter's scope, after all of its selected state has been set.
            playerPresenter.scope.launch(block = ActivityPlayerPresenterOnSelectedActivityDataLoadedClosure(playerPresenter))
        }
    }
}
