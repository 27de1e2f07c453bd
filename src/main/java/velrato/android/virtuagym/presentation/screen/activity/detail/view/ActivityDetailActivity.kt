/*
 * Shows one workout activity's details: its name, muscle groups, equipment grid, demo video,
 * difficulty, notes and past entries, and lets the user pick a planned date or open an editor for
 * the recorded data. The launching intent carries a local id, a definition remote id and a flow
 * config, which the activity reads lazily and exposes to the presenter as view properties. The
 * presenter drives the screen by calling the View methods, and results from the editor return
 * through onActivityResult into the presenter. Injection must run before any injected field is
 * used, and the presenter's view must be set before its startup coroutine launches.
 */
package velrato.android.virtuagym.presentation.screen.activity.detail.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem

import androidx.recyclerview.widget.GridLayoutManager

import velrato.android.activity_core.domain.model.activity.Activity
import velrato.android.activity_core.domain.model.activitydefinition.ActivityDefinition
import velrato.android.activity_core.domain.model.activityeditabledata.ActivityEditableData
import velrato.android.activity_core.domain.model.activityeditabledata.ActivityFlowConfig
import velrato.android.activity_core.domain.model.activityinfo.ActivityInfo
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.conversion.DateFormatter
import velrato.android.common.domain.model.difficulty.Difficulty
import velrato.android.common.domain.model.user.UserWeight
import velrato.android.common.extensions.applyStatusBarInset
import velrato.android.common.extensions.gone
import velrato.android.common.extensions.invisible
import velrato.android.common.extensions.setToolbarElevationOnScroll
import velrato.android.common.extensions.showBottomSheet
import velrato.android.common.extensions.visible
import velrato.android.common.presentation.base.BaseActivity
import velrato.android.common.presentation.widget.dialog.DialogFactory
import velrato.android.common.presentation.widget.dialog.becomepro.BecomeProController
import velrato.android.logging.Logger
import velrato.android.ui.activity.presentation.screen.activity.detail.presenter.ActivityDetailPresenter
import velrato.android.ui.activity.presentation.screen.activity.detail.presenter.ActivityDetailPresenterOnActivityDataModifiedClosure
import velrato.android.ui.activity.presentation.screen.activity.detail.presenter.ActivityDetailPresenterOnViewCreatedClosure
import velrato.android.ui.activity.presentation.screen.activity.detail.view.ActivityDetailEquipmentAdapter
import velrato.android.ui.activity.presentation.screen.activity.detail.view.ActivityDetailEquipmentItem
import velrato.android.ui.activity.presentation.screen.activity.editor.presenter.ActivityEditorPresenter
import velrato.android.ui.activity.presentation.widget.monthcalendar.MonthCalendarBottomSheetFragment
import velrato.android.ui.activity.presentation.widget.video.activity.view.IActivityVideoView
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.navigation.Navigator
import velrato.android.virtuagym.presentation.screen.activity.editor.view.ActivityEditorActivity
import velrato.android.virtuagym.pro.sportgooi.R

import app.activitydetail.actions.ActivityDataUpdateRunnable
import app.activitydetail.actions.ActivityDetailClickListener

import kotlinx.android.synthetic.main.activity_activity_detail.*
import kotlinx.coroutines.launch

import javax.inject.Inject

/**
 * Acts as the presenter's View; several overrides do something other than their names suggest, so
 * check each body before relying on a name.
 */
class ActivityDetailActivity : BaseActivity(), ActivityDetailPresenter.View {

    /**
     * All injected fields stay unset until the injector call in onCreate; touching them earlier
     * throws UninitializedPropertyAccessException.
     */
    @Inject lateinit var presenter: ActivityDetailPresenter
    @Inject lateinit var navigator: Navigator
    @Inject lateinit var userDetails: UserDetails
    @Inject lateinit var becomeProController: BecomeProController
    @Inject lateinit var dateFormatter: DateFormatter
    @Inject lateinit var equipmentAdapter: ActivityDetailEquipmentAdapter
    @Inject lateinit var dialogFactory: DialogFactory

