/*
 * Runs the training-details screen for one diary day. It reads what to show (day, display state,
 * workout or single-activities item, plan instance ids) from its intent extras, and it implements
 * TrainingDetailsPresenter.View so the presenter can push titles, list items, progress, menus and
 * heart-rate states into the views. Clicks, long clicks, checkboxes, thumbnails, drags and swipes
 * on the list go to the presenter, as do menu, dialog and bottom-sheet choices, mostly through its
 * subscriptions or its coroutine scope. The intent also holds the screen's changing state: setters
 * rewrite its extras, and the save and restore callbacks carry those extras through the saved
 * bundle. Action modes are entered through setActionMode and left through restoreDefaultState,
 * which between them switch the menu, select header, bottom menu and header FAB animations.
 * Presenter subscriptions are cleared in onPause and built again in onResume.
 */
package velrato.android.virtuagym.presentation.screen.diary.detail.view

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.util.TypedValue
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.util.Pair
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import velrato.android.activity_core.domain.db.activity.ActivityTable
import velrato.android.activity_core.domain.db.activity.operation.DeleteActivitiesByRemoteActivityIdAndPlanDayInFuture
import velrato.android.activity_core.domain.model.activity.set.StrengthSet
import velrato.android.activity_core.domain.model.activityeditabledata.ActivityEditableData
import velrato.android.common.data.analytics.AnalyticsParameterBuilder
import velrato.android.common.data.analytics.AnalyticsParameterEvent
import velrato.android.common.data.analytics.AnalyticsScreen
import velrato.android.common.data.analytics.FirebaseAnalyticsInteractor
import velrato.android.common.data.db.SqlQueryBuilder
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.data.unit.Weight
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.branding.AccentColor
import velrato.android.common.domain.branding.PrimaryColor
import velrato.android.common.domain.branding.PrimaryDarkColor
import velrato.android.common.domain.conversion.DateFormatter
import velrato.android.common.domain.conversion.DimensionConverter
import velrato.android.common.extensions.addSubscription
import velrato.android.common.extensions.applySchedulers
import velrato.android.common.extensions.beGone
import velrato.android.common.extensions.beInvisible
import velrato.android.common.extensions.beVisible
import velrato.android.common.extensions.capitalize
import velrato.android.common.extensions.dpToPixels
import velrato.android.common.extensions.getNavigationBarHeight
import velrato.android.common.extensions.hidePaddingBasedOnInsets
import velrato.android.common.extensions.onClickWithDebounce
import velrato.android.common.extensions.setOnClickListenerWithDebounce
import velrato.android.common.extensions.show
import velrato.android.common.extensions.subscribeAndAdd
import velrato.android.common.extensions.subscribeOnSuccess
import velrato.android.common.extensions.subscribeSilently
import velrato.android.common.extensions.toPixels
import velrato.android.common.extensions.valueIf
import velrato.android.common.presentation.adapter.ListItem
import velrato.android.common.presentation.base.BaseActivity
import velrato.android.common.presentation.image.loader.ImageLoader
import velrato.android.common.presentation.image.loader.ImageQualityPath
import velrato.android.common.presentation.navigation.ActivityTransition
import velrato.android.common.presentation.widget.button.BrandAwareRoundedButton
import velrato.android.common.presentation.widget.dialog.DialogFactory
import velrato.android.common.presentation.widget.dialog.base.OkCancelDialog
import velrato.android.common.presentation.widget.dialog.bluetooth.RequestBluetoothEnabledDialog
import velrato.android.common.presentation.widget.loader.BrandAwareLoader
import velrato.android.common.presentation.widget.menu.BottomMenu
import velrato.android.common.presentation.widget.recyclerview.moveable.MovableItemTouchHelperCallback
import velrato.android.common.presentation.widget.recyclerviewdecoration.TrainingDetailsItemDecoration
import velrato.android.common.presentation.widget.statuslabel.StatusLabelWidget
import velrato.android.common.presentation.widget.text.CustomTypefaceSpan
import velrato.android.features.heartrate.presentation.widget.heartratebox.HeartRateBoxViewShowConnectedStateClosure
import velrato.android.features.zallafen.presentation.deviceconnection.DeviceConnectionBottomSheetFragment
import velrato.android.logging.Logger
import velrato.android.ui.activity.presentation.screen.activity.browser.view.ActivityBrowserResult
import velrato.android.ui.activity.presentation.screen.activity.diary.day.model.ActivityDiaryDayItem
import velrato.android.ui.activity.presentation.screen.activity.diary.day.view.list.ActivityDiaryDayLinkedActivitiesListeners
import velrato.android.ui.activity.presentation.screen.activity.diary.day.view.list.TrainingDetailsActivityItemViewHolderBuilder
import velrato.android.ui.activity.presentation.screen.activity.diary.day.view.list.TrainingDetailsAdapter
import velrato.android.ui.activity.presentation.screen.activity.diary.day.view.list.TrainingDetailsListItemDragTouchHelperCallback
import velrato.android.ui.activity.presentation.screen.activity.diary.day.view.list.TrainingDetailsListItemSwipeTouchHelperCallback
import velrato.android.ui.activity.presentation.screen.activity.editor.presenter.ActivityEditorPresenter
import velrato.android.ui.activity.presentation.widget.activity.listitem.ActivityActionModeViewHolder
import velrato.android.ui.activity.presentation.widget.activity.listitem.ActivityDiaryDayItemAnimator
import velrato.android.ui.activity.presentation.widget.activity.listitem.ActivityListItem
import velrato.android.ui.activity.presentation.widget.activity.listitem.ActivityListItemViewHolderBuilder
import velrato.android.ui.activity.presentation.widget.activity.listitem.button.TrainingDetailsButtonDelegateAdapter
import velrato.android.ui.activity.presentation.widget.activity.listitem.linked.CanSelectLinkedActivitiesItemViewHolder
import velrato.android.ui.activity.presentation.widget.activity.listitem.linked.LinkedActivitiesDiaryDayListItem
import velrato.android.ui.activity.presentation.widget.activity.listitem.linked.LinkedActivitiesItemViewHolder
import velrato.android.ui.activity.presentation.widget.activity.listitem.linked.LinkedActivitiesListItem
import velrato.android.ui.activity.presentation.widget.monthcalendar.MonthCalendarBottomSheetFragment
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.domain.sync.worker.FitnessSyncWorkerType
import velrato.android.virtuagym.presentation.navigation.Navigator
import velrato.android.virtuagym.presentation.screen.activity.editor.view.ActivityEditorActivity
import velrato.android.virtuagym.presentation.screen.activity.player.view.ActivityPlayerActivity
import velrato.android.virtuagym.presentation.screen.diary.detail.ActivityDiaryDayBus
import velrato.android.virtuagym.presentation.screen.diary.detail.model.ActivityDiaryDayFuturePlanDayRemoveInteractor
import velrato.android.virtuagym.presentation.screen.diary.detail.model.DeleteTrainingOption
import velrato.android.virtuagym.presentation.screen.diary.detail.presenter.TrainingDetailsPresenter
import velrato.android.virtuagym.presentation.screen.diary.detail.presenter.TrainingDetailsPresenterAddActivitiesToPlanInstanceClosure
import velrato.android.virtuagym.presentation.screen.diary.detail.presenter.TrainingDetailsPresenterAddActivitiesToSingleActivitiesClosure
import velrato.android.virtuagym.presentation.screen.diary.detail.presenter.TrainingDetailsPresenterConnectToHeartRateDeviceWithTimeoutClosure
import velrato.android.virtuagym.presentation.screen.diary.detail.presenter.TrainingDetailsPresenterDeletePlanFromAllDaysClosure
import velrato.android.virtuagym.presentation.screen.diary.detail.presenter.TrainingDetailsPresenterDeletePlanFromDayAndFutureClosure
import velrato.android.virtuagym.presentation.screen.diary.detail.presenter.TrainingDetailsPresenterMarkItemAsDoneClosure
import velrato.android.virtuagym.presentation.screen.diary.detail.presenter.TrainingDetailsPresenterMarkItemAsUndoneClosure
import velrato.android.virtuagym.presentation.screen.diary.detail.presenter.AlsoAddToFutureSubscription
import velrato.android.virtuagym.presentation.screen.diary.detail.presenter.TrainingDetailsPresenterOnConfirmDeleteOkClickedClosure
import velrato.android.virtuagym.presentation.screen.diary.detail.presenter.TrainingDetailsPresenterOnFinishClosure
import velrato.android.virtuagym.presentation.screen.diary.detail.presenter.ModifyActivityCallback
import velrato.android.virtuagym.presentation.screen.diary.detail.presenter.TrainingDetailsPresenterShowCompletedHabitDialogClosure
import velrato.android.ui.activity.presentation.screen.activity.diary.day.model.DisplayDensity
import velrato.android.virtuagym.presentation.screen.diary.detail.presenter.TrainingDetailsPresenterOnNoActivitiesDonePrimaryClickedClosure
import velrato.android.virtuagym.presentation.screen.diary.detail.presenter.TrainingDetailsPresenterOnSomeActivitiesDonePrimaryClickedClosure
import velrato.android.virtuagym.presentation.screen.diary.detail.presenter.TrainingDetailsPresenterOnSomeActivitiesDoneSecondaryClickedClosure
import velrato.android.virtuagym.presentation.screen.diary.detail.presenter.TrainingDetailsPresenterOnStopWorkoutConfirmationOkClickedClosure
import velrato.android.virtuagym.presentation.screen.diary.overview.model.DiarySingleActivitiesItem
import velrato.android.virtuagym.presentation.screen.diary.overview.model.DiaryWorkoutItem
import velrato.android.virtuagym.presentation.screen.training.summary.view.TrainingSummaryActivity
import velrato.android.virtuagym.presentation.widget.confirmationbottomsheet.BottomSheetConfirmationFragment
import velrato.android.virtuagym.presentation.widget.headerimageview.DimensionRatio
import app.appbar.detail.AppBarOffsetListener
import app.cardio.DialogShower
import app.diary.trainingdetails.TrainingDetailsClickListener
import app.diary.trainingdetails.TrainingDetailsRunnable
import app.diary.detail.TrainingDetailsAction
import app.listener.CallbackDispatcher
import app.data.rxmap.CursorQueryRunner
import app.data.rxmap.DispatchFunc1
import app.data.rxmap.SqlWhereHelper
import listeners.CheckedChangeListener
import dialogclick.DialogClickAction
import java.util.ArrayList
import java.util.Locale
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_training_details.*
import kotlinx.coroutines.launch
import rx.Single
import velrato.android.virtuagym.pro.sportgooi.R

/**
 * Serves as the presenter's view and as the listener for every list callback. In onCreate the
 * view-holder builder, the linked-activities listeners and the adapter are all handed this same
 * instance.
 */
