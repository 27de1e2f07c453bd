/*
 * Shows the detail screen of one workout plan definition, identified by a local id and a date read
 * from the launching intent. The activity is the view of WorkoutDetailPresenter. onCreate injects
 * dependencies and hands itself to the presenter, and onResume subscribes to sync-finished events
 * and asks the presenter to load data. The presenter then calls back into the show and hide
 * methods here to fill the list, title, cover image, buttons and menu flags. Subscriptions are
 * collected in presenter.subscriptions and cleared in onPause. Results from screens opened from
 * here come back through onActivityResult, which feeds selected users to a pending closure, closes
 * after a deletion, or passes a result upward.
 */
package velrato.android.virtuagym.presentation.screen.workout.detail.view

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager

import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.conversion.DateFormatter
import velrato.android.common.domain.model.user.UserWeight
import velrato.android.common.extensions.hide
import velrato.android.common.extensions.hideView
import velrato.android.common.extensions.ioToMainSingle
import velrato.android.common.extensions.onClick
import velrato.android.common.extensions.removeAnimations
import velrato.android.common.extensions.show
import velrato.android.common.extensions.subscribeOnSuccess
import velrato.android.common.presentation.adapter.ListItem
import velrato.android.common.presentation.widget.button.BrandAwareRaisedButton
import velrato.android.common.presentation.widget.dialog.DialogFactory
import velrato.android.common.presentation.widget.dialog.base.OkCancelDialog
import velrato.android.common.presentation.widget.dialog.becomepro.BecomeProController
import velrato.android.common.presentation.widget.dialog.loading.LoadingDialog
import velrato.android.common.presentation.widget.fab.BrandAwareFab
import velrato.android.ui.activity.presentation.screen.workout.detail.model.WorkoutDetailActivityItem
import velrato.android.ui.activity.presentation.widget.activity.listitem.ActivityListItem
import velrato.android.ui.activity.presentation.widget.activity.listitem.ActivityListItemViewHolderBuilder
import velrato.android.ui.activity.presentation.widget.activity.listitem.linked.LinkedActivitiesItemViewHolder
import velrato.android.ui.activity.presentation.widget.activity.listitem.linked.LinkedActivitiesListItem
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.screen.diary.overview.model.DiaryModifiedActivitiesData
import velrato.android.virtuagym.presentation.screen.workout.detail.presenter.WorkoutDetailPresenter
import velrato.android.virtuagym.presentation.screen.workout.detail.presenter.WorkoutDetailPresenterDeleteWorkoutSubscriptionClosure
import velrato.android.virtuagym.presentation.screen.workout.detail.presenter.WorkoutDetailPresenterOnDuplicateButtonClickedSubscriptionClosure
import velrato.android.virtuagym.presentation.screen.workout.detail.presenter.WorkoutDetailPresenterOnFabButtonClickedClosure
import velrato.android.virtuagym.presentation.screen.workout.detail.presenter.WorkoutDetailPresenterOnScheduleButtonClickedClosure
import velrato.android.virtuagym.presentation.screen.workout.detail.presenter.WorkoutDetailPresenterSubscribeToOnSyncFinishedClosure
import velrato.android.virtuagym.presentation.widget.headerimageview.DimensionRatio
import velrato.android.virtuagym.presentation.widget.headerimageview.HeaderImageViewActivity
import velrato.android.virtuagym.pro.sportgooi.R

import javax.inject.Inject

/**
 * Serves as the click listener for both plain activity rows and rows holding linked activities.
 * Both paths open the tapped item read-only through the presenter.
 */