    /**
     * Read by onPrepareOptionsMenu to show or hide the instructions item; only
     * showDefinitionActive and hideDefinitionActive change it.
     */
    private var showInstructionsMenu = false

    /**
     * Read from the intent on first access; -1 when the extra is absent, which makes startTime
     * non-positive and skips the exit animation in showEmptyState.
     */
    private val activityLocalIdLazy: Lazy<Long> = lazy {
        intent.getLongExtra(EXTRA_ACTIVITY_LOCAL_ID, -1)
    }

    /**
     * Exposed as endTime; -1 when the intent has no such extra.
     */
    private val activityDefinitionRemoteIdLazy: Lazy<Long> = lazy {
        intent.getLongExtra(EXTRA_ACTIVITY_DEFINITION_REMOTE_ID, -1)
    }

    /**
     * The cast fails if the extra is missing, so any intent for this screen must carry a flow
     * config; createIntent always adds one. The same object is reused for the whole lifetime, so
     * changes made to it later persist.
     */
    private val flowConfigLazy: Lazy<ActivityFlowConfig> = lazy {
        intent.getSerializableExtra(EXTRA_FLOW_CONFIG) as ActivityFlowConfig
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_activity_detail)
        Injector.getActivityComponent(this).injectActivityDetailActivity(this)

        setSupportActionBar(toolbar)
        toolbar.applyStatusBarInset()
        scroll_view.setToolbarElevationOnScroll(toolbar)
        setSystemUI(BaseActivity.SystemUiDisplayOptions.WHITE_STATUSBAR_LIGHT_TRANSPARENT_NAV)
        setNavigationBarColor(R.color.white_fifty_percent_alpha, screen_container)
        // Equipment items are laid out two per row.
        equipment_list.layoutManager = GridLayoutManager(this, 2)
        equipment_list.adapter = equipmentAdapter

        // Each listener gets this activity and an integer code; the same listener class serves the
        // action button, FAB, note areas and the personal note container.
        action_button.setOnClickListener(ActivityDetailClickListener(this, 4))

        // The action button stays hidden unless the user is a local coach client.
        if (!userDetails.isLocalCoachClient) {
            action_button.invisible()
        }

        fab_button.setOnClickListener(ActivityDetailClickListener(this, 1))

        add_note_container.setOnClickListener(ActivityDetailClickListener(this, 3))

        // Assigned before the branch below and before the coroutine starts, since both call back
        // through presenter.view.
        presenter.view = this
        // An unset duration gives the toolbar a cancel icon through showTitleField; otherwise
        // hideLoading gives it a back arrow.
        if (presenter.isDurationUnset) {
            presenter.view.showTitleField()
        } else {
            presenter.view.hideLoading()
        }
        presenter.scope.launch(block = ActivityDetailPresenterOnViewCreatedClosure(presenter))
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflates into the toolbar rather than into the menu passed in.
        toolbar.inflateMenu(R.menu.menu_activity_detail)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        menu.findItem(R.id.menu_item_instructions).isVisible = showInstructionsMenu

        return super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_item_instructions -> {
                // Pro-only definitions for non-pro users lead to hideCalendar, which shows the
                // become-pro dialog; everyone else goes through updateActivityDefinition, which
                // opens the instructions screen.
                if (presenter.activityDefinition.isProOnly && !presenter.userDetails.isPro) {
                    presenter.view.hideCalendar()
                } else {
                    presenter.view.updateActivityDefinition(presenter.activityDefinition)
                }
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        presenter.trackScreenView()
        // Rebound on each resume; onPause stops the video countdown.
        video.bindListener(
            listener = object : IActivityVideoView.Listener {
                override fun onBecomeProRequested(type: BecomeProController.BecomeProMessageType) {
                    presenter.navigator.openPro(type.translation)
                }
            }
        )
    }