class TrainingDetailsActivity : BaseActivity(), TrainingDetailsPresenter.View, MovableItemTouchHelperCallback.Listener,
        ActivityListItemViewHolderBuilder.OnItemClickedListener<ActivityDiaryDayItem>, TrainingDetailsActivityItemViewHolderBuilder.OnLongClickedListener,
        TrainingDetailsActivityItemViewHolderBuilder.OnThumbnailClickedListener, ActivityActionModeViewHolder.OnDragListener,
        TrainingDetailsActivityItemViewHolderBuilder.OnAdvanceStateClickedListener, ActivityListItemViewHolderBuilder.OnCheckBoxChangedListener<ActivityDiaryDayItem>,
        LinkedActivitiesItemViewHolder.OnItemClickedListener<ActivityDiaryDayItem, LinkedActivitiesDiaryDayListItem>, CanSelectLinkedActivitiesItemViewHolder.OnCheckBoxChangedListener<ActivityDiaryDayItem, LinkedActivitiesDiaryDayListItem>,
        ActivityDiaryDayLinkedActivitiesListeners.OnThumbnailClickedListener<ActivityDiaryDayItem, LinkedActivitiesDiaryDayListItem>,
        ActivityDiaryDayLinkedActivitiesListeners.OnLongClickedListener<ActivityDiaryDayItem, LinkedActivitiesDiaryDayListItem>, TrainingDetailsButtonDelegateAdapter.OnTrainingDetailsButtonClickedListener {

    @Inject lateinit var dateFormatter: DateFormatter
    @Inject lateinit var dialogFactory: DialogFactory
    @Inject lateinit var dimensionConverter: DimensionConverter
    @Inject lateinit var imageLoader: ImageLoader
    @Inject lateinit var userDetails: UserDetails
    @Inject lateinit var accentColor: AccentColor
    @Inject lateinit var primaryColor: PrimaryColor
    @Inject lateinit var primaryDarkColor: PrimaryDarkColor
    @Inject lateinit var analyticsInteractor: FirebaseAnalyticsInteractor

    /**
     * Created in onCreate before the list receives it. setItems, removeItems, updateDensity and
     * both action-mode paths all change the list through this adapter.
     */
    lateinit var adapter: TrainingDetailsAdapter
    @Inject lateinit var presenter: TrainingDetailsPresenter
    @Inject lateinit var navigator: Navigator

    /**
     * These two flags choose which menu onCreateOptionsMenu inflates. setActionMode sets one of
     * them, and restoreDefaultState clears both.
     */
    private var reorderMode = false
    private var selectMode = false
    /**
     * Changed only through the enable and disable methods below. onPrepareOptionsMenu reads them
     * to show or hide the select-activities and delete-training items.
     */
    private var canSelectActivities = false
    private var canDeleteTraining = false
    /**
     * Set by the content-state methods. While it is true, onCreateOptionsMenu inflates no normal
     * menu, so the screen shows no options.
     */
    private var noContentShown = false
    /**
     * Holds the last value passed to setSubtitleOverride. It is the final fallback for
     * trainingSessionId when neither item extra carries a session guid.
     */
    private var subtitleOverride: String? = null

    /**
     * This helper handles dragging only. onCreate builds a second ItemTouchHelper for swipes, and
     * both are attached to the same list.
     */
    private val itemTouchHelper = ItemTouchHelper(TrainingDetailsListItemDragTouchHelperCallback(this))
    /**
     * Cleared by setActionMode when the header FABs shrink to zero. restoreDefaultState sets it
     * back, either at once or through the closure that runs when the grow animation ends.
     */
    var fabsInOriginalPosition = true
    /**
     * One instance of each sheet lives for the whole activity and is shown again on each use.
     * Before each show, the methods below replace the sheet's listener or content.
     */
    private var deviceConnectionSheet = DeviceConnectionBottomSheetFragment()
    private var confirmationSheet = BottomSheetConfirmationFragment()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_training_details)

        // Injection runs after the layout is set and before setupToolbar, because setupToolbar
        // needs dateFormatter. It also has to run before any other injected field is read.
        Injector.getActivityComponent(this).injectTrainingDetailsActivity(this)

        setupToolbar()
        // SINGLE and EXTERNAL views get a 4:3 header, and every other display state gets a square
        // one. Reading state casts the intent extra to a non-null value, so EXTRA_DISPLAY_STATE
        // must be present when the activity starts.
        appbar.ratio = when (state) {
            TrainingDetailsPresenter.DisplayState.SINGLE,
            TrainingDetailsPresenter.DisplayState.EXTERNAL -> {
                DimensionRatio.FOUR_BY_THREE
            }
            else -> DimensionRatio.ONE_BY_ONE
        }
        appbar.addOnOffsetChangedListener(AppBarOffsetListener(this))
        // With both scrims transparent, collapsing the app bar paints no colour over the cover
        // image or behind the status bar.
        collapsing_toolbar.setStatusBarScrimColor(Color.TRANSPARENT)
        collapsing_toolbar.setContentScrimColor(Color.TRANSPARENT)
        select_all_checkbox.setOnCheckedChangeListener(CheckedChangeListener(this))
        // The play FAB ignores repeat taps for 2500 ms, so a quick double tap does not run its
        // handler twice.
        play_fab.setOnClickListenerWithDebounce(TrainingDetailsActivityInitPlayButtonClosure(this), 2500)
        swipe_refresh.setOnRefreshListener(CallbackDispatcher(this))
        // The list-size adjustment runs in lifecycleScope, so it is cancelled when the activity is
        // destroyed.
        lifecycleScope.launch(block = TrainingDetailsActivityFixListContentSizeClosure(this))

        // Adapter.
        val builder = TrainingDetailsActivityItemViewHolderBuilder(this, this, this, this)

        builder.setOnCheckBoxChangedListener(this)
        builder.setOnItemClickedListener(this)

        val listeners = ActivityDiaryDayLinkedActivitiesListeners(this, this,
                this, this, this)

        // The adapter gets the single-item builder, the linked-group listeners and this activity
        // as its button listener. It is built before list.adapter is assigned further down.
        adapter = TrainingDetailsAdapter(builder, listeners, this)

        list.layoutManager = LinearLayoutManager(this)
        list.setItemAnimator(ActivityDiaryDayItemAnimator())
        // The gap between items is 12 dp converted to pixels, drawn in the secondary screen
        // background colour.
        list.addItemDecoration(TrainingDetailsItemDecoration(dimensionConverter.dpToPx(12f),
                (ContextCompat.getColor(this, R.color.bg_screen_secondary))))
        // Attaching the drag helper here lets onStartDrag call itemTouchHelper.startDrag on any
        // holder from this list.
        itemTouchHelper.attachToRecyclerView(list)
        list.adapter = adapter
        list.hidePaddingBasedOnInsets()

        val swipeListener = TrainingDetailsActivityInitActivityListSwipeListenerClosure(this)
        // The swipe callback receives 72 dp in pixels together with the listener closure. The
        // listener decides what a finished swipe does.
        val swipeCallback = TrainingDetailsListItemSwipeTouchHelperCallback(this,
                dimensionConverter.dpToPx(72f),
                swipeListener)

        val swipeHelper = ItemTouchHelper(swipeCallback)

        swipeHelper.attachToRecyclerView(list)

        no_content.setContentWithAction(
                R.drawable.ic_kettlebell_toned,
                getString(R.string.activitylist_no_activities),
                getString(R.string.activitylist_no_activities_action),
                TrainingDetailsActivityInitNoContentViewClosure(this)
        )
        // The empty-state icon is 48 dp converted to pixels and is used for both width and height.
        val iconSize = 48.toPixels(this)
        no_content.setImageSize(iconSize, iconSize)
        no_content.show()

        // Outside the local-coach case, the bottom margin grows by the navigation bar height so
        // the buttons clear a transparent navigation bar.
        if (!userDetails.isLocalCoachClient) {
            val params = finish_training_button.layoutParams as FrameLayout.LayoutParams
            params.bottomMargin = getNavigationBarHeight() + params.bottomMargin
            finish_training_button.layoutParams = params
            // Both buttons receive the same LayoutParams object, so any later change to one
            // button's params also moves the other.
            training_summary_button.layoutParams = params
        }
        finish_training_button.setOnClickListener(TrainingDetailsClickListener(this, 0))
        training_summary_button.setOnClickListener(TrainingDetailsClickListener(this, 1))

        // The view is handed to the presenter last, after the adapter, list and listeners exist,
        // so any view call the presenter makes finds them ready.
        presenter.view = this
    }

    override fun onPause() {
        super.onPause()
        // Clearing here undoes everything onResume adds to presenter.subscriptions, so no
        // presenter stream stays subscribed while the screen is paused.
        presenter.subscriptions.clear()
        presenter.syncWorkerManager.enqueueUniqueSync(FitnessSyncWorkerType.ACTIVITY_DIRTY_SYNC.type)
        // After the dirty-activity sync is queued, refresh(0) runs; the same call backs the cancel
        // and done menu items.
        presenter.refresh(0)
        confirmation_view.resetView()
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        // Put the extras saved in onSaveInstanceState back on the intent.
        intent.putExtras(savedInstanceState)
        // The extras are put back on the intent before super runs. That way the getters date,
        // state and diaryWorkoutItem see the saved values, including the ones rewritten by
        // setDiaryWorkoutItem or setSubtitleOverride.
        super.onRestoreInstanceState(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()

        setSystemUI(SystemUiDisplayOptions.TRANSPARENT_STATUSBAR_LIGHT_TRANSPARENT_NAV)
        // Items reload on every resume, so changes made in the player, editor or browser screens
        // appear when the user comes back.
        presenter.loadItems(true)

        // The FAB refresh and the scroll-to-bottom bus subscription both go into
        // presenter.subscriptions. onPause clears that set, so both live only while the screen is
        // resumed.
        val fabSubscription = presenter.navigationFabInteractor.refresh().applySchedulers().subscribeSilently()
        presenter.subscriptions.add(fabSubscription)
        presenter.subscriptions.add(presenter.activityDiaryDayBus.subscribe(ActivityDiaryDayBus.requestToScrollToBottomObservable,
                TrainingDetailsAction(presenter, 0)))

        // The screen visit is tracked with two parameters: the display state's technical name and
        // the current display density's technical name.
        val builder = AnalyticsParameterBuilder()
        builder.addParameter(AnalyticsParameterEvent.CONTENT_TYPE, presenter.view.state.technicalName)
        builder.addParameter(AnalyticsParameterEvent.VIEW_MODE,
                presenter.displayDensityInteractor.getDisplayDensity().technicalName)
        presenter.analyticsInteractor.trackScreenWithParameters(AnalyticsScreen.TRAINING_DETAILS, builder)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Keep the intent extras so they can be restored later.
        outState.putAll(intent.extras)
        // The screen's state lives in intent extras, so saving all of them keeps rewritten values
        // such as the workout item and subtitle override across recreation.
        super.onSaveInstanceState(outState)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Precedence is reorder first, then select, then the normal menu. The normal menu appears
        // only when content is shown and the state is not EXTERNAL; otherwise nothing is inflated.
        if (reorderMode) {
            menuInflater.inflate(R.menu.menu_done, menu)
        } else if (selectMode) {
            menuInflater.inflate(R.menu.menu_cancel, menu)
        } else if (!noContentShown && state != TrainingDetailsPresenter.DisplayState.EXTERNAL) {
            menuInflater.inflate(R.menu.menu_training_details, menu)
        }

        return super.onCreateOptionsMenu(menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        // The done and cancel menus contain neither of these ids, so findItem returns null there
        // and the safe calls leave those menus untouched.
        val selectActivities = menu?.findItem(R.id.menu_select_activities)
        selectActivities?.isVisible = canSelectActivities

        val deleteTraining = menu?.findItem(R.id.menu_delete_training)
        deleteTraining?.isVisible = canDeleteTraining

        return super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_cancel -> presenter.refresh(0)
            R.id.menu_delete_training -> {
                // A list of choices appears only for a plan instance with more than one day. Every
                // other case goes straight to a confirmation for DELETE_THIS_DAY.
                if (presenter.hasPlanInstance() && presenter.view.diaryWorkoutItem?.planTotalDays!! > 1) {
                    val options = ArrayList<Int>()
                    // The options are built once and kept on the presenter, so later taps reuse
                    // the same list. For example, a four-day plan dated today gives: this day,
                    // today and future days, all days.
                    if (presenter.deleteOptions.isEmpty()) {
                        presenter.deleteOptions.add(DeleteTrainingOption.DELETE_THIS_DAY)
                        if (presenter.view.diaryWorkoutItem?.timestamp != null) {
                            val timestamp = presenter.view.diaryWorkoutItem?.timestamp
                            if (timestamp!!.isToday) {
                                presenter.deleteOptions.add(DeleteTrainingOption.DELETE_TODAY_AND_FUTURE_DAYS)
                            } else {
                                presenter.deleteOptions.add(DeleteTrainingOption.DELETE_THIS_DAY_AND_FUTURE_DAYS)
                            }
                        } else {
                            presenter.deleteOptions.add(DeleteTrainingOption.DELETE_THIS_DAY_AND_FUTURE_DAYS)
                        }
                        presenter.deleteOptions.add(DeleteTrainingOption.DELETE_ALL_DAYS)
                    }
                    // The dialog receives string resource ids in the same order as deleteOptions,
                    // so a clicked row's position matches its index in that list.
                    for (option in presenter.deleteOptions) {
                        options.add(option.nameResId)
                    }
                    presenter.view.showDeleteOptions(options)
                } else {
                    presenter.deleteOption = DeleteTrainingOption.DELETE_THIS_DAY
                    presenter.view.showDeleteConfirmation(presenter.deleteOption.confirmationResId)
                }
            }
            R.id.menu_done -> presenter.refresh(0)
            R.id.menu_reorder_activities -> {
                presenter.view.setActionMode(ActivityDiaryDayItem.ActionMode.REORDER)
            }
            R.id.menu_select_activities -> {
                // Select mode starts with an empty selector, and the select-all checkbox is then
                // checked through showSelectAll.
                presenter.selectInteractor.selector.reset()
                presenter.view.setActionMode(ActivityDiaryDayItem.ActionMode.SELECT)
                presenter.view.showSelectAll()
            }
            R.id.menu_training_settings -> {
                presenter.navigator.openTrainingSettings()
            }
        }

        // Every item returns false, and the superclass handler is not called for any of these ids.
        return false
    }

    /**
     * Checks run in a fixed order: pending changes return RESULT_OK, a busy heart-rate recording
     * asks for confirmation, and a ready device is shut down through a presenter coroutine. Only
     * when none of these apply does the screen close directly.
     */
    override fun finish() {
        if (presenter.hasChanges) {
            presenter.view.finishWithResult()
        } else if (presenter.isHeartRateBusy) {
            presenter.view.showStopWorkoutConfirmation()
        } else if (presenter.heartRateDeviceReady) {
            presenter.scope.launch(block = TrainingDetailsPresenterOnFinishClosure(presenter))
        } else {
            // closeScreen calls super.finish, so closing from here does not re-enter this
            // override.
            presenter.view.closeScreen()
        }
    }

    override fun disableSelectActivities() {
        canSelectActivities = false
        invalidateOptionsMenu()
    }

    override fun enableSelectActivities() {
        canSelectActivities = true
        invalidateOptionsMenu()
    }

    /**
     * The caller gets back this activity's own intent, including every extra rewritten while the
     * screen was open.
     */
    override fun finishWithResult() {
        setResult(Activity.RESULT_OK, intent)
        closeScreen()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 5) {
            // QR code scanner result.
            presenter.subscriptions.subscribeAndAdd(presenter.qrScannerResultHandler.onActivityResult(requestCode, resultCode, data))
        } else if (requestCode == REQUEST_CODE_ACTIVITY_EDITOR) {
            // The editor's result is persisted through editableDataSaveInteractor, and
            // ModifyActivityCallback handles the outcome. A cancelled editor or missing data gives
            // null, so nothing is saved.
            val result = getEditableDataResult(data, resultCode)
            result?.let {
                presenter.subscriptions.addSubscription(presenter.editableDataSaveInteractor.saveEditableData(it),
                        ModifyActivityCallback(presenter))
            }
        } else if (requestCode == REQUEST_CODE_ACTIVITY_PLAYER) {
            if (data != null && resultCode == Activity.RESULT_OK) {
                // The hard cast requires the player to return its flow config under this key
                // whenever it reports RESULT_OK with data.
                val config = data.getSerializableExtra("extra_activity_player_flow_config")
                        as ActivityPlayerActivity.ActivityPlayerFlowConfig
                val sessionGuid = config.trainingSessionGuid
                // Before the summary opens, the presenter's session is dropped and the guid is
                // stored as the subtitle override. From then on trainingSessionId returns that
                // guid when the item extras carry none.
                if (sessionGuid != null) {
                    presenter.trainingSession = null
                    presenter.view.setSubtitleOverride(sessionGuid)
                    presenter.openTrainingSessionSummary(false, AnalyticsScreen.ACTIVITY_PLAYER)
                }
            }
        } else if (requestCode == REQUEST_CODE_ADD_ITEMS) {
            if (data != null && resultCode == Activity.RESULT_OK) {
                val result = data.getSerializableExtra("extra_activity_browser_result") as ActivityBrowserResult
                // The browser's add event is tracked before the selection is processed, whichever
                // result type follows.
                result.addActionEvent?.let {
                    analyticsInteractor.trackActionWithParameters(it.event, it.parameters)
                }
                when (result.getType()) {
                    ActivityBrowserResult.Type.SINGLE_ACTIVITY -> presenter.addActivity(result.editableData!!)
                    ActivityBrowserResult.Type.MULTI_SELECT -> {
                        val selection = result.selection!!
                        // A multi-selection goes into the plan instance when one exists, otherwise
                        // into the day's single activities. Both paths run as coroutines in the
                        // presenter's scope.
                        if (presenter.hasPlanInstance()) {
                            presenter.scope.launch(
                                    block = TrainingDetailsPresenterAddActivitiesToPlanInstanceClosure(presenter, selection))
                        } else {
                            presenter.scope.launch(
                                    block = TrainingDetailsPresenterAddActivitiesToSingleActivitiesClosure(presenter, selection))
                        }
                    }
                    else -> {}
                }
            }
        } else if (requestCode == 32) {
            // Results for request code 32 skip the save step used for editor results, and the
            // returned data is added as a new activity.
            val result = getEditableDataResult(data, resultCode)
            result?.let {
                presenter.addActivity(it)
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Returns null unless the result is RESULT_OK with data present. The safe cast also gives null
     * when the extra is missing or has another type.
     */
    fun getEditableDataResult(data: Intent?, resultCode: Int): ActivityEditableData? {
        return if (data != null && resultCode == Activity.RESULT_OK) {
            data.getSerializableExtra("extra_editable_data") as? ActivityEditableData
        } else null
    }

    override fun setupToolbar() {
        // The title is Today, Yesterday or Tomorrow when the date is one of those, and a short
        // formatted date otherwise.
        val timestamp = date
        toolbar.title = when {
            timestamp.isToday -> resources.getString(R.string.today)
            timestamp.isYesterday -> resources.getString(R.string.yesterday)
            timestamp.isTomorrow -> resources.getString(R.string.tomorrow)
            else -> dateFormatter.formatLocalDate(DateFormatter.DateFormat._1_JAN, timestamp)
        }
        val statusBarParams = toolbar.layoutParams as FrameLayout.LayoutParams
        // The toolbar is pushed down by the status bar height, because onResume makes the status
        // bar transparent and the content draws beneath it.
        statusBarParams.topMargin = statusBarHeight

        toolbar.layoutParams = statusBarParams

        setSupportActionBar(toolbar)
        displayBackArrow(toolbar)
    }

    override fun onItemClicked(item: ActivityDiaryDayItem) {
        // Once anything is selected, a tap toggles that row's selection instead of opening the
        // player. Deselecting calls updateMenus directly, while selecting goes through
        // onItemSelected.
        if (presenter.hasSelection()) {
            if (item.isSelected()) {
                presenter.selectInteractor.selector.deselect(item)
                presenter.updateMenus()
            } else {
                presenter.onItemSelected(item)
            }
        } else {
            presenter.openActivityPlayer(item, false)
        }
    }

    /**
     * A long click selects the row first and then enters select mode, so the mode opens with one
     * row already selected.
     */
    override fun onLongClicked(item: ActivityDiaryDayItem) {
        presenter.onItemSelected(item)
        presenter.view.setActionMode(ActivityDiaryDayItem.ActionMode.SELECT)
    }

    override fun setActionMode(actionMode: ActivityDiaryDayItem.ActionMode) {
        // Every action mode disables pull-to-refresh, hides the up button and the done, finish and
        // summary controls, and disables the heart-rate record button. restoreDefaultState undoes
        // these steps.
        fabsInOriginalPosition = false
        swipe_refresh.isEnabled = false
        supportActionBar?.run {
            setHomeButtonEnabled(false)
            setDisplayHomeAsUpEnabled(false)
            setDisplayShowHomeEnabled(false)
        }
        activity_list_header_done_label.beGone()
        finish_training_button.beGone()
        training_summary_button.beGone()
        heart_rate_box.disableRecordButton()

        if (actionMode == ActivityDiaryDayItem.ActionMode.REORDER) {
            reorderMode = true
        } else if (actionMode == ActivityDiaryDayItem.ActionMode.SELECT) {
            toggleSelectHeader(true)
            selectMode = true
            // The bottom menu starts one full height below its resting place and slides up to 0
            // over 200 ms.
            var bottomMenuTranslationY = bottom_menu.height.toFloat()

            if (bottomMenuTranslationY == 0.0f) { // If bottom menu height isn't measured yet.
                // Fallback default 72dp.
                bottomMenuTranslationY = (dimensionConverter.dpToPx(72f) + getNavigationBarHeight()).toFloat()
            }

            // A height of 0 means the menu has not been measured yet. The fallback is 72 dp plus
            // the navigation bar height; for example, 189 px plus a 126 px bar gives a start
            // offset of 315 px.
            bottom_menu.setTranslationY(bottomMenuTranslationY)
            bottom_menu.beVisible()
            bottom_menu.animate()
                    .translationY(0f)
                    .setListener(TrainingDetailsActivityAnimateBottomMenuInClosure(this))
                    .setDuration(200)
                    .setInterpolator(DecelerateInterpolator())
                    .start()
        }

        invalidateOptionsMenu()
        // The header FABs shrink to scale 0, with no end action.
        animateHeaderFabs(0f, null)

        val layoutManager = list.layoutManager as LinearLayoutManager
        val firstVisibleItem = layoutManager.findFirstVisibleItemPosition()
        val lastVisibleItem = layoutManager.findLastVisibleItemPosition()
        // The adapter receives the visible range along with the mode, so it can treat the rows
        // currently on screen differently from the rest.
        adapter.setActionMode(actionMode, firstVisibleItem, lastVisibleItem)
    }

    /**
     * Both FABs animate together over 200 ms. The heart-rate FAB animates only when it is visible.
     * Only the play FAB's animation carries the listener closure, so onAnimationEnd depends on
     * that animation alone.
     */
    fun animateHeaderFabs(scale: Float, onAnimationEnd: (() -> Unit)?) {
        play_fab.animate()
                .scaleY(scale)
                .scaleX(scale)
                .setDuration(200)
                .setInterpolator(LinearInterpolator())
                .setStartDelay(0)
                .setListener(TrainingDetailsActivityAnimateHeaderFabsClosure(onAnimationEnd))
                .start()
        if (heart_rate_fab.visibility == View.VISIBLE) {
            heart_rate_fab.animate()
                    .scaleY(scale)
                    .scaleX(scale)
                    .setDuration(200)
                    .setInterpolator(LinearInterpolator())
                    .setStartDelay(0)
                    .start()
        }
    }

    /**
     * Example with a 500 px scroll range: the threshold is 450, an offset of 475 gives 1 - 25/50 =
     * 0.5, an offset of 500 gives 0, and any offset up to 450 gives 1. Math.max keeps the result
     * at 0 or above.
     */
    fun calculateFabScale(scrollOffset: Int): Float {
        // The fabs start shrinking once 90% of the scroll range is reached.
        val threshold = appbar.totalScrollRange * 0.9f
        val offset = scrollOffset.toFloat()
        return if (offset > threshold) {
            Math.max(0f, 1f - (offset - threshold) / (appbar.totalScrollRange - threshold))
        } else 1f
    }

    override fun moveItem(fromPosition: Int, toPosition: Int) {
        // This only tells the adapter that a row moved. The order is persisted in onDragEnded.
        adapter.notifyItemMoved(fromPosition, toPosition)
    }

    override fun showSelectAll() {
        setSelectAllChecked(true)
    }

    override fun hideSelectAll() {
        setSelectAllChecked(false)
    }

    /**
     * The checked state is applied 100 ms later on the checkbox's message queue. Changing it fires
     * the CheckedChangeListener set in onCreate, and when two calls come close together the later
     * one wins.
     */
    fun setSelectAllChecked(checked: Boolean) {
        select_all_checkbox.postDelayed({
            select_all_checkbox.isChecked = checked
        }, 100)
    }

    /**
     * Without EXTRA_TIMESTAMP each read returns the current time afresh, so the toolbar title,
     * subtitle and queries then use today.
     */
    override val date: Timestamp
        get() = intent!!.getSerializableExtra(EXTRA_TIMESTAMP) as Timestamp? ?: Timestamp.now()

    override fun getToolbarSubtitle(): String {
        // Produces the capitalized weekday form of the date followed by the lower-cased activities
        // string, joined by one space.
        val dateInfo = dateFormatter.formatLocalDate(DateFormatter.DateFormat._THURSDAY, date).capitalize()
        val activities = resources.getString(R.string.activities).toLowerCase(Locale.getDefault())
        return "$dateInfo $activities"
    }

    override val planInstanceIds: Pair<Long, Long>
        get() {
            // A workout item supplies both ids. Failing that, a positive local-id extra is paired
            // with the remote-id extra, or with 0 when that extra is absent. Anything else gives
            // (0, 0); for example, local extra 7 with no remote extra gives (7, 0).
            val item = diaryWorkoutItem
            var localId = 0L
            val remoteId: Long
            if (item != null) {
                localId = item.planInstanceLocalId
                remoteId = item.planInstanceRemoteId
            } else if (planInstanceLocalId > 0L) {
                localId = planInstanceLocalId
                remoteId = intent.getLongExtra(EXTRA_PLAN_INSTANCE_REMOTE_ID, 0L)
            } else {
                remoteId = 0L
            }

            return Pair.create(localId, remoteId)
        }

    override val diaryWorkoutItem: DiaryWorkoutItem?
        get() {
            // Returns null when the extra is missing or holds a type other than DiaryWorkoutItem,
            // instead of throwing.
            val serializable = intent.getSerializableExtra(EXTRA_DIARY_WORKOUT_ITEM)
            return if (serializable is DiaryWorkoutItem) serializable else null
        }

    override fun setDiaryWorkoutItem(item: DiaryWorkoutItem?) {
        intent.putExtra(EXTRA_DIARY_WORKOUT_ITEM, item)
    }

    fun getSingleActivitiesItemExtra(): DiarySingleActivitiesItem? {
        val serializable = intent.getSerializableExtra(EXTRA_SINGLE_ACTIVITIES_ITEM)
        return if (serializable is DiarySingleActivitiesItem) serializable else null
    }

    override val screenTitle: String
        get() {
            // Only the PLAN state with a workout item gets a title. planDayId counts from zero, so
            // planDayId 2 with day name Legs shows the capitalized day word, then 3, then ":
            // Legs". Every other case returns an empty string.
            diaryWorkoutItem?.run {
                when (state) {
                    TrainingDetailsPresenter.DisplayState.PLAN -> {
                        var title = ("${resources.getString(R.string.day).capitalize()} ${planDayId + 1}")

                        if (!dayName.isNullOrEmpty()) {
                            title += ": " + dayName
                        }

                        return title
                    }
                    else -> {
                    }
                }
            }
            return ""
        }

    override val amountOfNewActivities: Int
        get() = intent.getIntExtra(EXTRA_AMOUNT_OF_NEW_ACTIVITIES, 0)

    override val state: TrainingDetailsPresenter.DisplayState
        get() = intent.getSerializableExtra(EXTRA_DISPLAY_STATE) as TrainingDetailsPresenter.DisplayState

    override val trainingSessionId: String?
        get() = diaryWorkoutItem?.trainingSessionGuid
                ?: getSingleActivitiesItemExtra()?.trainingSessionGuid ?: subtitleOverride

    override fun setSubtitleOverride(overrideText: String?) {
        // Each item extra present is rebuilt by copying all its fields, with overrideText passed
        // in the constructor slot after activityName or planDescription. Because the result goes
        // back onto the intent, getters and saved state both see the new value.
        getSingleActivitiesItemExtra()?.let {
            intent.putExtra(EXTRA_SINGLE_ACTIVITIES_ITEM, DiarySingleActivitiesItem(
                    it.hasMenuActions,
                    it.timestamp,
                    it.amountOfActivities,
                    it.amountOfDoneActivities,
                    it.amountOfExternalActivities,
                    it.thumbs,
                    it.activityName,
                    overrideText,
                    it.trainingSessionCompleted,
                    it.hasUpdatedData,
                    it.isFullGrid,
                    it.isNewAdded))
        }
        diaryWorkoutItem?.let {
            intent.putExtra(EXTRA_DIARY_WORKOUT_ITEM, DiaryWorkoutItem(
                    it.hasMenuActions,
                    it.timestamp,
                    it.amountOfActivities,
                    it.amountOfDoneActivities,
                    it.amountOfExternalActivities,
                    it.planInstanceLocalId,
                    it.planInstanceRemoteId,
                    it.planDayId,
                    it.planName,
                    it.planThumbId,
                    it.planCurrentDay,
                    it.planTotalDays,
                    it.dayName,
                    it.planDescription,
                    overrideText,
                    it.trainingSessionCompleted,
                    it.isFullGrid,
                    it.isNewAdded))
        }
        // The field is set even when neither extra exists, so trainingSessionId still has a value
        // on screens without an item.
        subtitleOverride = overrideText
    }

    override val planInstanceRemoteId: Long
        get() = intent.getLongExtra(EXTRA_PLAN_INSTANCE_REMOTE_ID, 0)

    override val planInstanceLocalId: Long
        get() = intent.getLongExtra(EXTRA_PLAN_INSTANCE_LOCAL_ID, 0)

    override val planDayIndex: Int
        get() {
            // Falls back to day index 0 when there is no workout item.
            return diaryWorkoutItem?.planDayId ?: 0
        }

    override fun setTrainingTitle(title: String) {
        training_title.text = title
    }

    override fun setTrainingDescription(description: String) {
        training_description.text = description
        training_description.beVisible()
    }

    override fun setCoverImage(coverImageId: String) {
        // The cover uses the 800x380 workout thumbnail, centre-cropped, with a fallback
        // placeholder while it loads. The overlay is shown so the header text stays readable on
        // the image.
        imageLoader.loadThumb(coverImageId, ImageQualityPath.WORKOUT_THUMB_800_380).apply {
            placeholder(R.drawable.workout_fallback_image)
            centerCrop()
        }.into(cover_image)
        picture_overlay.beVisible()
    }

    override fun showGradientCover() {
        // Without a cover image, the header shows a left-to-right gradient from the dark primary
        // colour to the primary colour.
        val drawable = GradientDrawable(
                GradientDrawable.Orientation.LEFT_RIGHT,
                intArrayOf(primaryDarkColor.colorValue, primaryColor.getColor()))
        cover_image.setImageDrawable(drawable)
    }

    override fun setPlanDayName(title: String) {
        plan_day_name.text = title
        plan_day_name.beVisible()
    }

    override fun showCalories(kcal: Int) {
        calories_text.text = "$kcal ${resources.getString(R.string.kcal)}"
    }

    override fun showDuration(amountOfMinutes: Int) {
        // The minute count is passed twice: once to choose the plural form and once as the format
        // argument.
        duration_text.text = resources.getQuantityString(R.plurals.duration_minutes,
                amountOfMinutes, amountOfMinutes)
    }

    override fun openDiaryDay() {
        navigator.openDiaryOn(date)
    }

    override fun openActivityEditor(selectedInputFieldType: ActivityEditorPresenter.InputFieldType, selectedPosition: Int,
                                    editableData: ActivityEditableData) {
        val activityEditorIntent = ActivityEditorActivity.createIntent(this, selectedInputFieldType,
                selectedPosition, editableData)
        // The edited data returns through onActivityResult under REQUEST_CODE_ACTIVITY_EDITOR and
        // is saved there.
        startActivityForResult(activityEditorIntent, REQUEST_CODE_ACTIVITY_EDITOR)
    }

    override fun openTrainingSummary(sessionGuid: String, imageId: String, skipAnimation: Boolean,
                                     eventSource: AnalyticsScreen) {
        // The summary screen reads session guid, image id, skip-animation flag and source screen
        // from these extra keys, and it opens with a push-from-right transition.
        val summaryIntent = Intent(navigator.activity, TrainingSummaryActivity::class.java)
        summaryIntent.putExtra("extra_session_guid", sessionGuid)
        summaryIntent.putExtra("extra_image_id", imageId)
        summaryIntent.putExtra("extra_skip_animation", skipAnimation)
        summaryIntent.putExtra("extra_source_screen", eventSource)
        navigator.startTransitionActivity(summaryIntent, ActivityTransition.PUSH_IN_FROM_RIGHT)
    }

    override fun showSummaryButton() {
        training_summary_button.beVisible()
    }

    override fun showFinishButton() {
        finish_training_button.beVisible()
    }

    override fun showFinishButtonSubtitle(amountOfActivitiesDone: Int, amountOfActivitiesTotal: Int) {
        // Example: 3 of 8 done gives the button's own title, a newline, and the activities-done
        // string filled with 3/8.
        val subtitle = resources.getString(R.string.training_details_activities_done,
                "$amountOfActivitiesDone/$amountOfActivitiesTotal")
        val button = finish_training_button
        val spannable = SpannableString(button.title + "\n" + subtitle)
        val font = ResourcesCompat.getFont(button.context.applicationContext, R.font.sofia_pro_regular)!!
        // Both spans cover the newline and the
        // subtitle, so the title keeps the button's own font and size.
        spannable.setSpan(CustomTypefaceSpan(font), button.title.length, spannable.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        val subtitleSize = button.context.resources.getDimensionPixelSize(R.dimen.text_caption)
        spannable.setSpan(AbsoluteSizeSpan(subtitleSize), button.title.length, spannable.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        button.text = spannable
        // Top and bottom padding are reset so the two-line label fits inside the button.
        button.setPadding(button.paddingLeft,
                button.resources.getDimensionPixelSize(R.dimen.content_spacing),
                button.paddingRight,
                button.resources.getDimensionPixelSize(R.dimen.keyline1_minus_4dp))
    }

    override fun hideFinishButton() {
        finish_training_button.beGone()
    }

    override fun hideSummaryButton() {
        training_summary_button.beGone()
    }

    fun toggleSelectHeader(show: Boolean) {
        // Hiding the header also unchecks select-all, so the checkbox is cleared for the next time
        // select mode opens.
        if (!show) {
            setSelectAllChecked(false)
        }

        // The container becomes GONE whenever valueIf yields null for the given flag.
        val goneState = show.valueIf(ConstraintSet.VISIBLE) ?: ConstraintSet.GONE

        val set = ConstraintSet()
        set.clone(list_header_select)

        set.setVisibility(R.id.select_all_action_container, goneState)

        val transition = AutoTransition()
        transition.setOrdering(TransitionSet.ORDERING_TOGETHER)
        transition.setDuration(200)

        // beginDelayedTransition must come before applyTo, so the visibility change is animated
        // over 200 ms rather than applied at once.
        TransitionManager.beginDelayedTransition(list_header_select, transition)

        set.applyTo(list_header_select)
        if (show) {
            select_all_label.beVisible()
        } else {
            // The label becomes INVISIBLE, not GONE, so it keeps its space in the header.
            select_all_label.beInvisible()
        }
    }

    override fun onItemMove(fromPosition: Int, toPosition: Int) {
        // Each move records the target position and whether the presenter allows that move. The
        // last move's answer decides what onDragEnded does.
        presenter.apply {
            currentPosition = toPosition
            isReordering = isMoveAllowed(fromPosition, toPosition)
        }
    }

    override fun onDragStarted(viewHolder: RecyclerView.ViewHolder?) {
        onStartDrag(viewHolder)
    }

    override fun onStartDrag(viewHolder: RecyclerView.ViewHolder?) {
        // A drag starts with both positions at the start row and isReordering true. A drag with no
        // moves is therefore treated as allowed.
        if (viewHolder != null) {
            itemTouchHelper.startDrag(viewHolder)
            presenter.apply {
                originalPosition = viewHolder.adapterPosition
                currentPosition = originalPosition
                isReordering = true
            }
        }
    }

    override fun onDragEnded() {
        with(presenter) {
            // When the last move was refused, isMoveAllowed runs from the current position back to
            // the original one. Otherwise the presenter's whole item list is saved in its new
            // order.
            if (!isReordering) {
                isMoveAllowed(currentPosition, originalPosition)
            } else {
                subscriptions.addSubscription(listItemOrderInteractor.updateItemOrder(listItems)) { }
            }
        }
    }

    /**
     * Each advance and set callback only picks an editor input field type and a set index, then
     * passes the item's editable data to applyTypeOrDensity.
     */
    override fun onStrengthSetAdded(item: ActivityDiaryDayItem) {
        presenter.applyTypeOrDensity(ActivityEditorPresenter.InputFieldType.DISTANCE, 0, item.editableData)
    }

    override fun onCardioDetailsAdvanced(item: ActivityDiaryDayItem) {
        presenter.applyTypeOrDensity(ActivityEditorPresenter.InputFieldType.REST, 0, item.editableData)
    }

    override fun onCardioSetAdded(item: ActivityDiaryDayItem) {
        presenter.applyTypeOrDensity(ActivityEditorPresenter.InputFieldType.SPEED, 0, item.editableData)
    }

    override fun onCardioAdvanced(item: ActivityDiaryDayItem) {
        presenter.applyTypeOrDensity(ActivityEditorPresenter.InputFieldType.DURATION, 0, item.editableData)
    }

    override fun onStrengthSetChanged(item: ActivityDiaryDayItem, position: Int) {
        presenter.applyTypeOrDensity(ActivityEditorPresenter.InputFieldType.SET, position, item.editableData)
    }

    override fun onStrengthSetRemoved(item: ActivityDiaryDayItem, position: Int) {
        presenter.applyTypeOrDensity(ActivityEditorPresenter.InputFieldType.REST, position, item.editableData)
    }

    override fun onStrengthAdvanced(item: ActivityDiaryDayItem) {
        val editableData = item.editableData
        // A new set copies the last set, or uses default values when there is none.
        val newSet = editableData.sets.lastOrNull()?.copy()
                ?: StrengthSet(12, Weight(0.0f, presenter.userDetails.weightUnit), editableData.setType, 30)
        val sets = ArrayList<StrengthSet>()
        sets.addAll(editableData.sets)
        sets.add(newSet)
        val position = Math.max(0, sets.size - 1)
        val data = editableData.copy(sets = sets)
        presenter.applyTypeOrDensity(ActivityEditorPresenter.InputFieldType.SET, position, data)
    }

    override fun onThumbnailClicked(item: ActivityDiaryDayItem) {
        // Thumbnail taps toggle the done state only when nothing is selected and the row has
        // expandable details. The thumb action is tracked only when marking a row as done.
        if (!presenter.hasSelection() && item.hasExpandableDetails()) {
            if (item.isDone) {
                presenter.subscriptions.addSubscription(presenter.selectInteractor.markAsUndone(item),
                        TrainingDetailsPresenterMarkItemAsUndoneClosure(presenter))
            } else {
                presenter.trackActionMethod("thumb")
                presenter.subscriptions.addSubscription(presenter.selectInteractor.markAsDone(item),
                        TrainingDetailsPresenterMarkItemAsDoneClosure(presenter))
            }
        }
    }

    override fun disableDeleteTraining() {
        canDeleteTraining = false
        invalidateOptionsMenu()
    }

    override fun enableDeleteTraining() {
        canDeleteTraining = true
        invalidateOptionsMenu()
    }

    override fun onItemClicked(item: LinkedActivitiesDiaryDayListItem, viewPosition: Int) {

        if (presenter.hasSelection()) {
            // In selection mode a tap flips the whole group's selection. Otherwise viewPosition
            // indexes into the group's items to pick the activity that opens.
            presenter.onLinkedItemSelectionChanged(item, !item.isSelected())
        } else {
            presenter.openActivityPlayer(item.items[viewPosition], false)
        }
    }

    override fun onLongClicked(item: LinkedActivitiesDiaryDayListItem) {
        // A long click selects the whole linked group and then enters select mode.
        presenter.onLinkedItemSelectionChanged(item, true)
        presenter.view.setActionMode(ActivityDiaryDayItem.ActionMode.SELECT)
    }

    override fun onThumbnailClicked(item: LinkedActivitiesDiaryDayListItem, isDone: Boolean) {
        // Thumbnail taps on a linked group go to the presenter's addToSelection with the done flag
        // and a thumb source label.
        presenter.addToSelection(item, isDone, "thumb")
    }

    override fun onCheckBoxChanged(item: LinkedActivitiesDiaryDayListItem, isChecked: Boolean) {
        presenter.onLinkedItemSelectionChanged(item, isChecked)
    }

    override fun updateOnUiThread() {
        runOnUiThread(TrainingDetailsRunnable(this, 4))
    }

    override fun scheduleRefresh() {
        runOnUiThread(TrainingDetailsRunnable(this, 1))
    }

    /**
     * Checking a row selects it through the presenter. Unchecking deselects it directly and then
     * refreshes the menus.
     */
    override fun onCheckedChanged(item: ActivityDiaryDayItem, checked: Boolean) {
        if (checked) {
            presenter.onItemSelected(item)
        } else {
            presenter.selectInteractor.selector.deselect(item)
            presenter.updateMenus()
        }
    }

    override fun refreshItems() {
        // Forces a full rebind without changing the items.
        adapter.notifyDataSetChanged()
    }

    override fun showContentState() {
        // Shows the list, hides both header FABs, refreshes the done label and hides the empty
        // view. Every content-state method ends by rebuilding the menu, since noContentShown
        // decides whether the normal menu appears.
        swipe_refresh.beVisible()
        play_fab.beGone()
        heart_rate_fab.beGone()
        activity_list_header_done_label.refresh()
        no_content.beGone()
        noContentShown = false
        invalidateOptionsMenu()
    }

    override fun showNoContent() {
        // The empty state hides the list and FABs and shows the no-content view, so
        // onCreateOptionsMenu then inflates no normal menu.
        swipe_refresh.beGone()
        play_fab.beGone()
        heart_rate_fab.beGone()
        activity_list_header_done_label.beGone()
        no_content.visibility = View.VISIBLE
        noContentShown = true
        invalidateOptionsMenu()
    }

    override fun hideNoContent() {
        swipe_refresh.beVisible()
        // Unlike the other content states, this one shows the play FAB.
        play_fab.show()
        no_content.beGone()
        noContentShown = false
        invalidateOptionsMenu()
    }

    override fun showContentStateWithHeader() {
        // Same as showContentState except that the done label is hidden instead of refreshed.
        swipe_refresh.beVisible()
        play_fab.beGone()
        heart_rate_fab.beGone()
        activity_list_header_done_label.beGone()
        no_content.beGone()
        noContentShown = false
        invalidateOptionsMenu()
    }

    override fun showActivitiesDoneLabel(amountOfActivitiesTotal: Int, amountOfActivitiesDone: Int) {
        // Done counts equal to or above the total show the all-done text; for example, 5 of 5 or 0
        // of 0 both do. Otherwise a partial count such as 2/5 is filled into the activities-done
        // string.
        val message =
                if (amountOfActivitiesDone >= amountOfActivitiesTotal)
                    resources.getString(R.string.all_activities_done)
                else {
                    resources.getString(R.string.training_details_activities_done, "$amountOfActivitiesDone/$amountOfActivitiesTotal")
                }

        activity_list_header_done_label.setStatusColor(StatusLabelWidget.StatusColor.POSITIVE)
        activity_list_header_done_label.setStatusMessage(message)
        activity_list_header_done_label.setIcon(R.drawable.ic_check)
        activity_list_header_done_label.refresh()
    }

    override fun setItems(items: List<ListItem>) {
        // The list is replaced as a whole and fully rebound, with no item animations.
        adapter.items = items
        adapter.notifyDataSetChanged()
    }

    override fun refreshList() {
        list.post(TrainingDetailsRunnable(this, 2))
    }

    override fun removeItems(itemsToRemove: List<ListItem>) {
        for (item in itemsToRemove) {
            with(adapter) {
                // Each item must be in the adapter's list, and that list must be mutable at
                // runtime. Removal happens one item at a time, so every position is looked up
                // after the earlier removals.
                val position = items.indexOf(item)
                (items as MutableList<ListItem>).removeAt(position)
                notifyItemRemoved(position)
            }
        }
    }

    override fun hideRefreshing() {
        swipe_refresh.isRefreshing = false
    }

    override fun onListReady() {
        list.post(TrainingDetailsRunnable(this, 3))
    }

    override fun scrollToBottomAfterDelay(extraDelay: Long) {
        // Only a positive delay posts the runnable on the list. A zero or negative delay restores
        // the default state immediately.
        if (extraDelay > 0) {
            list.postDelayed(TrainingDetailsRunnable(this, 0), extraDelay)
        } else {
            restoreDefaultState()
        }
    }

    override fun closeScreen() {
        // super.finish skips this class's finish checks. The custom animation then slides the
        // screen out to the right.
        super.finish()
        overridePendingTransition(R.anim.push_in_from_background_right, R.anim.push_out_to_right)
    }

    fun restoreDefaultState() {
        // Both mode flags are cleared and the up button returns before the menu is rebuilt, so
        // onCreateOptionsMenu inflates the normal menu again.
        reorderMode = false
        selectMode = false
        swipe_refresh.isEnabled = true
        displayBackArrow(toolbar)
        invalidateOptionsMenu()
        toggleSelectHeader(false)

        // A scroll offset kept as an Int in the play FAB's tag decides how far the FABs grow back,
        // through calculateFabScale. Without one, the FABs stay as they are and the flag is set at
        // once.
        val fabPosition = (play_fab.tag as? Int)

        if (fabPosition != null) {
            animateHeaderFabs(calculateFabScale(fabPosition),
                    TrainingDetailsActivityAnimateHeaderFabsBackToOriginalPositionClosure(this))
        } else {
            fabsInOriginalPosition = true
        }

        // The bottom menu slides down by its own height over 200 ms. The closure reacts when that
        // animation ends.
        bottom_menu.animate()
                .translationY(bottom_menu.height.toFloat())
                .setListener(TrainingDetailsActivityAnimateBottomMenuOutClosure(this))
                .setDuration(200)
                .setInterpolator(AccelerateInterpolator())
                .start()
        heart_rate_box.enableRecordButton()

        val layoutManager = list.layoutManager as LinearLayoutManager
        val firstVisibleItem = layoutManager.findFirstVisibleItemPosition()
        val lastVisibleItem = layoutManager.findLastVisibleItemPosition()
        // The adapter returns to DEFAULT mode with the rows currently visible, as setActionMode
        // does when entering a mode.
        adapter.setActionMode(ActivityDiaryDayItem.ActionMode.DEFAULT, firstVisibleItem, lastVisibleItem)
    }

    override fun getExternalActivitiesText(amountOfActivities: Int): String {
        // Returns only the plural form for the count; no count is filled into the text. showCount
        // puts the number in front of it.
        return resources.getQuantityString(R.plurals.external_activities, amountOfActivities)
    }

    /**
     * The overrides from here down map the presenter's view interface onto the methods above, so
     * each presenter request reuses one of them.
     */
    override fun getBottomMenu(): BottomMenu = bottom_menu

    override fun getDay(): Timestamp = date

    override fun getDayIndex(): Int = planDayIndex

    override fun getWorkoutItem(): DiaryWorkoutItem? = diaryWorkoutItem

    override fun setWorkoutItem(item: DiaryWorkoutItem?) = setDiaryWorkoutItem(item)

    override fun getSessionGuid(): String? = trainingSessionId

    override fun setSessionGuid(sessionGuid: String?) = setSubtitleOverride(sessionGuid)

    override fun getPlanId(): Long = planInstanceLocalId

    override fun getPlanInstanceId(): Long = planInstanceRemoteId

    /**
     * Only a caller that passes a positive maximum limits the list; without one there is no limit.
     */
    override fun getMaxItems(): Int = intent.getIntExtra(EXTRA_MAX_ITEMS, 0)

    override fun getDefaultTitle(): String = getToolbarSubtitle()

    override fun getSubtitle(): String = screenTitle

    override fun getActivitiesCountLabel(count: Int): String = getExternalActivitiesText(count)

    override fun setTitle(title: String) = setTrainingTitle(title)

    /**
     * Both the training title and the plan name go into the same title view, so whichever is set
     * last is shown.
     */
    override fun setPlanName(name: String) = setTrainingTitle(name)

    override fun setSubtitle(subtitle: String) = setPlanDayName(subtitle)

    override fun setPlanDescription(description: String) = setTrainingDescription(description)

    override fun clearPlanDetails() = showGradientCover()

    override fun setTotalPoints(points: Int) = showCalories(points)

    override fun setDuration(minutes: Int) = showDuration(minutes)

    override fun showCount(count: Int) {
        training_title.text = "$count ${getExternalActivitiesText(count)}"
    }

    override fun setPlanCount(count: Int) {
        setPlanDayName("${resources.getString(R.string.day).capitalize()} $count")
    }

    override fun showDayNames(names: List<String>) = setPlanDayName(names.joinToString(", "))

    override fun showTrainingSummary(itemCount: Int, completedCount: Int) =
            showActivitiesDoneLabel(itemCount, completedCount)

    override fun showTrainingCompleteLabels() {
        activity_list_header_done_label.beVisible()
    }

    override fun showStartAction() {
        activity_list_header_done_label.beGone()
    }

    override fun showFinishAction() = enableDeleteTraining()

    override fun hideFinishAction() = disableDeleteTraining()

    override fun showFinishProgress(doneCount: Int, itemCount: Int) {
        showFinishButton()
        showFinishButtonSubtitle(doneCount, itemCount)
    }

    /**
     * The progress counts against a fixed total of 100; for example, 40 shows as 40/100.
     */
    override fun showProgress(progress: Int) = showFinishButtonSubtitle(progress, 100)

    override fun showEditButtons() = enableSelectActivities()

    /**
     * showAddButton and showCompletedIcon change only the summary button's visibility.
     */
    override fun showAddButton() = hideSummaryButton()

    override fun showCompletedIcon() = showSummaryButton()

    override fun hideAddPlan() {
        no_content.beGone()
    }

    override fun showEmptyPlaceholder() = showNoContent()

    override fun showStartButton() = hideNoContent()

    override fun showCompletedView() = showContentState()

    override fun hideOther() = showContentStateWithHeader()

    override fun showItems(items: List<ListItem>) = setItems(items)

    /**
     * updateList, clearItems and notifyAddedItems all end in a full rebind; none of them changes
     * the adapter's list.
     */
    override fun updateList() = refreshItems()

    override fun clearItems() = refreshItems()

    override fun notifyAddedItems() = refreshItems()

    override fun clearList() = onListReady()

    /**
     * Each position must be inside the adapter's list. Rows that are not single activities, such
     * as linked groups, are skipped by the safe cast.
     */
    override fun selectPositions(positions: List<Int>) {
        for (position in positions) {
            (adapter.items[position] as? ActivityDiaryDayItem)?.let { presenter.onItemSelected(it) }
        }
    }

    override fun showDelayedRefresh(delay: Long) = scrollToBottomAfterDelay(delay)

    override fun showLoading() {
        swipe_refresh.isRefreshing = true
    }

    override fun hideLoading() = hideRefreshing()

    override fun hideAnimation() {
        list.clearAnimation()
    }

    override fun refreshMenu() = invalidateOptionsMenu()

    override fun showPlanMenu() = invalidateOptionsMenu()

    override fun hideSelectionMenu() = hideSelectAll()

    override fun hideMenus() {
        bottom_menu.beGone()
    }

    override fun showActionModeMenu() = setActionMode(ActivityDiaryDayItem.ActionMode.SELECT)

    override fun showReadOnlyMessage(messageResId: Int) = showMessageDialog(messageResId)

    override fun showNoActivitiesMessage() = showNoActivitiesDoneConfirmation()

    override fun showIncompleteDialog(itemCount: Int, completedCount: Int) =
            showSomeActivitiesDoneConfirmation(itemCount, completedCount)

    override fun showMaxItemsExceeded() = showMessageDialog(R.string.training_details_max_items_exceeded)

    override fun showHabitPrompt() {
        // The habit dialog runs as a coroutine in the presenter's scope.
        presenter.scope.launch(block = TrainingDetailsPresenterShowCompletedHabitDialogClosure(presenter))
    }

    override fun showHeartRateButton() = showConnectHeartRateButton()

    override fun hideHeartRate() = updateOnUiThread()

    override fun pickDate(onSelected: (Timestamp) -> Unit) = showDatePickerDialog(onSelected)

    override fun openEditor(type: ActivityEditorPresenter.InputFieldType, selectedIndex: Int, activityEditableData: ActivityEditableData) =
            openActivityEditor(type, selectedIndex, activityEditableData)

    override fun openTrainingSessionSummary(sessionGuid: String, planThumbId: String, isNewSession: Boolean, screen: AnalyticsScreen) =
            openTrainingSummary(sessionGuid, planThumbId, isNewSession, screen)

    /**
     * The display density id picks the density of every activity row, also those inside linked
     * groups; an unknown id falls back to the default density.
     */
    override fun updateDensity(density: Int) {
        // Density ids are matched against the ids in DisplayDensity.values().
        val displayDensity = DisplayDensity.values().firstOrNull { it.id == density } ?: DisplayDensity.DEFAULT
        for (item in adapter.items) {
            when (item) {
                is ActivityDiaryDayItem -> item.displayDensity = displayDensity
                is LinkedActivitiesDiaryDayListItem -> item.items.forEach { it.displayDensity = displayDensity }
            }
        }
        adapter.notifyDataSetChanged()
    }

    override fun updateDensityPlan(density: Int) = updateDensity(density)

    override fun onAddActivityClicked() {
        presenter.openActivityBrowser()
    }

    override fun onQrCodeClicked() {
        presenter.navigator.openQrCapture(date)
    }

    override fun showDeviceConnectionSheet() {
        // The listener is replaced on each call, because the same sheet instance is reused.
        // Connect starts the connection with timeout in the presenter's scope, and help opens the
        // shop with a URL from resources.
        deviceConnectionSheet.listener = object : DeviceConnectionBottomSheetFragment.Listener {
            override fun onConnectClicked() {
                presenter.scope.launch(
                        block = TrainingDetailsPresenterConnectToHeartRateDeviceWithTimeoutClosure(presenter))
            }

            override fun onHelpClicked() {
                val url = presenter.activity.getString(R.string.neo_health_heart_rate_monitors_url)
                presenter.navigator.openShop(url)
            }
        }
        deviceConnectionSheet.show(content)
    }

    override fun showNoActivitiesDoneConfirmation() {
        // The primary button launches the presenter's handler and dismisses the sheet. The
        // secondary button only dismisses.
        val listener = object : BottomSheetConfirmationFragment.Listener {
            override fun onPrimaryClicked() {
                presenter.scope.launch(
                        block = TrainingDetailsPresenterOnNoActivitiesDonePrimaryClickedClosure(presenter))
                confirmationSheet.dismiss()
            }

            override fun onSecondaryClicked() {
                confirmationSheet.dismiss()
            }
        }
        confirmationSheet.setContent(
                resources.getString(R.string.confirmation_done_working_out),
                getString(R.string.confirmation_subtitle_no_activities_done),
                resources.getString(R.string.mark_everything_done),
                resources.getString(R.string.mark_manually),
                listener)
        confirmationSheet.show(screen_container)
    }

    override fun showSomeActivitiesDoneConfirmation(amountOfActivitiesTotal: Int, amountOfActivitiesDone: Int) {
        val listener = object : BottomSheetConfirmationFragment.Listener {
            // Here both buttons launch presenter handlers before the sheet is dismissed.
            override fun onPrimaryClicked() {
                presenter.scope.launch(
                        block = TrainingDetailsPresenterOnSomeActivitiesDonePrimaryClickedClosure(presenter))
                confirmationSheet.dismiss()
            }

            override fun onSecondaryClicked() {
                presenter.scope.launch(
                        block = TrainingDetailsPresenterOnSomeActivitiesDoneSecondaryClickedClosure(presenter))
                confirmationSheet.dismiss()
            }
        }
        // Example: 3 of 8 done gives 37.5, truncated to 37. 0 done gives 0, which Math.max raises
        // to 1, so the label never shows 0 percent.
        val percentageDone = Math.max(1, (amountOfActivitiesDone.toFloat() / amountOfActivitiesTotal * 100).toInt())
        confirmationSheet.setContent(
                resources.getString(R.string.confirmation_done_working_out),
                resources.getString(R.string.confirmation_subtitle_some_activities_done),
                resources.getString(R.string.end_training_at_x, percentageDone),
                resources.getString(R.string.mark_everything_done),
                listener)
        confirmationSheet.show(screen_container)
    }

    override fun showConfirmation(confirmationText: String) {
        confirmation_view.setTitle(confirmationText)
        confirmation_view.show()
    }

    override fun showMessageDialog(message: Int) {
        dialogFactory.getMessageDialogFromResource(message).show()
    }

    override fun showBluetoothRequest() {
        RequestBluetoothEnabledDialog(this).show()
    }

    override fun showDatePickerDialog(callback: (Timestamp) -> Unit) {
        // The calendar opens on the screen's date, and the picked date reaches the callback
        // through the closure.
        val calendarFragment = MonthCalendarBottomSheetFragment.newInstanceAsDatePicker(date,
                TrainingDetailsActivityShowDatePickerDialogClosure(callback))
        calendarFragment.show(screen_container)
    }

    override fun showAlsoDeleteFutureDialog(removedActivitiesNames: List<String>) {
        // The list must hold at least one name, since the first is read unconditionally. For names
        // Squat, Lunge and Plank, the plural for 3 is filled with Squat and 2 others. Exactly two
        // names use a separate string that lists both.
        val removedActivitiesAmount = removedActivitiesNames.size
        val activityName = removedActivitiesNames[0]
        var message = resources.getQuantityString(R.plurals.dialog_also_delete_activity_future_day,
                removedActivitiesAmount, activityName, removedActivitiesAmount - 1)

        if (removedActivitiesAmount == 2) {
            val secondaryActivityName = removedActivitiesNames[1]
            message = resources.getString(R.string.dialog_also_delete_two_activities_future_day, activityName,
                    secondaryActivityName)
        }

        val dialog = dialogFactory.getPromptDialogWithMessage(message)
        dialog.negativeText = resources.getString(R.string.no)
        dialog.positiveText = resources.getString(R.string.yes)
        dialog.setListener(object : OkCancelDialog.Listener {
            override fun onCancelClicked(dialog: Dialog?) {
                dialog?.dismiss()
            }

            override fun onOkClicked(dialog: Dialog?) {
                val interactor = presenter.futurePlanDayRemoveInteractor
                val removalState = interactor.removalState
                val single: Single<Int>
                // The removal state must already exist on the interactor. Without it, or when any
                // activity is linked to the next in order, the Single fails at once and no
                // deletion query is built.
                if (removalState != null) {
                    val supersetActivity = removalState.activities.firstOrNull { it.linkedToNextInOrder }
                    if (supersetActivity == null) {
                        // Fails when the data mapper has not been injected.
                        interactor.activityDataMapper
                        // The deletion is scoped by the removal state's remote activity ids, plan
                        // day, both plan instance ids and day.
                        single = DeleteActivitiesByRemoteActivityIdAndPlanDayInFuture(
                                removalState.activityDefinitionRemoteIds,
                                removalState.planDay,
                                removalState.planInstanceLocalId,
                                removalState.planInstanceRemoteId,
                                removalState.day).asSingle()
                    } else {
                        single = Single.error(
                                ActivityDiaryDayFuturePlanDayRemoveInteractor.UnsupportedActionRemoveFutureSupersetsException())
                    }
                } else {
                    Logger.logWithDefaultTag("RemovalState not created -> call askToRemoveSimilarActivitiesFromFuturePlanDays first")
                    single = Single.error(ActivityDiaryDayFuturePlanDayRemoveInteractor.RemovalStateNotCreated())
                }
                // Success and failure are both handled by TrainingDetailsAction instances built
                // with different integers. The subscription joins presenter.subscriptions, so
                // onPause clears it.
                val subscription = single.applySchedulers()
                        .subscribe(TrainingDetailsAction(presenter, 2), { TrainingDetailsAction(presenter, 3).call(it) })
                presenter.subscriptions.add(subscription)
                dialog?.dismiss()
            }
        })
        dialog.show()
    }

    override fun showUnableToDeleteDialog() {
        DialogShower.showDialog(R.string.dialog_unable_to_delete_activities_title, dialogFactory,
                R.string.dialog_unable_to_delete_activities_message)
    }

    override fun showAlsoAddToFutureDialog(amountOfActivities: Int) {
        val message = resources.getQuantityString(R.plurals.dialog_also_plan_activity_future_day,
                amountOfActivities)
        val dialog = dialogFactory.getPromptDialogWithMessage(message)
        dialog.setListener(object : OkCancelDialog.Listener {
            override fun onCancelClicked(dialog: Dialog?) {
                dialog?.dismiss()
            }

            override fun onOkClicked(dialog: Dialog?) {
                val interactor = presenter.diaryDayInteractor
                val fromDay = presenter.view.date
                val planInstanceIds = presenter.view.planInstanceIds
                val planDayIndex = presenter.view.planDayIndex
                val activityRepository = interactor.activityRepository
                val planInstanceLocalId = planInstanceIds.first
                val planInstanceRemoteId = planInstanceIds.second
                val userId = interactor.userDetails.userId
                // Only rows after the end of the shown day count, so the current day is never
                // included.
                val fromMillis = fromDay.endOfDay().timeInMillis
                val planInstanceCondition = ActivityTable.getPlanInstanceCondition(planInstanceLocalId, planInstanceRemoteId)

                // Selects the later days of the plan that contain this plan day.
                val builder = SqlQueryBuilder()
                val timestampColumn = ActivityTable.timestamp
                // The stored timestamps are in milliseconds; dividing by 1000 gives the seconds
                // that SQLite's unixepoch modifier expects, and DATE turns them into a UTC
                // calendar day.
                builder.selectColumns("DATE($timestampColumn/1000, 'unixepoch') AS day", timestampColumn)
                builder.from("actinst")
                builder.where(timestampColumn)
                builder.greaterThan(fromMillis)
                // Rows must not be deleted, must belong to the current user, and must match this
                // plan day index and plan instance.
                SqlWhereHelper.andEquals(builder, ActivityTable.deleted, 0)
                SqlWhereHelper.andEquals(builder, ActivityTable.userId, userId)
                builder.and(ActivityTable.dayId)
                builder.equalTo(planDayIndex)
                builder.and(planInstanceCondition)
                // Grouping by the computed day gives one row per calendar day. SQLite returns the
                // timestamp column of one row from each group.
                builder.groupBy("day")

                // DispatchFunc1 maps the cursor rows through the repository, and the result is
                // cast to a list of timestamps that AlsoAddToFutureSubscription receives on
                // success.
                val subscription = (CursorQueryRunner.run(builder.build())
                        .map(DispatchFunc1(activityRepository)) as Single<List<Timestamp>>)
                        .applySchedulers()
                        .subscribeOnSuccess(AlsoAddToFutureSubscription(presenter))
                presenter.subscriptions.add(subscription)
                dialog?.dismiss()
            }
        })
        dialog.negativeText = resources.getString(R.string.no)
        dialog.positiveText = resources.getString(R.string.yes)
        dialog.show()
    }

    override fun showDeleteOptions(options: List<Int>) {
        val listOptions = ArrayList<String>()
        // Resource ids are resolved in order, so the list rows keep the order of deleteOptions.
        for (value in options) {
            val name = resources.getString(value)
            listOptions.add(name)
        }
        val clickAction = DialogClickAction(this)
        dialogFactory.getListDialog(listOptions, clickAction, resources
                .getString(R.string.delete_workout_plan)).show()
    }

    override fun showDeleteConfirmation(message: Int) {
        val dialog = dialogFactory.getPromptDialogWithTitle(null, message, R.string.dialog_button_ok)
        dialog.setListener(object : OkCancelDialog.Listener {
            override fun onCancelClicked(dialog: Dialog?) {
                dialog?.dismiss()
            }

            override fun onOkClicked(dialog: Dialog?) {
                // THIS_DAY_AND_FUTURE deletes from the screen's date, while TODAY_AND_FUTURE
                // deletes from the start of the current day. Every other option, including
                // DELETE_THIS_DAY, resets the selector first and then runs the confirm-delete
                // handler.
                when (presenter.deleteOption) {
                    DeleteTrainingOption.DELETE_ALL_DAYS -> {
                        presenter.scope.launch(
                                block = TrainingDetailsPresenterDeletePlanFromAllDaysClosure(presenter))
                    }
                    DeleteTrainingOption.DELETE_THIS_DAY_AND_FUTURE_DAYS -> {
                        val timestamp = presenter.view.date
                        presenter.scope.launch(
                                block = TrainingDetailsPresenterDeletePlanFromDayAndFutureClosure(presenter, timestamp))
                    }
                    DeleteTrainingOption.DELETE_TODAY_AND_FUTURE_DAYS -> {
                        val timestamp = Timestamp.now().startOfDay()
                        presenter.scope.launch(
                                block = TrainingDetailsPresenterDeletePlanFromDayAndFutureClosure(presenter, timestamp))
                    }
                    else -> {
                        presenter.selectInteractor.selector.reset()
                        presenter.scope.launch(
                                block = TrainingDetailsPresenterOnConfirmDeleteOkClickedClosure(presenter))
                    }
                }
                dialog?.dismiss()
            }
        })
        dialog.show()
    }

    override fun showCancelToolbar() {
        displayCancel(toolbar, true)
    }

    override fun showStopWorkoutConfirmation() {
        val dialog = dialogFactory.getPromptDialogWithTitleAndButtons(R.string.stop_workout_confirmation_title,
                R.string.stop_workout_confirmation_description, R.string.yes, R.string.no)
        dialog.setListener(object : OkCancelDialog.Listener {
            override fun onCancelClicked(dialog: Dialog?) {
                // Cancel uses cancel, not dismiss, so the dialog's cancel handling also runs.
                dialog?.cancel()
            }

            override fun onOkClicked(dialog: Dialog?) {
                presenter.scope.launch(
                        block = TrainingDetailsPresenterOnStopWorkoutConfirmationOkClickedClosure(presenter))
                dialog?.dismiss()
            }
        })
        dialog.show()
    }

    override fun showConnectHeartRateButton() {
        heart_rate_fab.setImageTintList(ColorStateList.valueOf(accentColor.getColor()))
        // A tap connects with a timeout only when Bluetooth is on and a bonded device exists.
        // Otherwise the device connection sheet opens instead.
        heart_rate_fab.onClickWithDebounce {
            val interactor = presenter.zallaFenHeartRateInteractor
            if (interactor.isBluetoothEnabled() && interactor.hasBondedDevice()) {
                presenter.scope.launch(
                        block = TrainingDetailsPresenterConnectToHeartRateDeviceWithTimeoutClosure(presenter))
            } else {
                presenter.view.showDeviceConnectionSheet()
            }
        }
        heart_rate_fab.show()
    }

    override fun showHeartRateRecording(heartRate: Int) {
        // Recording mode enlarges the value text to the display size and the icon to 30 dp. It
        // fills the card background, hides the record button and shows the indicators.
        val box = heart_rate_box
        box.findViewById<AppCompatTextView>(R.id.heart_rate_text_value).setTextSize(TypedValue.COMPLEX_UNIT_PX,
                box.context.resources.getDimensionPixelSize(R.dimen.text_display1).toFloat())
        val icon = box.findViewById<AppCompatImageView>(R.id.heart_rate_icon)
        val iconParams = box.findViewById<AppCompatImageView>(R.id.heart_rate_icon).layoutParams
        iconParams.height = 30.dpToPixels(box.context)
        iconParams.width = 30.dpToPixels(box.context)
        icon.layoutParams = iconParams
        box.findViewById<ConstraintLayout>(R.id.card_content).background =
                ContextCompat.getDrawable(box.context, R.drawable.heart_rate_box_filled)
        box.findViewById<BrandAwareRoundedButton>(R.id.heart_rate_record_button).beGone()
        box.findViewById<ConstraintLayout>(R.id.heart_rate_indicators).beVisible()

        heart_rate_box.showHeartRate(heartRate)

        // In recording mode, a tap anywhere on the box goes to the presenter's recording handler.
        heart_rate_box.onClickWithDebounce {
            presenter.onHeartRateRecordingClicked()
        }
    }

    override fun showDeviceConnectedHeaderState(heartRate: Int) {
        val box = heart_rate_box
        // Pressing record marks the heart rate as busy, so from then on finish asks for stop
        // confirmation instead of closing.
        val onRecordClicked: () -> Unit = {
            presenter.isHeartRateBusy = true
            presenter.showConnectedHeartRate(presenter.currentHeartRate)
            presenter.view.showCancelToolbar()
        }
        // The connected layout is applied only while the box is visible and the record button is
        // hidden. After that the button is visible, so later calls only update the heart-rate
        // value.
        if (box.visibility == View.VISIBLE) {
            if (box.findViewById<BrandAwareRoundedButton>(R.id.heart_rate_record_button).visibility != View.VISIBLE) {
                box.findViewById<AppCompatImageView>(R.id.heart_rate_icon).setColorFilter(
                        box.resolveColor(R.color.fg_text_secondary), PorterDuff.Mode.SRC_ATOP)
                box.findViewById<AppCompatTextView>(R.id.heart_rate_text_value)
                        .setTextColor(box.resolveColor(R.color.fg_text_secondary))
                box.enableRecordButton()
                box.findViewById<BrandAwareRoundedButton>(R.id.heart_rate_record_button)
                        .onClickWithDebounce(HeartRateBoxViewShowConnectedStateClosure(onRecordClicked))
                box.findViewById<ConstraintLayout>(R.id.card_content).background =
                        ContextCompat.getDrawable(box.context, R.drawable.heart_rate_box_outlined)
                box.findViewById<BrandAwareLoader>(R.id.heart_rate_connection_loader).beGone()
                box.findViewById<TextView>(R.id.heart_rate_device_name).beGone()
                box.findViewById<AppCompatImageView>(R.id.heart_rate_icon).beVisible()
                box.findViewById<AppCompatTextView>(R.id.heart_rate_text_value).beVisible()
                box.findViewById<BrandAwareRoundedButton>(R.id.heart_rate_record_button).beVisible()
            }
        }

        heart_rate_box.showHeartRate(heartRate)
    }

    /**
     * The select header and heart-rate FAB give way to the box, and a fixed maximum of 175 is set
     * on it with every call.
     */
    override fun showHeartRateConnecting(message: Int) {
        list_header_select.beGone()
        heart_rate_fab.beGone()
        heart_rate_box.beVisible()
        heart_rate_box.setMaxHeartRate(175)
        list_header_heart_rate_button_bottom_spacer.beVisible()

        val box = heart_rate_box
        // The connecting layout is built only while the loader is not visible. A second call while
        // it is still connecting therefore keeps the earlier message text.
        if (box.findViewById<BrandAwareLoader>(R.id.heart_rate_connection_loader).visibility != View.VISIBLE) {
            box.findViewById<AppCompatImageView>(R.id.heart_rate_icon).beGone()
            box.findViewById<AppCompatTextView>(R.id.heart_rate_text_value).beGone()
            box.findViewById<BrandAwareRoundedButton>(R.id.heart_rate_record_button).beGone()
            box.findViewById<ConstraintLayout>(R.id.heart_rate_indicators).beGone()
            box.findViewById<ConstraintLayout>(R.id.card_content).background =
                    ContextCompat.getDrawable(box.context, R.drawable.heart_rate_box_outlined)
            box.findViewById<BrandAwareLoader>(R.id.heart_rate_connection_loader).beVisible()
            box.findViewById<TextView>(R.id.heart_rate_device_name).beVisible()
            box.findViewById<TextView>(R.id.heart_rate_device_name).text = box.context.getString(message)
            val icon = box.findViewById<AppCompatImageView>(R.id.heart_rate_icon)
            val iconParams = box.findViewById<AppCompatImageView>(R.id.heart_rate_icon).layoutParams
            // The icon shrinks to 24 dp and the value text to the title size, and
            // showHeartRateRecording enlarges both again later.
            iconParams.height = 24.dpToPixels(box.context)
            iconParams.width = 24.dpToPixels(box.context)
            icon.layoutParams = iconParams
            box.findViewById<AppCompatTextView>(R.id.heart_rate_text_value).setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    box.context.resources.getDimensionPixelSize(R.dimen.text_title).toFloat())
            box.beVisible()
        }
    }

    companion object {
        /**
         * Extra keys under which callers pass the screen's inputs. The setters above rewrite the
         * item extras in place on the intent.
         */
        const val EXTRA_SINGLE_ACTIVITIES_ITEM = "extra_diary_single_activities_item"
        const val EXTRA_DIARY_WORKOUT_ITEM = "extra_diary_workout_item"
        const val EXTRA_TIMESTAMP = "extra_timestamp"
        const val EXTRA_AMOUNT_OF_NEW_ACTIVITIES = "extra_amount_of_new_activities"
        const val EXTRA_DISPLAY_STATE = "extra_display_state"
        const val EXTRA_PLAN_INSTANCE_LOCAL_ID = "extra_plan_instance_local_id"
        const val EXTRA_PLAN_INSTANCE_REMOTE_ID = "extra_plan_instance_remote_id"
        const val EXTRA_MAX_ITEMS = "extra_max_items"

        /**
         * Request codes matched in onActivityResult. The player code is internal rather than
         * private, so other code in the module can use it.
         */
        private const val REQUEST_CODE_ADD_ITEMS = 31
        private const val REQUEST_CODE_ACTIVITY_EDITOR = 29
        internal const val REQUEST_CODE_ACTIVITY_PLAYER = 37
    }
}