class WorkoutDetailActivity : HeaderImageViewActivity(), WorkoutDetailPresenter.View,
        ActivityListItemViewHolderBuilder.OnItemClickedListener<WorkoutDetailActivityItem>,
        LinkedActivitiesItemViewHolder.OnItemClickedListener<WorkoutDetailActivityItem, LinkedActivitiesListItem<WorkoutDetailActivityItem>> {

    /**
     * Injected in onCreate by the activity component; reading any of these four fields before that
     * throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var presenter: WorkoutDetailPresenter

    @Inject
    lateinit var dialogFactory: DialogFactory

    @Inject
    lateinit var becomeProController: BecomeProController

    @Inject
    lateinit var dateFormatter: DateFormatter

    /**
     * Holds the dialog from the most recent showLoading so hideLoading can dismiss it; while it is
     * null, hideLoading does nothing.
     */
    private var loadingDialog: LoadingDialog? = null

    /**
     * Created in setupViews, so showItems relies on setupViews having run first.
     */
    private lateinit var adapter: WorkoutDetailAdapter

    /**
     * Menu visibility flags read by onPrepareOptionsMenu. All start false, so the edit, duplicate
     * and delete items stay hidden until the presenter calls the matching view methods, and this
     * class only ever sets them to true.
     */
    private var editMenuVisible = false
    private var duplicateMenuVisible = false
    private var deleteMenuVisible = false

    override fun showLinkedActivitiesWarning() {
        // Only makes the action button visible; its text is set separately by showScheduleButton
        // or showScheduledState.
        findViewById<BrandAwareRaisedButton>(R.id.action_button).show()
    }

    override val dimensionRatio: DimensionRatio
        get() = DimensionRatio.FOUR_BY_THREE

    /**
     * Wires both scheduling controls. For premium users without credits, each control stores a
     * closure in presenter.onUserWeightsSelected and opens the client picker, and onActivityResult
     * later invokes that closure with the chosen users. Otherwise each control schedules for the
     * current user's own weight straight away.
     */
    override fun loadContent() {
        inflateButton(R.layout.workout_detail_button_layout)

        findViewById<BrandAwareRaisedButton>(R.id.action_button).onClick {
            if (presenter.isPremiumUserWithoutCredits) {
                presenter.onUserWeightsSelected = WorkoutDetailPresenterOnScheduleButtonClickedClosure(presenter)
                presenter.navigator.openSelectCoachClient()
            } else {
                // A workout spanning several days goes through the scheduling flow, while a
                // single-day workout is created directly.
                if (presenter.result.hasMultipleDays) {
                    presenter.startScheduleWorkout(listOf(presenter.userDetails.userWeight))
                } else {
                    presenter.createScheduledWorkout(listOf(presenter.userDetails.userWeight))
                }
            }
        }
        // For non-pro users the whole button container is hidden, though the click handler above
        // stays attached.
        if (!userDetails.isPro) {
            findViewById<ConstraintLayout>(R.id.button_container).hideView()
        }

        // Unlike the action button, the FAB always goes through startScheduleWorkout, whatever the
        // number of days.
        findViewById<BrandAwareFab>(R.id.fab_button).onClick {
            if (presenter.isPremiumUserWithoutCredits) {
                presenter.onUserWeightsSelected = WorkoutDetailPresenterOnFabButtonClickedClosure(presenter)
                presenter.navigator.openSelectCoachClient()
            } else {
                presenter.startScheduleWorkout(listOf(presenter.userDetails.userWeight))
            }
        }
    }

    override fun setupViews() {
        // The activity is passed twice: once as listener for plain rows through the builder, and
        // once as listener for linked-activity rows.
        adapter = WorkoutDetailAdapter(
                ActivityListItemViewHolderBuilder<WorkoutDetailActivityItem>().apply {
                    onItemClickedListener = this@WorkoutDetailActivity
                }, this@WorkoutDetailActivity)

        listView.apply {
            layoutManager = LinearLayoutManager(this@WorkoutDetailActivity, LinearLayoutManager.VERTICAL, false)
            // Qualified with the activity because inside apply the bare name adapter would resolve
            // to the RecyclerView's own adapter property.
            adapter = this@WorkoutDetailActivity.adapter
            removeAnimations()
        }
    }

    override fun showUpgradeScreen() {
        // If the controller reports that pro is required, the translation of the message type is
        // handed to the pro-features screen.
        val listener = object : BecomeProController.Listener {
            override fun onProRequired(becomeProMessageType: BecomeProController.BecomeProMessageType) {
                presenter.navigator.openProFeatures(becomeProMessageType.translation)
            }
        }
        becomeProController.showClubUserBecomeProDialog(
                BecomeProController.BecomeProMessageType.WORKOUT_CREATE, listener)
    }

    override fun hideReadOnlyState() {
        findViewById<ImageView>(R.id.pro_icon).hide()
    }

    override fun showDeleteDialog() {
        val dialog = dialogFactory.getPromptDialog(R.string.dialog_workout_confirm_delete_title,
                R.string.dialog_workout_confirm_delete_message)
        // Cancel only cancels the dialog. OK deletes the loaded plan definition through
        // ioToMainSingle, delivers success to the delete closure and registers the subscription so
        // onPause can clear it. The dialog is dismissed at once, without waiting for the delete.
        dialog.setListener(object : OkCancelDialog.Listener {
            override fun onCancelClicked(dialog: Dialog?) {
                dialog?.cancel()
            }

            override fun onOkClicked(dialog: Dialog?) {
                val subscription = presenter.planDefinitionDataMapper.delete(presenter.result.planDefinition)
                        .ioToMainSingle()
                        .subscribeOnSuccess(WorkoutDetailPresenterDeleteWorkoutSubscriptionClosure(presenter))
                presenter.subscriptions.add(subscription)

                dialog?.dismiss()
            }
        })
        dialog.show()
    }

    override fun hideScheduleButton() {
        // Typed as View so the view extension is the one called
        val fabButton: View = findViewById<BrandAwareFab>(R.id.fab_button)
        fabButton.hide()
    }

    /**
     * Position indexes the linked row's own items list, not the adapter; tapping the third linked
     * activity opens item.items[2].
     */
    override fun onItemClicked(item: LinkedActivitiesListItem<WorkoutDetailActivityItem>, position: Int) {
        presenter.openReadOnlyWorkout(item.items[position])
    }

    /**
     * Today keeps the base label, which depends on coaching features. Tomorrow and yesterday get
     * their own strings. Any other date is formatted with the _1_JAN pattern and inserted into the
     * short add-to-date string.
     */
    override fun showScheduleButton() {
        val startDate = this.startDate
        var buttonText = if (userDetails.hasCoachingFeatures()) {
            resources.getString(R.string.add_to_today)
        } else {
            resources.getString(R.string.start_workout)
        }
        // For example, a start date three days ahead fails the today, tomorrow and yesterday
        // checks and ends in the formatted-date branch, so the coaching check above only decides
        // the label for today.
        if (!startDate.isToday) {
            if (startDate.isTomorrow) {
                buttonText = resources.getString(R.string.add_to_tomorrow)
            } else if (startDate.isYesterday) {
                buttonText = resources.getString(R.string.add_to_yesterday)
            } else {
                val dateString = dateFormatter.formatLocalDate(DateFormatter.DateFormat._1_JAN, startDate)
                buttonText = resources.getString(R.string.add_to_date_short, dateString)
            }
        }

        findViewById<BrandAwareRaisedButton>(R.id.action_button).text = buttonText
    }

    override fun showCoverImage(imageUrl: String) {
        loadCoverImage(imageUrl, R.drawable.workout_fallback_image)
    }

    override fun showItems(items: List<ListItem>) {
        adapter.setItems(items)
    }

    override fun hideLoading() {
        loadingDialog?.dismiss()
    }

    override fun showLoading() {
        // Each call replaces loadingDialog, so hideLoading dismisses only the dialog from the
        // latest call.
        loadingDialog = dialogFactory.getLoadingDialog(resources.getString(R.string.assigning_workout))
        loadingDialog?.show()
    }

    override val startDate: Timestamp
        get() {
        // Read from the intent on every access. Without the extra, it falls back to the current
        // time, so each read then returns a slightly later moment.
        val startDateMillis = intent.getLongExtra(EXTRA_SELECTED_DATE,
                System.currentTimeMillis())
        return Timestamp.Factory.fromMillis(startDateMillis)
    }

    override val planDefinitionLocalId: Long
        get() {
        // Defaults to 0 when the extra is absent; onRestoreInstanceState writes the saved value
        // back so recreation keeps the id.
        return intent.getLongExtra(EXTRA_PARAM_PLAN_DEFINITION_LOCAL_ID, 0)
    }

    override fun onPlanDefinitionCreated(localId: Long) {
        // The 6 is passed through unchanged to the diary data together with the new plan id.
        // DiaryModifiedActivitiesData has no field for the new plan definition id, so only the date and view type go back.
        val diaryData = DiaryModifiedActivitiesData(startDate, 6)

        // The result travels in the activity's own launching intent, so the date and plan id
        // extras it already carries go back too.
        intent.putExtra(EXTRA_DIARY_MODIFIED_DATA, diaryData)
        setResult(Activity.RESULT_OK, intent)
        // Calls super.finish rather than this class's finish, so the slide-out transition is
        // skipped.
        super.finish()
    }

    override fun refreshMenu() {
        // invalidateOptionsMenu makes the system call onPrepareOptionsMenu again, which reads the
        // flag just set; this method reveals only the duplicate item.
        duplicateMenuVisible = true
        invalidateOptionsMenu()
    }

    override fun showLinkedContentNotice() {
        // Its only effect is to reveal the delete menu item.
        deleteMenuVisible = true
        invalidateOptionsMenu()
    }

    override fun showNoPlanWarning() {
        // Its only effect is to reveal the edit menu item.
        editMenuVisible = true
        invalidateOptionsMenu()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The three request-code checks are independent ifs, so each result is tested against all
        // of them in turn.
        super.onActivityResult(requestCode, resultCode, data)
        // Users picked to assign the workout to
        if (requestCode == 14 && resultCode == Activity.RESULT_OK) {
            val extraSelectedUsers = "extra_selected_users"
            if (data != null && data.hasExtra(extraSelectedUsers)) {
                // The extra is cast to List<UserWeight> without checking element types; the safe
                // call does nothing when loadContent stored no closure.
                val selectedUserWeights = data.getSerializableExtra(extraSelectedUsers) as List<UserWeight>
                presenter.onUserWeightsSelected?.invoke(selectedUserWeights)
            }
        }

        if (requestCode == REQUEST_CODE_EDIT_WORKOUT && resultCode == Activity.RESULT_OK) {
            val extraWorkoutDeleted = "extra_workout_deleted"
            if (data != null && data.hasExtra(extraWorkoutDeleted)) {
                val workoutDeleted = data.getBooleanExtra(extraWorkoutDeleted, false)
                if (workoutDeleted) {
                    // presenter.view is this activity, set in onCreate, so the overridden finish
                    // with its slide transition runs.
                    presenter.view.finish()
                }
            }
        }

        // Pass the result through and close without animation
        if (requestCode == 22 && resultCode == Activity.RESULT_OK && data != null) {
            setResult(Activity.RESULT_OK, data)
            super.finish()
            // super.finish bypasses this class's finish, so its slide animation does not replace
            // the zero transition.
            overridePendingTransition(0, 0)
        }
    }

    override fun onItemClicked(item: WorkoutDetailActivityItem) {
        presenter.openReadOnlyWorkout(item)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to come before the next line, because presenter is lateinit; the view must
        // also be set before onResume calls loadData.
        Injector.getActivityComponent(this).injectWorkoutDetailActivity(this)
        presenter.view = this
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_workout_details_custom, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.menu_delete -> {
                presenter.view.showDeleteDialog()
                true
            }
            R.id.menu_duplicate -> {
                // Counts existing workouts first and hands the count to the duplicate closure.
                val subscription = presenter.workoutInteractor.countWorkouts()
                        .subscribeOnSuccess(WorkoutDetailPresenterOnDuplicateButtonClickedSubscriptionClosure(presenter))
                presenter.subscriptions.add(subscription)
                true
            }
            R.id.menu_edit -> {
                // Requires the loaded plan definition to have a local id; the !! throws
                // NullPointerException otherwise.
                presenter.navigator.openWorkoutEditor(presenter.result.planDefinition.localId!!,
                        presenter.view.startDate)
                true
            }
            else -> super.onOptionsItemSelected(item)
        }

    }

    override fun onPause() {
        super.onPause()
        // Clears the subscriptions added in onResume and by the menu and dialog actions; onResume
        // adds the sync subscription again each time.
        presenter.subscriptions.clear()
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        // Runs after each invalidateOptionsMenu, so items appear as soon as their flag turns true.
        menu.findItem(R.id.menu_edit).isVisible = editMenuVisible
        menu.findItem(R.id.menu_duplicate).isVisible = duplicateMenuVisible
        menu.findItem(R.id.menu_delete).isVisible = deleteMenuVisible
        return super.onPrepareOptionsMenu(menu)
    }

    /**
     * The date and plan id are copied back into the intent before super runs, because
     * startDate and planDefinitionLocalId read only the intent; after recreation they
     * then return the saved values rather than the defaults.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        val startDateMillis = savedInstanceState.getLong(EXTRA_SELECTED_DATE)
        val planDefinitionLocalId = savedInstanceState.getLong(EXTRA_PARAM_PLAN_DEFINITION_LOCAL_ID)
        intent.putExtra(EXTRA_SELECTED_DATE, startDateMillis)
        intent.putExtra(EXTRA_PARAM_PLAN_DEFINITION_LOCAL_ID, planDefinitionLocalId)
        super.onRestoreInstanceState(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        // Every resume both re-subscribes to sync completion and reloads, so returning from
        // another screen refreshes the content.
        presenter.subscriptions.add(presenter.syncBus.subscribeSyncFinished(
                WorkoutDetailPresenterSubscribeToOnSyncFinishedClosure(presenter)))
        presenter.loadData()
    }

    public override fun onSaveInstanceState(outState: Bundle) {
        // Stores the values as read now, including the current-time fallback. A recreated screen
        // therefore keeps that same date instead of taking a new current time.
        outState.putLong(EXTRA_SELECTED_DATE, startDate.timeInMillis)
        outState.putLong(EXTRA_PARAM_PLAN_DEFINITION_LOCAL_ID, planDefinitionLocalId)
        super.onSaveInstanceState(outState)
    }

    override fun setTitle(title: String) {
        // Writes the same title to both the header image and the toolbar.
        setImageTitle(title)
        setToolbarTitle(title)
    }

    override fun showReadOnlyState() {
        findViewById<ImageView>(R.id.pro_icon).show()
    }

    override fun showErrorMessage(count: Int) {
        // The count both selects the plural form of workout_assigned_successfully and fills its
        // placeholder; a count of 3 picks the plural form and shows 3.
        Toast.makeText(this,
                resources.getQuantityString(R.plurals.workout_assigned_successfully, count, count),
                Toast.LENGTH_LONG).show()
    }

    override fun showUnscheduledState() {
        findViewById<BrandAwareFab>(R.id.fab_button).show()
    }

    override fun showScheduledState() {
        findViewById<BrandAwareRaisedButton>(R.id.action_button).setText(R.string.plan_this_workout)
    }

    override fun finish() {
        // Every close through this method, including presenter.view.finish, plays the
        // slide-out-to-right transition; the paths that call super.finish directly skip it.
        super.finish()
        overridePendingTransition(R.anim.push_in_from_background_right, R.anim.push_out_to_right)
    }

    /**
     * Keys shared by the launching intent, the getters above and the save and restore pair;
     * REQUEST_CODE_EDIT_WORKOUT is matched in onActivityResult.
     */
    companion object {
        const val EXTRA_SELECTED_DATE = "extra_selected_date"
        const val EXTRA_PARAM_PLAN_DEFINITION_LOCAL_ID = "extra_plan_definition_local_id"
        const val EXTRA_DIARY_MODIFIED_DATA = "extra_diary_modified_data"
        const val REQUEST_CODE_EDIT_WORKOUT = 16
    }
}