    override fun onPause() {
        super.onPause()
        video.stopCountdown()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        when (requestCode) {
            // Cancelled results or a null intent are ignored in both branches.
            EDIT_DIFFICULTY_REQUEST -> if (intent != null && resultCode == RESULT_OK) {
                val selectedUserWeights = intent.getSerializableExtra(
                    "extra_selected_users"
                ) as List<UserWeight>
                // Mutates the shared flow config in place, then showEditableData sets the result
                // and closes this screen.
                presenter.view.flowConfig.userWeights = selectedUserWeights
                presenter.view.showEditableData(presenter.activityEditableData)
            }
            REQUEST_ACTIVITY_DATA -> if (intent != null && resultCode == RESULT_OK) {
                // The key must match the one the editor writes; showEditableData writes the same
                // key for callers of this screen.
                val newEditableData = intent.getSerializableExtra(
                    "extra_editable_data") as ActivityEditableData
                presenter.activityEditableData = newEditableData
                // Reruns the presenter's data-modified flow on its own scope with the replaced
                // data.
                presenter.scope.launch(
                    block = ActivityDetailPresenterOnActivityDataModifiedClosure(presenter)
                )
            }
            else -> super.onActivityResult(requestCode, resultCode, intent)
        }
    }

    override fun showAdvancedOptions() {
        fab_button.show()
    }

    override fun showTitleField() {
        displayCancel(toolbar)
    }

    override fun hideLoading() {
        displayBackArrow(toolbar)
    }

    override fun showNameField() {
        personal_note_container.visible()
    }

    override fun hideDurationPicker() {
        personal_note_edit.gone()
    }

    override fun showFlowTitleField() {
        personal_note_edit.visible()
        personal_note_container.setOnClickListener(ActivityDetailClickListener(this, 0))
    }

    override fun hideFlowActions() {
        personal_note_container.gone()
    }

    override fun showDurationHint() {
        // For example, a plannedFor of tomorrow gives add_to_tomorrow, a date next month gives
        // add_to_date_short filled with the date formatted as _1_JAN, and a null plannedFor gives
        // add_activity.
        val dateText = flowConfig.plannedFor?.let {
            when {
                it.isToday -> resources.getString(R.string.add_to_today)
                it.isTomorrow -> resources.getString(R.string.add_to_tomorrow)
                it.isYesterday -> resources.getString(R.string.add_to_yesterday)
                else -> resources.getString(
                    R.string.add_to_date_short,
                    dateFormatter.formatLocalDate(DateFormatter.DateFormat._1_JAN, it)
                )
            }
        } ?: resources.getString(R.string.add_activity)

        action_button.text = dateText
        action_button.visible()
    }

    override fun showEditableDataDetails(editableData: ActivityEditableData) {
        strength_data_collection.visible()
        // Posted so the runnable runs later on the UI thread, after the container has been made
        // visible; code 0 here and 1 in showReadOnlyData.
        strength_data_collection.post(
            ActivityDataUpdateRunnable(this, editableData, 0)
        )
    }

    override fun showEditableData(editableData: ActivityEditableData) {
        // Writes the data into this activity's own intent and returns that intent as the result
        // before closing.
        intent.putExtra("extra_editable_data", editableData)
        setResult(RESULT_OK, intent)
        showEmptyState()
    }

    override fun showReadOnlyData(editableData: ActivityEditableData) {
        cardio_data_collection.visible()
        cardio_data_collection.post(
            ActivityDataUpdateRunnable(this, editableData, 1)
        )
    }

    override fun showEmptyState() {
        // Calls super.finish directly because the overridden finish calls showEmptyState, which
        // would otherwise recurse.
        super.finish()
        // A positive local id (startTime) selects the slide-out-to-right transition; -1 keeps the
        // default.
        if (startTime > 0) {
            overridePendingTransition(
                R.anim.push_in_from_background_right,
                R.anim.push_out_to_right
            )
        }
    }

    override fun hideAllFields() {
        add_note_container.visible()
    }

    override fun hideErrorState() {
        // Opens coach-client selection only for users with coaching features; called from the date
        // picker when notes are allowed.
        if (userDetails.hasCoachingFeatures()) {
            navigator.openSelectCoachClient()
        }
    }

    override fun showHistory() {
        pro_only_label.visible()
    }

    override fun hideHistory() {
        pro_only_label.gone()
    }

    override fun showInputField(
        selectedInputFieldType: ActivityEditorPresenter.InputFieldType,
        setPosition: Int,
        editableData: ActivityEditableData
    ) {
        // Uses REQUEST_ACTIVITY_DATA so the edited data comes back through the second branch of
        // onActivityResult.
        startActivityForResult(
            ActivityEditorActivity.createIntent(
                this,
                selectedInputFieldType,
                setPosition,
                editableData
            ),
            REQUEST_ACTIVITY_DATA
        )
    }

    override fun hideEmptyDescription() {
        add_note_container.gone()
    }

    override fun setTitleText(title: String?) {
        personal_note_text.text = title
    }

    override fun setTitleRes(titleRes: Int) {
        // Shows the resource text as a message dialog instead of setting a title.
        dialogFactory.getMessageDialogFromResource(titleRes).show()
    }

    override fun hideDescriptionField() {
        workout_note_container.gone()
    }

    override fun showDescriptionField() {
        workout_note_container.visible()
    }

    override fun showDescriptionPlaceholder() {
        workout_note_edit.visible()
        workout_note_container.setOnClickListener(ActivityDetailClickListener(this, 2))
    }

    override fun hideDescription() {
        workout_note_edit.gone()
    }

    override fun setDescription(description: String?) {
        workout_note_text.text = description
    }

    override fun setDifficulty(difficulty: Difficulty) {
        level_value.text = resources.getText(difficulty.titleResId)
    }

    override fun setName(name: String) {
        toolbar.title = name
    }

    override fun setEquipment(equipmentItems: List<ActivityDetailEquipmentItem>) {
        // The list is submitted even when empty so the adapter clears its old items.
        if (equipmentItems.isEmpty()) {
            equipment_divider.gone()
        } else {
            equipment_divider.visible()
        }
        equipmentAdapter.submitList(equipmentItems)
    }

    override fun hideHistoryActivities() {
        history_divider.gone()
        history_widget.gone()
    }

    override fun showHistoryActivities(
        editableData: ActivityEditableData,
        listOfActivities: List<Activity>
    ) {
        history_divider.visible()
        history_widget.visible()
        history_widget.showHistory(editableData, listOfActivities)
    }

    override fun showNoHistory() {
        pro_only_label.visible()
    }

    fun showPlannedForDatePicker() {
        // Falls back to the current time when no date is planned yet.
        val date = flowConfig.plannedFor ?: Timestamp.now()
        val monthFragment = MonthCalendarBottomSheetFragment.newInstanceAsDatePicker(date) { newDate ->
            presenter.activityEditableData.flowConfig.plannedFor = newDate
            // When notes are allowed, hideErrorState may open coach-client selection; otherwise
            // the data is returned and the screen closes.
            if (presenter.view.flowConfig.allowsNotes) {
                presenter.view.hideErrorState()
            } else {
                presenter.view.showEditableData(presenter.activityEditableData)
            }
        }
        monthFragment.showBottomSheet(screen_container)
    }

    override fun showExternalOrigin(sourceIcon: Int, sourceName: Int) {
        external_source_image.setImageResource(sourceIcon)
        external_source_image.visible()
        external_source_name.setText(sourceName)
        external_source_name.visible()
    }

    override fun hideCalendar() {
        // The dialog's listener sends the user to the pro screen with the message type's
        // translation.
        val becomeProRequiredListener = object : BecomeProController.Listener {
            override fun onProRequired(messageType: BecomeProController.BecomeProMessageType) {
                navigator.openPro(messageType.translation)
            }
        }
        becomeProController.showClubUserBecomeProDialog(
            BecomeProController.BecomeProMessageType.ACTIVITY_INSTRUCTIONS,
            becomeProRequiredListener)
    }

    override fun showDefinitionActive() {
        showInstructionsMenu = true
        // Makes the system call onPrepareOptionsMenu again so the flag takes effect.
        invalidateOptionsMenu()
    }

    override fun hideDefinitionActive() {
        showInstructionsMenu = false
        invalidateOptionsMenu()
    }

    override fun showActivityInfo(activityInfo: ActivityInfo) {
        // Plays with a countdown and without heart rate; the countdown is stopped in onPause.
        video.playActivity(
            activityInfo = activityInfo,
            withCountdown = true,
            withHeartRate = false
        )
    }

    override fun setActivityDefinition(activityDefinition: ActivityDefinition) {
        muscles_widget.presenter.showActivityMuscleGroups(activityDefinition)
        primary_muscle_groups.text = activityDefinition.primaryMuscleGroups
        // With no secondary groups, their views are hidden and the primary heading switches to the
        // generic muscle groups title.
        if (activityDefinition.secondaryMuscleGroups.isNullOrEmpty()) {
            secondary_muscle_title.gone()
            secondary_muscle_groups.gone()
            primary_muscle_title.text = resources.getString(R.string.muscle_groups_title)
        } else {
            secondary_muscle_groups.text = activityDefinition.secondaryMuscleGroups
        }
    }

    override fun finish() {
        // activityEditableData is lateinit and may not be set yet
        val data = try {
            presenter.activityEditableData
        } catch (e: UninitializedPropertyAccessException) {
            null
        }
        // Returns no data when it was never set, the duration is unset, or the activity has a
        // positive definition remote id; for example, data with definitionRemoteId 0 and a set
        // duration is returned as RESULT_OK.
        if (data == null || presenter.isDurationUnset || data.activity.definitionRemoteId > 0) {
            presenter.view.showEmptyState()
        } else {
            presenter.view.showEditableData(data)
        }
        // Reached after either branch, so super.finish also runs after the call already made
        // inside showEmptyState.
        super.finish()
    }

    override fun updateActivityDefinition(activityDefinition: ActivityDefinition) {
        navigator.openActivityInstructions(activityDefinition)
    }

    /**
     * Maps to the local id extra, not a time value.
     */
    override val startTime: Long
        get() = activityLocalIdLazy.value

    /**
     * Maps to the definition remote id extra.
     */
    override val endTime: Long
        get() = activityDefinitionRemoteIdLazy.value

    override val flowConfig: ActivityFlowConfig
        get() = flowConfigLazy.value

    companion object {
        private const val EXTRA_ACTIVITY_LOCAL_ID = "extra_activity_local_id"
        private const val EXTRA_ACTIVITY_DEFINITION_REMOTE_ID = "extra_activity_definition_remote_id"
        private const val EXTRA_FLOW_CONFIG = "extra_activity_flow_config"
        /**
         * Request codes select the onActivityResult branch; an unknown code goes to the base
         * class.
         */
        private const val REQUEST_ACTIVITY_DATA = 29
        private const val EDIT_DIFFICULTY_REQUEST = 14

        fun createIntent(
            context: Context,
            activityLocalId: Long,
            activityDefinitionRemoteId: Long,
            config: ActivityFlowConfig
        ): Intent {
            // Logs the screen and both ids before building the intent.
            Logger.logWithTag("ActivityDetail", "Screen")
            Logger.logWithTag("$activityLocalId", "ActivityLocalId")
            Logger.logWithTag("$activityDefinitionRemoteId", "ActivityDefinitionRemoteId")

            // Extra keys must match the ones the lazy properties read, and the flow config is
            // required by flowConfigLazy's cast.
            val activityDetailIntent = Intent(context, ActivityDetailActivity::class.java)
            activityDetailIntent.putExtra(EXTRA_ACTIVITY_LOCAL_ID, activityLocalId)
            activityDetailIntent.putExtra(
                EXTRA_ACTIVITY_DEFINITION_REMOTE_ID,
                activityDefinitionRemoteId
            )
            activityDetailIntent.putExtra(EXTRA_FLOW_CONFIG, config)
            return activityDetailIntent
        }
    }
}
