/*
 * Presents one diary day of a training: it loads that day's items, filters them by the view's
 * display state and drives selection, moving, linking, deleting, finishing and heart-rate display.
 * loadItems fills `items` with every row of the day and `listItems` with the filtered rows.
 * refreshHeaderState then hands the `listItems` object itself to the move and select interactors,
 * so a row added to or moved in that list is seen by all three. User actions from the bottom menu
 * come back through the TrainingDetailsMenuListener callbacks once setOptionsForPlan has
 * registered this presenter. Rx work is collected in `subscriptions`, and coroutine work runs in
 * `scope`. `view` must be assigned before any method runs, because nearly all of them read it.
 */
package velrato.android.virtuagym.presentation.screen.diary.detail.presenter

import app.actions.MultiActionHandler
import app.activityplayer.ActivityInfoRepsFunc
import android.app.Activity
import android.content.Intent
import android.widget.LinearLayout
import androidx.appcompat.widget.PopupMenu
import androidx.core.util.Pair
import app.diary.detail.TrainingDetailsAction
import velrato.android.activity_core.domain.db.activity.ActivityTable
import velrato.android.activity_core.domain.db.planinstance.DeletePlanInstanceInteractor
import velrato.android.activity_core.domain.db.planinstance.PlanInstanceDurationInteractor
import velrato.android.activity_core.domain.model.activityeditabledata.ActivityEditableData
import velrato.android.activity_core.domain.model.activityeditabledata.ActivityFlowConfig
import velrato.android.activity_core.domain.model.activityplayeritem.ActivityPlayerItem
import velrato.android.activity_core.trainingsessions.db.TrainingSessionDataMapper
import velrato.android.activity_core.trainingsessions.db.TrainingSessionRepository
import velrato.android.activity_core.trainingsessions.domain.TrainingSessionInteractor
import velrato.android.activity_core.trainingsessions.model.TrainingSession
import velrato.android.common.data.analytics.AnalyticsEvent
import velrato.android.common.data.analytics.AnalyticsParameterBuilder
import velrato.android.common.data.analytics.AnalyticsParameterEvent
import velrato.android.common.data.analytics.AnalyticsScreen
import velrato.android.common.data.analytics.FirebaseAnalyticsInteractor
import velrato.android.common.data.rxjava.OnErrorLogException
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.conversion.Duration
import velrato.android.common.domain.model.club.ClubFeatures
import velrato.android.common.domain.sync.worker.SyncWorkerManager
import velrato.android.common.extensions.ExtensionsUtils
import velrato.android.common.extensions.RxJavaExtensionsUtils
import velrato.android.common.extensions.UIExtensionsUtils
import velrato.android.common.extensions.show
import velrato.android.common.presentation.adapter.ListItem
import velrato.android.common.presentation.base.ScreenPresenter
import velrato.android.common.presentation.navigation.ActivityTransition
import velrato.android.common.presentation.widget.confirmation.model.ConfirmationTextFactory
import velrato.android.common.presentation.widget.menu.BottomMenu
import velrato.android.features.habits.domain.HabitCompletedDialogInteractor
import velrato.android.features.habits.domain.HabitWeekInteractor
import velrato.android.ui.activity.domain.model.activity.ActivityEditableDataSaveInteractor
import velrato.android.ui.activity.domain.model.activity.ActivityMultipleSaveInteractor
import velrato.android.ui.activity.domain.model.activity.CopyActivitiesInteractor
import velrato.android.ui.activity.extensions.flattenDiaryDayItems
import velrato.android.ui.activity.presentation.screen.activity.diary.day.model.ActivityDiaryDayItem
import velrato.android.ui.activity.presentation.screen.activity.diary.day.view.list.planfooter.PlanFooterItem
import velrato.android.ui.activity.presentation.screen.activity.diary.day.view.list.planheader.PlanHeaderItem
import velrato.android.ui.activity.presentation.screen.activity.editor.presenter.ActivityEditorPresenter.InputFieldType
import velrato.android.ui.activity.presentation.screen.activity.player._page.model.ActivityPlayerPageModel
import velrato.android.ui.activity.presentation.screen.settings.training.model.TrainingSettingsDisplayDensityInteractor
import velrato.android.ui.activity.presentation.widget.activity.listitem.ActivityListItem
import velrato.android.ui.activity.presentation.widget.activity.listitem.ActivityListItemLinkInteractor
import velrato.android.ui.activity.presentation.widget.activity.listitem.ActivityListItemOrderInteractor
import velrato.android.ui.activity.presentation.widget.activity.listitem.button.TrainingDetailsButtonListItem
import velrato.android.ui.activity.presentation.widget.activity.listitem.linked.LinkableActivityListItem
import velrato.android.ui.activity.presentation.widget.activity.listitem.linked.LinkedActivitiesDiaryDayListItem
import velrato.android.ui.activity.presentation.widget.activity.statistics.ActivityStatisticsInteractor
import velrato.android.virtuagym.FitnessDevFeatures
import velrato.android.virtuagym.presentation.navigation.Navigator
import velrato.android.virtuagym.presentation.screen.activity.player.view.ActivityPlayerActivity
import velrato.android.virtuagym.presentation.screen.diary.detail.ActivityDiaryDayBus
import velrato.android.virtuagym.presentation.screen.diary.detail.model.ActivityDiaryDayFuturePlanDayRemoveInteractor
import velrato.android.virtuagym.presentation.screen.diary.detail.model.ActivityDiaryDayInteractor
import velrato.android.virtuagym.presentation.screen.diary.detail.model.ActivityDiaryDayMoveInteractor
import velrato.android.virtuagym.presentation.screen.diary.detail.model.ActivityDiaryDaySelectInteractor
import velrato.android.virtuagym.presentation.screen.diary.detail.model.ActivityDiaryDaySelectInteractorMarkSelectionAsDoneClosure
import velrato.android.virtuagym.presentation.screen.diary.detail.model.ActivityDiaryDaySelectInteractorMarkSelectionAsDoneClosure2
import velrato.android.virtuagym.presentation.screen.diary.detail.model.ActivityDiaryDaySelectInteractorMarkSelectionAsUndoneClosure
import velrato.android.virtuagym.presentation.screen.diary.detail.model.ActivityDiaryDaySelectInteractorMarkSelectionAsUndoneClosure2
import velrato.android.virtuagym.presentation.screen.diary.detail.model.ActivityDiaryDaySelectInteractorMarkSelectionDeletedClosure2
import velrato.android.virtuagym.presentation.screen.diary.detail.model.DeleteTrainingOption
import velrato.android.virtuagym.presentation.screen.diary.detail.model.ZallaFenHeartRateInteractor
import velrato.android.virtuagym.presentation.screen.diary.detail.view.TrainingDetailsActivity
import velrato.android.virtuagym.presentation.screen.diary.detail.view.menu.TrainingDetailBottomMenuPresenter
import velrato.android.virtuagym.presentation.screen.diary.detail.view.menu.TrainingDetailBottomMenuPresenterGetListenerClosure
import velrato.android.virtuagym.presentation.screen.diary.overview.model.DiaryItemInteractor
import velrato.android.virtuagym.presentation.screen.diary.overview.model.DiaryWorkoutItem
import velrato.android.virtuagym.presentation.screen.home.overview.model.NavigationFabInteractor
import velrato.android.virtuagym.presentation.screen.scanner.result.QrScannerResultHandler
import velrato.android.virtuagym.pro.sportgooi.R
import app.rx.dispatch.TaskDispatchFunc
import kotlin.coroutines.Continuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import rxfuncs.ApiResultMapper
import rx.Single
import rx.functions.Func1
import velrato.android.activity_core.domain.model.activityinfo.ActivityInfo
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription
import app.data.rxmap.CursorResultMapper
import java.util.Date
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference
import javax.inject.Inject
import kotlin.math.abs
import velrato.android.activity_core.domain.model.activity.Activity as FitnessActivity

class TrainingDetailsPresenter @Inject constructor() : ScreenPresenter(), TrainingDetailBottomMenuPresenter.TrainingDetailsMenuListener {

    /**
     * Set to true after a delete, a mark done or undone, markRemainderAsDone, and a reload whose
     * list length differs. No method shown resets it to false.
     */
    var hasChanges = false
    lateinit var deleteOption: DeleteTrainingOption
    /**
     * Null until loadItems finds the session by the view's guid or completeAsTrainingSession
     * creates one. getSessionGuid prefers this session's guid over the view's.
     */
    var trainingSession: TrainingSession? = null
    /**
     * True while a heart-rate measurement is recording. updateHeartRate uses it to choose between
     * the recording state and the idle connected header. updateTitleAndSubtitle only offers the
     * heart-rate button while it is false.
     */
    var isHeartRateBusy = false
    /**
     * Chooses which of the two view density methods updateDisplayDensity calls.
     */
    var useHeartRateDensity = false
    var displayDensity = 0

    @Inject lateinit var activityDiaryDayBus: ActivityDiaryDayBus

    @Inject lateinit var syncWorkerManager: SyncWorkerManager

    @Inject lateinit var moveInteractor: ActivityDiaryDayMoveInteractor

    @Inject lateinit var diaryDayInteractor: ActivityDiaryDayInteractor

    @Inject lateinit var navigator: Navigator

    @Inject lateinit var selectInteractor: ActivityDiaryDaySelectInteractor

    @Inject lateinit var listItemOrderInteractor: ActivityListItemOrderInteractor

    @Inject lateinit var qrScannerResultHandler: QrScannerResultHandler

    @Inject lateinit var confirmationTextFactory: ConfirmationTextFactory

    @Inject lateinit var planInstanceDurationInteractor: PlanInstanceDurationInteractor

    @Inject lateinit var navigationFabInteractor: NavigationFabInteractor

    @Inject lateinit var clubFeatures: ClubFeatures

    @Inject lateinit var userDetails: UserDetails

    @Inject lateinit var habitCompletedDialogInteractor: HabitCompletedDialogInteractor

    @Inject lateinit var habitWeekInteractor: HabitWeekInteractor

    @Inject lateinit var analyticsInteractor: FirebaseAnalyticsInteractor

    @Inject lateinit var editableDataSaveInteractor: ActivityEditableDataSaveInteractor

    @Inject lateinit var multipleSaveInteractor: ActivityMultipleSaveInteractor

    @Inject lateinit var futurePlanDayRemoveInteractor: ActivityDiaryDayFuturePlanDayRemoveInteractor

    @Inject lateinit var activityStatisticsInteractor: ActivityStatisticsInteractor

    /**
     * Host Activity that setOptionsForPlan uses as the context of its PopupMenu and as the source
     * of the menu inflater.
     */
    @Inject lateinit var activity: Activity

    @Inject lateinit var trainingDetailBottomMenuPresenter: TrainingDetailBottomMenuPresenter

    @Inject lateinit var linkInteractor: ActivityListItemLinkInteractor

    /**
     * Only its activityInfoRepository and the ActivityInfoRepsFunc steps are used, in loadItems,
     * to build the info requests for strength rows.
     */
    @Inject lateinit var oneRMCalculator: ActivityPlayerPageModel

    @Inject lateinit var displayDensityInteractor: TrainingSettingsDisplayDensityInteractor

    @Inject lateinit var deletePlanInstanceInteractor: DeletePlanInstanceInteractor

    @Inject lateinit var copyActivitiesInteractor: CopyActivitiesInteractor

    @Inject lateinit var zallaFenHeartRateInteractor: ZallaFenHeartRateInteractor

    @Inject lateinit var diaryItemInteractor: DiaryItemInteractor

    /**
     * The screen this presenter drives. It is lateinit, so every method that touches it throws if
     * the screen has not assigned itself first.
     */
    lateinit var view: View

    /**
     * Only computed in SINGLE state when the view reports a positive maximum. It is reset right
     * after the exceeded message is shown, so the message appears once per load that goes over the
     * limit.
     */
    var hasTooManyItems = false
    var savedScrollPosition = 0
    var savedScrollOffset = 0
    var hasRunInitial = false

    /**
     * Holds every Rx subscription started here: queries, delayed runs, zipped actions and link or
     * unlink results.
     */
    val subscriptions = CompositeSubscription()

    /**
     * Error handler for the zipped mark-done or mark-undone actions started by addToSelection.
     */
    val errorLogger = OnErrorLogException()

    /**
     * Holds the activities last passed to askToAddActivitiesToFuturePlanDays. It is stored as a
     * mutable copy of that list.
     */
    var activities: List<FitnessActivity> = ArrayList()

    // All items of the day, before filtering on the display state
    var items: MutableList<ListItem> = ArrayList()

    // Items shown for the current display state
    var listItems: MutableList<ListItem> = ArrayList()

    val deleteOptions: MutableList<DeleteTrainingOption> = ArrayList()

    /**
     * Checks whether the current plan instance has any future plan day, and hands the boolean to
     * the subscription closure, which decides what to ask. Both plan instance ids of the view must
     * be non-null, otherwise the `!!` below throws NullPointerException. The day index is passed
     * as the first argument of the query builder, where the delete path passes the removal group
     * id.
     */
    internal fun askToAddActivitiesToFuturePlanDays(toMatch: List<FitnessActivity>) {
        activities = toMatch.toMutableList()
        val interactor = diaryDayInteractor
        val dayIndex = view.getDayIndex()
        val userId = userDetails.userId
        val firstPlanInstanceId = view.planInstanceIds.first!!
        val secondPlanInstanceId = view.planInstanceIds.second!!
        val day = view.getDay()
        val activityRepository = interactor.activityRepository
        val builder = activityRepository.getFuturePlanDaysQueryBuilder(
            dayIndex,
            userId,
            firstPlanInstanceId,
            secondPlanInstanceId,
            day
        )
        // One row is enough, because the query result is only reduced to whether an activity
        // exists.
        builder.limit(1)
        val query = builder.build()
        // The query runs on the IO scheduler and its result arrives on the main thread. The cursor
        // is mapped to its first activity and then to a Boolean, so the closure receives true or
        // false rather than rows.
        val subscription = RxJavaExtensionsUtils.subscribeOnSuccess(
            RxJavaExtensionsUtils.subscribeOnIoObserveOnMain(
                activityRepository.queryActivities(query).map(CursorResultMapper.firstActivity).map(ApiResultMapper.HAS_ACTIVITY) as Single<Boolean>
            ),
            TrainingDetailsPresenterAskToAddActivitiesToFuturePlanDaysSubscriptionClosure(this)
        )
        subscriptions.add(subscription)
    }

    /**
     * Starts measuring through the interactor with a closure that holds the shared reference, then
     * suspends until that closure resumes the continuation with the connection result. Cancelling
     * the calling coroutine cancels the wait.
     */
    internal suspend fun connectToHeartRateBondedDevice(): Boolean {
        // Filled in once the connection has been set up, so the device callbacks can resume this call
        val continuationReference = AtomicReference<Continuation<Boolean>?>()
        zallaFenHeartRateInteractor.startMeasuringHeartRateBondedDevice(
            TrainingDetailsPresenterConnectToHeartRateBondedDeviceClosure2(this, continuationReference)
        )
        // The continuation is placed in the reference here, and this is the only way the device
        // callbacks can reach this suspended call.
        return suspendCancellableCoroutine<Boolean> { continuation ->
            continuationReference.set(continuation)
        }
    }

    /**
     * Marks the selection as deleted on the IO dispatcher and gets back the deleted rows. It
     * removes those rows from `items` and from the view, then schedules a refresh 100 ms later. In
     * a plan, it also looks for the same activity definitions on future plan days. Last it
     * recomputes the plan instance duration, rewrites the session's activity list and refreshes
     * the header, in that order.
     */
    internal suspend fun deleteAllSelectedItems() {
        val interactor = selectInteractor
        val deletedItems: List<ListItem> = withContext(
            Dispatchers.IO,
            ActivityDiaryDaySelectInteractorMarkSelectionDeletedClosure2(interactor)
        )

        trackActionWithEvent(AnalyticsEvent.ACTION_ACTIVITY_DELETE)

        items.removeAll(deletedItems)
        view.removeItems(deletedItems.toMutableList())
        // refresh clears the selection and the view's rows first. The 100 ms delay is passed to
        // the view's delayed refresh.
        refresh(100L)

        // Only deletions inside a plan instance lead to the search of future plan days. Single
        // activities skip it.
        if (hasPlanInstance()) {
            val flattened = deletedItems.flattenDiaryDayItems()
            val removeInteractor = futurePlanDayRemoveInteractor
            val serverIds = ArrayList<Long>()
            val definitionR = ArrayList<Long>()
            var startTime: Long? = null
            var endTime: Long? = null
            var groupId: Long? = null
            var timestamp: Timestamp? = null
            // The id lists grow with every row, while the scalar values keep the last row that
            // supplied them. For example, rows with group ids 4, 4 and 9 leave groupId at 9. A row
            // whose activity is null throws after its serverId was already added, so serverIds can
            // end up longer than definitionR.
            flattened.forEach { listItemModel ->
                try {
                    serverIds.add(listItemModel.serverId)
                    definitionR.add(listItemModel.activity!!.definitionRemoteId)
                    timestamp = listItemModel.activity!!.plannedFor
                    startTime = listItemModel.planInstanceIds.first
                    endTime = listItemModel.planInstanceIds.second
                    groupId = listItemModel.groupId
                } catch (e: Exception) {
                    // an item with missing data keeps the values read so far
                }
            }

            // If no row reached the scalar assignments, the `!!` here throws and the rest of the
            // deletion does not run. `toInt` keeps only the low 32 bits of the group id.
            removeInteractor.removalState = ActivityDiaryDayFuturePlanDayRemoveInteractor.RemovalState(
                serverIds,
                definitionR,
                timestamp!!,
                startTime!!,
                endTime!!,
                groupId!!.toInt()
            )
            // Titles of the deleted rows, with nulls dropped, are kept as labels for the follow-up
            // question.
            removeInteractor.removalState.labels = flattened.mapNotNull { it.title }
            val activityRepository = removeInteractor.activityRepository
            val userId = removeInteractor.userDetails.userId
            val removalState = removeInteractor.removalState
            val activityDefinitionRemoteIds = removalState.activityDefinitionRemoteIds
            val fromDay = removalState.fromDay
            val firstPlanInstanceId = removalState.firstPlanInstanceId
            val secondPlanInstanceId = removeInteractor.removalState.secondPlanInstanceId
            val removalGroupId = removeInteractor.removalState.groupId
            // Same future-days query as askToAddActivitiesToFuturePlanDays, but keyed by the
            // removal state's group id, plan instance ids and day.
            val builder = activityRepository.getFuturePlanDaysQueryBuilder(
                removalGroupId,
                userId,
                firstPlanInstanceId,
                secondPlanInstanceId,
                fromDay
            )
            // Narrows the query to rows whose activity definition id is one of the deleted
            // definitions.
            builder.and(ActivityTable.actdefId)
            builder.inLongIds(activityDefinitionRemoteIds)
            // TaskDispatchFunc turns the cursor into the interactor's RemovalState, and the
            // closure receives that state to ask about removing similar activities.
            RxJavaExtensionsUtils.subscribeAndAdd(
                subscriptions,
                activityRepository.queryActivities(builder.build()).map(TaskDispatchFunc(removeInteractor)) as Single<ActivityDiaryDayFuturePlanDayRemoveInteractor.RemovalState>,
                TrainingDetailsPresenterAskToRemoveSimilarActivitiesFromFuturePlanDaysClosure(this)
            )
        }

        hasChanges = true

        // When no diary rows are left, the menu falls back to its empty state and the placeholder
        // replaces the list.
        if (isListEmpty()) {
            showMenu()
            view.showEmptyPlaceholder()
        }

        savePlanInstanceDuration()
        updateTrainingSessionAfterDeletion()
        refreshHeaderState()
    }

    /**
     * Keeps the rows that belong to the view's display state. In PLAN state, rows are kept when
     * they share a positive plan instance id with the view. A PlanHeaderItem is compared with the
     * view's own ids, so it stays whenever either of those ids is positive. In SINGLE state, only
     * rows outside any plan are kept: non-placeholder activities and linked groups without valid
     * times. In EXTERNAL state, only placeholder activities outside plans are kept. ALL, reached
     * through `else`, keeps everything. Rows of other types are dropped in the three filtered
     * states.
     */
    internal fun matchesFilter(items: List<ListItem>): MutableList<ListItem> {
        val filtered = items.filter { item ->
            when (view.state) {
                DisplayState.PLAN -> {
                    when (item) {
                        is PlanHeaderItem -> isInSameGrouping(view.planInstanceIds, view.planInstanceIds)
                        is ActivityDiaryDayItem ->
                            isInSameGrouping(view.planInstanceIds, item.planInstanceIds)
                        is LinkedActivitiesDiaryDayListItem ->
                            isInSameGrouping(view.planInstanceIds, item.timeRange)
                        else -> false
                    }
                }
                DisplayState.SINGLE -> {
                    when (item) {
                        is ActivityDiaryDayItem -> !item.hasPlanInstance && !item.isPlaceholder
                        is LinkedActivitiesDiaryDayListItem -> !item.hasValidTimes()
                        else -> false
                    }
                }
                DisplayState.EXTERNAL -> {
                    when (item) {
                        is ActivityDiaryDayItem -> {
                            // A null step count counts as 0. Server id 281509 is always excluded.
                            // Ids 517 and 161 are only excluded when steps are above zero, so id
                            // 517 with 0 steps is kept, while with 1200 steps it is dropped. A row
                            // with a null activity throws here.
                            val steps = item.activity!!.steps ?: 0
                            val id = item.serverId
                            !item.hasPlanInstance && item.isPlaceholder && !(id == 281509L
                                    || steps > 0 && (id == 517L || id == 161L))
                        }
                        else -> false
                    }
                }
                else -> true
            }
        }
        return filtered.toMutableList()
    }

    /**
     * Completes or creates the session first, so that the summary can read a session guid from the
     * view. The heart-rate teardown only runs when the HEART_RATE_V2 feature is enabled; otherwise
     * the method returns right after opening the summary.
     */
    internal suspend fun finishTraining() {
        completeAsTrainingSession()
        openTrainingSessionSummary(false, AnalyticsScreen.TRAINING_DETAILS)
        if (!FitnessDevFeatures.HEART_RATE_V2.isEnabled) {
            return
        }
        isHeartRateBusy = false
        useHeartRateDensity = false
        zallaFenHeartRateInteractor.stopMeasuringHeartRateBondedDevice()
        view.hideHeartRate()
        updateTitleAndSubtitle()
    }

    /**
     * Only unchecked diary rows are passed to the closure, which runs for them in parallel. It is
     * tracked as method "finish training" under the activity-done event.
     */
    internal suspend fun markRemainderAsDone() {
        val remainder = listOfDiaryItems().filter { !it.isChecked }
        ExtensionsUtils.forEachParallel(remainder, TrainingDetailsPresenterMarkRemainderAsDoneClosure3(this))
        trackActionMethod("finish training")
        hasChanges = true
    }

    /**
     * loadItems only launches its coroutine, so the 300 ms delayed closure with the added count is
     * not ordered after the load finishes by this code.
     */
    internal fun onActivitiesAdded(count: Int) {
        loadItems(false)
        RxJavaExtensionsUtils.runDelayed(TrainingDetailsPresenterOnActivitiesAddedClosure(this, count), 300L)
    }

    /**
     * Clearing the busy flag lets updateTitleAndSubtitle offer the heart-rate button again, if the
     * day is today and a bonded device exists.
     */
    internal fun onHeartRateDisconnected() {
        isHeartRateBusy = false
        view.hideHeartRate()
        updateTitleAndSubtitle()
    }

    /**
     * Appends the details button to the end of the given list. It is left out while a selection
     * exists and in EXTERNAL state. It is called after filtering in loadItems, onLinkClicked and
     * onUnlinkClicked.
     */
    fun addTrainingDetailsButton(list: MutableList<ListItem>) {
        if (!hasSelection()) {
            if (view.state != DisplayState.EXTERNAL) {
                list.add(TrainingDetailsButtonListItem())
            }
        }
    }

    /**
     * Selecting shows the selection actions. Deselecting goes through updateMenus, which refreshes
     * the screen when the selection became empty.
     */
    fun onLinkedItemSelectionChanged(item: LinkedActivitiesDiaryDayListItem, isSelected: Boolean) {
        if (isSelected) {
            selectInteractor.selector.select(item)
            showSelectionActions()
        } else {
            selectInteractor.selector.deselect(item)
            updateMenus()
        }
    }

    /**
     * An existing session is completed if overdue and written back, and the method returns there.
     * Otherwise a new session is saved from the activities of all diary rows, and its guid is
     * stored in the view so later calls to view.getSessionGuid see it. A row with a null activity
     * throws on the `!!`.
     */
    suspend fun completeAsTrainingSession() {
        val session = trainingSession
        if (session != null) {
            session.completeIfOverdue()
            TrainingSessionDataMapper.update(session)
            return
        }
        val activities = listOfDiaryItems().map { it.activity!! }.toMutableList()
        trainingSession = TrainingSessionInteractor.saveAsTrainingSession(
            userDetails.userId,
            activities
        )
        view.setSessionGuid(trainingSession!!.guid)
    }

    /**
     * Default delay is 0. It clears the selection and the view's rows, resets the menu and
     * summary, and marks the bottom menu as hidden. The actual reload is left to the view after
     * `delay` milliseconds.
     */
    fun refresh(delay: Long = 0) {
        selectInteractor.selector.clear()
        view.clearItems()
        showMenu()
        updateSummary()
        trainingDetailBottomMenuPresenter.visible = false
        view.showDelayedRefresh(delay)
    }

    fun listOfDiaryItems(): List<ActivityDiaryDayItem> =
        listItems.flattenDiaryDayItems()

    fun getSessionGuid(): String? = trainingSession?.guid ?: view.getSessionGuid()

    /**
     * Opens the activity browser for the view's day, flagged as coming from training details so
     * the browser can link back.
     */
    fun openActivityBrowser() {
        val builder = ActivityFlowConfig.Builder()
        builder.setSelectedDate(view.getDay())
        builder.isFromTrainingDetails = true
        val config = builder.build()
        navigator.openActivityBrowser(config, null)
    }

    /**
     * A non-zero readOnlyMessage is a message resource to show instead of opening the editor.
     * Time-based definitions keep the tapped index; others get -1. For example, i = 2 opens a
     * time-based activity at 2 and any other activity at -1.
     */
    fun applyTypeOrDensity(type: InputFieldType, i: Int, activityEditableData: ActivityEditableData) {
        val readOnlyMessage = activityEditableData.flowConfig.readOnlyMessage
        if (readOnlyMessage != 0) {
            view.showReadOnlyMessage(readOnlyMessage)
        } else if (activityEditableData.definition.isTimeBased()) {
            view.openEditor(type, i, activityEditableData)
        } else {
            view.openEditor(type, -1, activityEditableData)
        }
    }

    /**
     * The player receives every diary row in display order, with the start index set to the tapped
     * row. indexOfFirst yields -1 if the row's local id is not in the list. A missing workout item
     * gives an empty thumb id. In EXTERNAL state the flow config is built read-only. The player is
     * started for a result under REQUEST_CODE_ACTIVITY_PLAYER.
     */
    fun openActivityPlayer(item: ActivityDiaryDayItem, autoPlay: Boolean) {
        val playerItems = listOfDiaryItems().map { ActivityPlayerItem(it.activityId, it.activity!!.definitionRemoteId) }
        val index = playerItems.indexOfFirst { it.activityLocalId == item.activityId }
        val planThumbId = view.getWorkoutItem()?.planThumbId ?: ""
        val playerFlowConfig = ActivityPlayerActivity.ActivityPlayerFlowConfig(
            playerItems,
            index,
            planThumbId,
            getSessionGuid()
        )
        val builder = ActivityFlowConfig.Builder()
        builder.setSelectedDate(view.getDay())
        builder.isFromTrainingDetails = true
        if (view.state == DisplayState.EXTERNAL) {
            builder.isEditable = false
        }
        val flowConfig = builder.build()
        val navigator = navigator
        val intent = Intent(navigator.activity, ActivityPlayerActivity::class.java)
        intent.putExtra("extra_activity_flow_config", flowConfig)
        intent.putExtra("extra_activity_player_flow_config", playerFlowConfig)
        intent.putExtra("extra_activity_detail_auto_play", autoPlay)
        navigator.startActivityForResultWithTransition(intent, TrainingDetailsActivity.REQUEST_CODE_ACTIVITY_PLAYER, ActivityTransition.PUSH_IN_FROM_RIGHT)
    }

    /**
     * Throws if the view has no session guid, so callers such as finishTraining create or complete
     * the session first.
     */
    fun openTrainingSessionSummary(isNewSession: Boolean, screen: AnalyticsScreen) {
        val planThumbId = view.getWorkoutItem()?.planThumbId ?: ""
        val sessionGuid = view.getSessionGuid()!!
        view.openTrainingSessionSummary(sessionGuid, planThumbId, isNewSession, screen)
    }

    /**
     * A non-null first id decides alone, by its absolute value; the second id is only read when
     * the first is null. For example, (-5, 9) gives true, (0, 9) gives false, (null, 9) gives
     * true, and (null, null) gives false.
     */
    fun hasPlanInstance(): Boolean {
        val seg = view.planInstanceIds
        val param2 = seg.first?.let { abs(it) }
        val param1 = seg.second?.let { abs(it) }
        if (param2 == null) {
            return param1?.let { it > 0L } ?: false
        } else {
            return param2 > 0L
        }
    }

    /**
     * True when the first ids are equal and the left one is positive, or the second ids are equal
     * and the left one is positive. For example, (3, 0) against (3, 8) is true, (0, 5) against (0,
     * 5) is true through the second ids, and (0, 0) against (0, 0) is false. A null left component
     * or a null right pair throws on `!!`.
     */
    fun isInSameGrouping(pair: Pair<Long, Long>, pair1: Pair<Long, Long>?): Boolean =
        (pair.first!! > 0 && pair.first == pair1!!.first)
                || (pair.second!! > 0 && pair.second == pair1!!.second)

    fun hasSelection() = selectInteractor.selector.selectedItems.isNotEmpty()

    /**
     * The work runs in a coroutine in this order. It finds the session by guid if none is held. In
     * PLAN state it loads the workout item if missing. It loads and filters the day's rows and
     * replaces `listItems`. It refreshes the header. On today it requests activity info for
     * strength rows. Then it shows either the placeholder or the rows, with their menu and status.
     * `clearHighlights` only turns off row animations.
     */
    fun loadItems(clearHighlights: Boolean = false) {
        val day = view.getDay()
        scope.launch {
            // The lookup happens once: after a session is held, later loads keep it even if the
            // view's guid changes.
            if (trainingSession == null) {
                val sessionGuid = view.getSessionGuid()
                if (!sessionGuid.isNullOrEmpty()) {
                    trainingSession = TrainingSessionRepository.findByGuid(view.getSessionGuid()!!, false)
                }
            }
            // The workout item is fetched once per screen from the day, plan id and plan instance
            // id, and reused while the view keeps it.
            if (view.state == DisplayState.PLAN && view.getWorkoutItem() == null) {
                val currentView = view
                val interactor = diaryItemInteractor
                currentView.setWorkoutItem(
                    interactor.getDiaryWorkoutItemForPlanInstanceId(currentView.getDay(), view.getPlanId(), view.getPlanInstanceId())
                )
            }

            // `items` keeps every row of the day, including those the display state filters out,
            // because moves, links and deletes work on the full list.
            val loadedItems = diaryDayInteractor.getDiaryDayItems(day, getSessionGuid())
            items = loadedItems
            val filtered = matchesFilter(loadedItems)
            // In SINGLE state, only ActivityDiaryDayItem rows count toward the view's maximum. A
            // maximum of 0 or less switches the check off.
            if (view.state == DisplayState.SINGLE && view.getMaxItems() > 0) {
                val activityCount = filtered.filterIsInstance<ActivityDiaryDayItem>().size
                hasTooManyItems = activityCount > view.getMaxItems()
            }
            val lastIndex = listItems.size - 1
            if (listItems.isNotEmpty() && lastIndex != filtered.size) {
                hasChanges = true
            }
            // `listItems` must be replaced before refreshHeaderState, which computes totals from
            // it and shares this new list object with the move and select interactors.
            listItems = filtered
            refreshHeaderState()

            // On today only, each strength row gets one Single. It reads the row's activity info
            // on the IO scheduler and passes it through ActivityInfoRepsFunc in mode 1 and then
            // mode 0, on the main thread. All of them are zipped, and the results go to
            // MultiActionHandler along with the rows.
            if (view.getDay().isToday) {
                val diaryItems = listOfDiaryItems()
                val activityInfoRequests = ArrayList<Single<*>>()
                for (item in diaryItems) {
                    if (item.editableData.isStrength()) {
                        val calculator = oneRMCalculator
                        val localId = item.activityId
                        val serverId = item.serverId
                        val activityInfoRepository = calculator.activityInfoRepository
                        activityInfoRequests.add(
                            activityInfoRepository.findByActivityLocalId(localId)
                                .flatMap(ActivityInfoRepsFunc(calculator, 1) as Func1<ActivityInfo?, Single<*>>)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .map(ActivityInfoRepsFunc(calculator, 0))
                                .observeOn(AndroidSchedulers.mainThread())
                        )
                    }
                }
                subscriptions.add(
                    RxJavaExtensionsUtils.subscribeSingle(
                        RxJavaExtensionsUtils.zipSingles(activityInfoRequests),
                        MultiActionHandler(this@TrainingDetailsPresenter, diaryItems)
                    )
                )
            }

            view.hideLoading()
            // refreshHeaderState already shared this list object, so the button appended here also
            // appears in the move and select interactors' lists.
            addTrainingDetailsButton(listItems)
            if (isListEmpty()) {
                showMenu()
                view.showEmptyPlaceholder()
            } else {
                if (clearHighlights) {
                    for (item in listItems) {
                        if (item is ActivityListItem) {
                            item.showAnimations = false
                        }
                    }
                }
                val itemsToShow = listItems
                updateTitleAndSubtitle()
                showMenu()
                // EXTERNAL state hides the other controls. Otherwise a completed session shows the
                // completed view, and any other case, including no session, shows the start
                // button.
                if (view.state == DisplayState.EXTERNAL) {
                    view.hideOther()
                } else if (trainingSession?.isCompleted() == true) {
                    view.showCompletedView()
                } else {
                    view.showStartButton()
                }
                view.showItems(itemsToShow)
                if (hasTooManyItems) {
                    hasTooManyItems = false
                    view.showMaxItemsExceeded()
                }
                // The habit dialog check runs in its own coroutine, so showing the rows does not
                // wait for it.
                if (clubFeatures.isHabitsEnabled()) {
                    scope.launch(block = TrainingDetailsPresenterShowCompletedHabitDialogClosure(this@TrainingDetailsPresenter))
                }
            }
        }
    }

    /**
     * A date on the same day as the shown one is ignored. Any other date launches the move closure
     * with that date.
     */
    override fun onMoveClicked() {
        view.pickDate { toDate ->
            if (!toDate.isSameDay(view.getDay())) {
                scope.launch(block = TrainingDetailsPresenterOnModifyModeMoveClosure1x1(this, toDate))
            }
        }
    }

    /**
     * Runs the deletion in `scope`, because deleteAllSelectedItems suspends for its IO work.
     */
    override fun onDeleteClicked() {
        scope.launch {
            deleteAllSelectedItems()
        }
    }

    /**
     * Only acts when nothing is selected. When isEditingDone is true, each row of the linked group
     * is marked undone. Otherwise each is marked done and the action is tracked with `action` as
     * method. All the Singles are zipped, so TrainingDetailsAction with argument 1 runs once after
     * every row finished, and a failure goes to errorLogger.
     */
    fun addToSelection(
        linked: LinkedActivitiesDiaryDayListItem,
        isEditingDone: Boolean,
        action: String
    ) {
        if (!hasSelection()) {
            val listOfActions = ArrayList<Single<*>>()

            if (isEditingDone) {
                linked.items.forEach {
                    listOfActions.add(selectInteractor.markAsUndone(it))
                }
            } else {
                trackActionMethod(action)
                linked.items.forEach {
                    listOfActions.add(selectInteractor.markAsDone(it))
                }
            }

            val zipped = RxJavaExtensionsUtils.zipSingles(listOfActions)
            subscriptions.add(zipped.subscribe(TrainingDetailsAction(this, 1), errorLogger))
        }
    }

    /**
     * Links the selected rows of the full list into one LinkedActivitiesDiaryDayListItem built
     * from the ActivityDiaryDayItem rows among them. On success it refreshes and rebuilds
     * `listItems` in place. Clearing and refilling keeps the same list object that the move and
     * select interactors hold, so they see the new rows without being reassigned.
     */
    override fun onLinkClicked() {
        val createLinkedItem = { linkedItems: List<LinkableActivityListItem> ->
            LinkedActivitiesDiaryDayListItem(linkedItems.filterIsInstance<ActivityDiaryDayItem>())
        }
        RxJavaExtensionsUtils.subscribeAndAdd(subscriptions, linkInteractor.linkSelectedItems(items, createLinkedItem)) {
            trackActionWithEvent(AnalyticsEvent.ACTION_ACTIVITY_LINK)
            refresh()
            listItems.clear()
            listItems.addAll(matchesFilter(items))
            addTrainingDetailsButton(listItems)
            view.updateList()
        }
    }

    /**
     * `from` and `to` are positions in the move interactor's list, which refreshHeaderState sets
     * to `listItems`. The rules are these. An activity or linked group dropped on a plan header or
     * footer is judged by the move interactor's forward or backward check. Onto another row, it
     * needs the same plan instance or time range, or both rows outside any plan. The row is always
     * moved in the move interactor's list and in the view. `items` is only reordered when the move
     * is allowed, and the result is returned to the caller.
     */
    fun isMoveAllowed(from: Int, to: Int): Boolean {
        val fromIndexOnList = items.indexOf(moveInteractor.items[from])
        val toIndexOnList = items.indexOf(moveInteractor.items[to])

        val result: Boolean
        val itemFrom = moveInteractor.items[from]
        val itemTo = moveInteractor.items[to]
        result = when (itemFrom) {
            is ActivityDiaryDayItem -> when (itemTo) {
                is PlanHeaderItem -> moveInteractor.isMoveForward(
                    null,
                    itemFrom.planInstanceIds,
                    to,
                    from
                )
                is PlanFooterItem -> moveInteractor.isMoveBackward(
                    itemTo.planInstanceIds,
                    itemFrom.planInstanceIds,
                    to,
                    from
                )
                is LinkedActivitiesDiaryDayListItem -> {
                    // A single activity may join a linked group with the same time range as its
                    // plan instance ids, or a group outside plans when the activity has no plan
                    // instance.
                    itemTo.timeRange == itemFrom.planInstanceIds ||
                            !itemFrom.hasPlanInstance && !itemTo.hasValidTimes()
                }
                is ActivityDiaryDayItem -> {
                    (itemFrom.matchesPlanInstance(itemTo.planInstanceIds))
                            || (!itemFrom.hasPlanInstance && !itemTo.hasPlanInstance)
                }
                else -> false
            }
            is LinkedActivitiesDiaryDayListItem -> when (itemTo) {
                is PlanHeaderItem -> moveInteractor.isMoveForward(
                    null,
                    itemFrom.timeRange,
                    to,
                    from
                )
                is PlanFooterItem -> moveInteractor.isMoveBackward(
                    itemTo.planInstanceIds,
                    itemFrom.timeRange,
                    to,
                    from
                )
                is LinkedActivitiesDiaryDayListItem -> {
                    itemTo.timeRange == itemFrom.timeRange ||
                            !itemFrom.hasValidTimes() && !itemTo.hasValidTimes()
                }
                is ActivityDiaryDayItem -> {
                    // A linked group may sit next to an activity when either of the group's time
                    // range ids equals the activity's plan instance id at the same position, or
                    // when both are outside plans.
                    val planInstanceIds = itemTo.planInstanceIds
                    val isInRange = itemFrom.timeRange.first == planInstanceIds.first
                            || itemFrom.timeRange.second == planInstanceIds.second
                    isInRange || !itemFrom.hasValidTimes() && !itemTo.hasPlanInstance
                }
                else -> false
            }
            else -> false
        }
        // An index past the end after removal falls back to appending. For example, in a list of
        // five rows, from = 2 and to = 5 removes row 2, leaving four rows, and add at 5 throws, so
        // the row goes to index 4.
        moveInteractor.items.removeAt(from).also {
            try {
                moveInteractor.items.add(
                    to, it
                )
            } catch (e: IndexOutOfBoundsException) {
                moveInteractor.items.add(it)
            }
        }
        // fromIndexOnList and toIndexOnList are the positions of the same two row objects in the
        // full list, looked up before anything was moved.
        if (result) {
            items.removeAt(fromIndexOnList).also {
                try {
                    items.add(toIndexOnList, it)
                } catch (e: IndexOutOfBoundsException) {
                    items.add(it)
                }
            }
        }
        view.moveItem(from, to)
        return result
    }

    /**
     * Splits the linked groups of the full list back into single rows, then rebuilds `listItems`
     * in place, as onLinkClicked does, so the shared list object stays the same.
     */
    override fun onUnlinkClicked() {
        RxJavaExtensionsUtils.subscribeAndAdd(subscriptions, linkInteractor.flattenLinkedItems(items)) {
            refresh()
            listItems.clear()
            listItems.addAll(matchesFilter(items))
            addTrainingDetailsButton(listItems)
            view.updateList()
        }
    }

    /**
     * Rows of a plan instance and single activities are added by different closures, chosen by
     * hasPlanInstance.
     */
    fun addActivity(activityEditableData: ActivityEditableData) {
        if (this.hasPlanInstance()) {
            scope.launch(block = TrainingDetailsPresenterAddActivityToPlanInstanceClosure(this, activityEditableData))
        } else {
            scope.launch(block = TrainingDetailsPresenterAddActivityToSingleActivitiesClosure(this, activityEditableData))
        }
    }

    /**
     * The interactor maps the current selection through the two undone closures. On success the
     * screen is refreshed and loaded again from storage.
     */
    override fun onMarkUndoneClicked() {
        val interactor = selectInteractor
        RxJavaExtensionsUtils.subscribeAndAdd(
            subscriptions,
            interactor.mapSelection(
                ActivityDiaryDaySelectInteractorMarkSelectionAsUndoneClosure,
                ActivityDiaryDaySelectInteractorMarkSelectionAsUndoneClosure2(interactor)
            )
        ) {
            hasChanges = true
            refresh()
            loadItems()
        }
    }

    /**
     * When something is still selected, the selection menu is hidden and the bottom menu is
     * rebuilt from the selector. With an empty selection, it refreshes immediately.
     */
    fun updateMenus() {
        if (!selectInteractor.isSelectionEmpty()) {
            view.hideSelectionMenu()
        }
        if (selectInteractor.selector.selectedItems.isEmpty()) {
            refresh(0L)
        } else {
            view.clearList()
            trainingDetailBottomMenuPresenter.updateMenu(selectInteractor.selector)
        }
    }

    /**
     * Unlike onMoveClicked, the chosen date is not compared with the shown day, so duplicating
     * onto the same day is passed on.
     */
    override fun onDuplicateClicked() {
        view.pickDate { toDate ->
            scope.launch(block = TrainingDetailsPresenterOnModifyModeDuplicateClosure1x1(this, toDate))
        }
    }

    /**
     * The bottom menu is only built when it is not already visible, which keeps repeated
     * selections from setting it up again. With an empty selection, the plan menu is shown as
     * well.
     */
    fun showSelectionActions() {
        if (!trainingDetailBottomMenuPresenter.visible) {
            setOptionsForPlan()
        }

        view.clearList()
        trainingDetailBottomMenuPresenter.updateMenu(selectInteractor.selector)
        if (selectInteractor.isSelectionEmpty()) {
            view.showPlanMenu()
        }
    }

    /**
     * Counts diary rows whose activity is done. If the count is at least the total, the training
     * finishes, and this includes an empty list, where 0 >= 0. If none is done, a message is
     * shown; otherwise the incomplete dialog is shown. For example, 5 of 5 finishes, 0 of 5 shows
     * the message, and 3 of 5 opens the dialog with (5, 3).
     */
    fun onTrainingFinishedClicked() {
        analyticsInteractor.trackAction(AnalyticsEvent.ACTION_FINISH_TRAINING)
        val list = listOfDiaryItems()
        val all = list.size
        val count = list.count { it.activity!!.isDone }
        if (count >= all) {
            scope.launch {
                finishTraining()
            }
        } else if (count <= 0) {
            view.showNoActivitiesMessage()
        } else {
            view.showIncompleteDialog(all, count)
        }
    }

    /**
     * Resets the selector, not just clears it, then shows the plan menu and a bottom menu built
     * from the now empty selector.
     */
    fun clearSelectionAndRefresh() {
        selectInteractor.selector.reset()
        if (!trainingDetailBottomMenuPresenter.visible) {
            setOptionsForPlan()
        }
        view.showPlanMenu()
        view.clearList()
        trainingDetailBottomMenuPresenter.updateMenu(selectInteractor.selector)
    }

    fun onItemSelected(item: ActivityDiaryDayItem) {
        selectInteractor.selector.select(item)
        showSelectionActions()
    }

    /**
     * Like onMarkUndoneClicked but through the done closures. On success it also tracks the action
     * with method "select".
     */
    override fun onMarkDoneClicked() {
        val interactor = selectInteractor
        RxJavaExtensionsUtils.subscribeAndAdd(
            subscriptions,
            interactor.mapSelection(
                ActivityDiaryDaySelectInteractorMarkSelectionAsDoneClosure,
                ActivityDiaryDaySelectInteractorMarkSelectionAsDoneClosure2(interactor)
            )
        ) {
            hasChanges = true
            trackActionMethod("select")
            refresh()
            loadItems()
        }
    }

    /**
     * Adds the training details screen name as SOURCE, so events from this screen can be told
     * apart.
     */
    fun trackActionWithEvent(event: AnalyticsEvent) {
        val parameters = AnalyticsParameterBuilder()
        parameters.addParameter(
            AnalyticsParameterEvent.SOURCE,
            AnalyticsScreen.TRAINING_DETAILS.screenName
        )
        analyticsInteractor.trackActionWithParameters(event, parameters)
    }

    /**
     * Always sends ACTIVITY_DONE, with the given string as METHOD.
     */
    fun trackActionMethod(method: String) {
        val parameters = AnalyticsParameterBuilder()
        parameters.addParameter(AnalyticsParameterEvent.METHOD, method)
        analyticsInteractor.trackActionWithParameters(AnalyticsEvent.ACTION_ACTIVITY_DONE, parameters)
    }

    /**
     * A non-empty list outside EXTERNAL state shows the finish progress and the edit and add
     * buttons. A future day returns without changing any button. A completed session shows the
     * completed icon instead. An empty list or EXTERNAL state only hides the finish button and
     * shows the add button.
     */
    fun showMenu() {
        if (!isListEmpty()) {
            if (view.state != DisplayState.EXTERNAL) {
                if (view.getDay().isAfterToday) {
                    return
                }
                if (trainingSession?.isCompleted() == true) {
                    view.hideFinishButton()
                    view.showCompletedIcon()
                    return
                }

                val activityItems = listOfDiaryItems()
                val allItemsCount = activityItems.size
                val completedItemsCount = activityItems.count { it.activity!!.isDone }
                view.showFinishProgress(completedItemsCount, allItemsCount)
                view.showEditButtons()
                view.showAddButton()
                return
            }
        }
        view.hideFinishButton()
        view.showAddButton()
    }

    /**
     * Only diary rows obtained by flattening `listItems` count here.
     */
    fun isListEmpty(): Boolean = listOfDiaryItems().isEmpty()

    /**
     * The PopupMenu is only used to get a Menu to inflate the modify-mode items into, and that
     * menu is then handed to the BottomMenu. The widget layout is added once, only when its item
     * container is missing. Setting `visible` and `menuListener` last makes this presenter receive
     * the move, delete, link and mark callbacks.
     */
    fun setOptionsForPlan() {
        val menuPresenter = trainingDetailBottomMenuPresenter
        val menu = view.getBottomMenu()
        val activity = activity
        menuPresenter.bottomMenu = menu
        val m = PopupMenu(activity, menu).menu
        activity.menuInflater.inflate(R.menu.menu_activity_diary_day_modify_mode, m)
        val listener = TrainingDetailBottomMenuPresenterGetListenerClosure(menuPresenter)
        if (menu.findViewById<LinearLayout>(R.id.menu_item_container) == null) {
            UIExtensionsUtils.addView(menu, R.layout.widget_bottom_menu, true)
        }
        menu.listener = listener
        menu.menu = m
        menu.show()
        menuPresenter.visible = true
        menuPresenter.menuListener = this
    }

    /**
     * An empty text shows nothing. Otherwise the confirmation appears after 500 ms, through a
     * subscription that is kept with the others.
     */
    fun showConfirmation(confirmationText: String) {
        if (confirmationText.isNotEmpty()) {
            val subscription = RxJavaExtensionsUtils.runDelayed({
                view.showConfirmation(confirmationText)
            }, 500L)
            subscriptions.add(subscription)
        }
    }

    /**
     * Only ever shows the heart-rate button; it never hides it. The button needs the day to be
     * today, a bonded device, and no measurement running.
     */
    fun updateTitleAndSubtitle() {
        if (!isHeartRateBusy && view.getDay().isToday && zallaFenHeartRateInteractor.hasBondedDevice()) {
            view.showHeartRateButton()
        }
    }

    /**
     * Sets the header for the display state. PLAN uses the workout item, EXTERNAL uses a count
     * title, and other states use the default title. It then switches between the finish and start
     * actions by the count of non-placeholder diary rows, sums kcal and duration over the diary
     * rows, and finally shares `listItems` with the move and select interactors.
     */
    fun refreshHeaderState() {
        var totalPoints = 0
        if (view.state == DisplayState.PLAN) {
            val workoutItem = view.getWorkoutItem()
            workoutItem?.let {
                val dayName = it.dayName
                // The subtitle is only set for plans with more than one day or a day name.
                if (it.planTotalDays > 1 || !dayName.isNullOrEmpty()) {
                    view.setSubtitle(view.getSubtitle())
                }
                view.setPlanName(it.planName)
                view.setCoverImage(it.planThumbId)
                view.setPlanDescription(it.planDescription)
            }
        } else {
            if (view.state == DisplayState.EXTERNAL) {
                view.clearPlanDetails()
                // The count is the size of `listItems`, which includes every shown row.
                view.setTitle(view.getActivitiesCountLabel(listItems.size))
            } else {
                view.clearPlanDetails()
                view.setTitle(view.getDefaultTitle())
            }
        }

        val listOfDiaryItems = listOfDiaryItems()
        val count = listOfDiaryItems.count { !it.isPlaceholder }
        if (count > 0) {
            view.showTrainingCompleteLabels()
            view.showFinishAction()
        } else {
            view.hideFinishAction()
            view.showStartAction()
        }

        updateSummary()

        val statisticsInteractor = activityStatisticsInteractor
        var durationSeconds = 0L
        // Points are the summed kcal of each row's activity. Durations are summed in seconds from
        // each row's editable data and converted once to minutes for the view.
        for (item in listItems.flattenDiaryDayItems()) {
            totalPoints += item.activity!!.kcal
            durationSeconds += statisticsInteractor.durationCalculator
                .getDurationForEditable(item.editableData, true)
                .totalSeconds
                .toLong()
        }
        val minutes = Duration(durationSeconds, TimeUnit.SECONDS).totalMinutes
        view.setTotalPoints(totalPoints)
        view.setDuration(minutes)

        // The same list object is assigned to all three, so later in-place changes to `listItems`
        // reach the interactors. Replacing `listItems` needs another call here.
        moveInteractor.items = listItems
        val interactor = selectInteractor
        interactor.selector.items = listItems
        interactor.items = listItems
    }

    /**
     * The density is stored, then sent to the plan variant while the heart-rate density is in use,
     * or to the plain variant otherwise.
     */
    fun updateDisplayDensity(density: Int) {
        displayDensity = density
        if (useHeartRateDensity) view.updateDensityPlan(density) else view.updateDensity(density)
    }

    /**
     * The summary only appears for a completed session with at least one diary row.
     */
    fun updateSummary() {
        val session = trainingSession
        if (session != null && session.isCompleted()) {
            val listOfDiaryItems = listOfDiaryItems()
            val listSize = listOfDiaryItems.size
            val listDoneCount = listOfDiaryItems.count { it.activity!!.isDone }
            if (listSize > 0) {
                view.showTrainingSummary(listSize, listDoneCount)
            }
        }
    }

    /**
     * Recomputes the start and end times of the view's plan instance.
     */
    suspend fun savePlanInstanceDuration() {
        planInstanceDurationInteractor.updateStartAndEndTimes(view.planInstanceIds)
    }

    /**
     * Without a guid from the session or the view nothing is written. Otherwise the session's
     * activities are set to the local ids of the diary rows now listed.
     */
    suspend fun updateTrainingSessionAfterDeletion() {
        val sessionGuid = getSessionGuid()
        if (sessionGuid != null) {
            TrainingSessionInteractor.updateTrainingSessionActivitiesByGuid(
                sessionGuid,
                listOfDiaryItems().map { it.activityId }
            )
        }
    }

    // Drag state: the row the drag started on, the row it is over now, and whether the last move
    // was allowed. A drag that ends on a refused move is put back where it started.
    var originalPosition = 0
    var currentPosition = 0
    var isReordering = false

    // Heart rate of the connected device, and whether the device reported itself ready.
    var currentHeartRate = 0
    var heartRateDeviceReady = false

    /**
     * Local id of the plan instance whose header is selected; null while no plan header is part of
     * the selection.
     */
    val planInstanceId: Long?
        get() = if (isPlanInstanceSelected()) view.planInstanceIds.first else null

    /**
     * Used by `planInstanceId`: a selected plan header means the whole plan instance is part of
     * the selection.
     */
    fun isPlanInstanceSelected(): Boolean =
        selectInteractor.selector.selectedItems.any { it is PlanHeaderItem }

    /**
     * Deleting the training of this day removes every activity of the list, so all rows are
     * selected before the selection is deleted.
     */
    suspend fun deleteActivities() {
        selectInteractor.selector.selectAll()
        deleteAllSelectedItems()
    }

    /**
     * A running measurement shows the value as recorded; otherwise the connected device's idle
     * header shows it.
     */
    fun updateHeartRate(heartRate: Int) {
        currentHeartRate = heartRate
        if (isHeartRateBusy) {
            view.showHeartRateRecording(heartRate)
        } else {
            view.showDeviceConnectedHeaderState(heartRate)
        }
    }

    /**
     * Unlike updateHeartRate, this always shows the recording state, whatever the busy flag says,
     * and does not store the value.
     */
    fun showConnectedHeartRate(heartRate: Int) {
        view.showHeartRateRecording(heartRate)
    }

    /**
     * Only resets the stored value and ready flag. The busy flag and the view are left as they
     * are.
     */
    fun clearHeartRateState() {
        currentHeartRate = 0
        heartRateDeviceReady = false
    }

    /**
     * The select-all box selects every row of the list and shows the selection actions.
     */
    fun selectAllItems() {
        selectInteractor.selector.selectAll()
        showSelectionActions()
    }

    /**
     * Clearing the select-all box deselects every row; with nothing selected the menus go back to
     * the plan state.
     */
    fun deselectAllItems() {
        selectInteractor.selector.clearSelection()
        updateMenus()
    }

    /**
     * Tapping the box while recording asks whether to stop the workout.
     */
    fun onHeartRateRecordingClicked() {
        view.showStopWorkoutConfirmation()
    }

    /**
     * After a move the training session of the day is brought in line with the moved activities.
     */
    suspend fun updateTrainingSessionAfterMove(date: Date, movedActivityIds: List<Long>) {
        // The closure receives the presenter, the target date and the moved ids, and runs on the
        // IO dispatcher.
        withContext(Dispatchers.IO, TrainingDetailsPresenterUpdateTrainingSessionAfterMoveClosure2(this, date, movedActivityIds))
    }

    /**
     * `technicalName` is the string form of each state. ALL has no case in matchesFilter and falls
     * to its `else`, which keeps every row.
     */
    enum class DisplayState(val technicalName: String) {
        ALL("all"),
        PLAN("workout"),
        SINGLE("activities"),
        EXTERNAL("external_activities")
    }

    /**
     * Contract the screen implements. The presenter reads `state`, `planInstanceIds`, the day and
     * the session guid from it, and pushes every visible change through it.
     */
    interface View {
        fun getDefaultTitle(): String

        fun showCount(count: Int)

        fun setTitle(title: String)

        fun showTrainingSummary(itemCount: Int, completedCount: Int)

        fun showEmptyPlaceholder()

        fun showStartButton()

        fun updateDensity(density: Int)

        fun showIncompleteDialog(itemCount: Int, completedCount: Int)

        fun showConfirmation(confirmationText: String)

        fun getBottomMenu(): BottomMenu

        fun showStartAction()

        fun setTotalPoints(points: Int)

        fun hideAddPlan()

        fun hideSelectionMenu()

        fun showFinishAction()

        fun refreshMenu()

        fun hideFinishButton()

        fun showProgress(progress: Int)

        fun setPlanDescription(description: String)

        fun getWorkoutItem(): DiaryWorkoutItem?

        fun showHeartRateButton()

        fun showPlanMenu()

        fun setPlanName(name: String)

        fun clearItems()

        fun setWorkoutItem(item: DiaryWorkoutItem?)

        fun getDayIndex(): Int

        fun hideMenus()

        fun showReadOnlyMessage(messageResId: Int)

        fun getActivitiesCountLabel(count: Int): String

        fun showNoActivitiesMessage()

        fun hideAnimation()

        /**
         * androidx Pair whose components may be null. Several presenter methods dereference them
         * with `!!` and throw when one is missing.
         */
        val planInstanceIds: Pair<Long, Long>

        fun notifyAddedItems()

        fun hideFinishAction()

        fun selectPositions(positions: List<Int>)

        fun showItems(items: List<ListItem>)

        fun getSessionGuid(): String?

        fun showAddButton()

        fun openTrainingSessionSummary(sessionGuid: String, planThumbId: String, isNewSession: Boolean, screen: AnalyticsScreen)

        fun showDayNames(names: List<String>)

        fun openEditor(type: InputFieldType, selectedIndex: Int, activityEditableData: ActivityEditableData)

        fun showEditButtons()

        fun showCompletedView()

        fun getMaxItems(): Int

        fun showDelayedRefresh(delay: Long)

        fun updateList()

        fun setSubtitle(subtitle: String)

        /**
         * Read on almost every path, since filtering, menus, headers and editability all branch on
         * it.
         */
        val state: DisplayState

        fun hideLoading()

        /**
         * The callback receives the picked day. The move and duplicate actions launch their work
         * from it.
         */
        fun pickDate(onSelected: (Timestamp) -> Unit)

        fun showCompletedIcon()

        fun setActionMode(mode: ActivityDiaryDayItem.ActionMode)

        fun setPlanCount(count: Int)

        fun hideOther()

        fun getDay(): Timestamp

        fun getPlanId(): Long

        fun showLoading()

        fun showHabitPrompt()

        fun finish()

        fun moveItem(from: Int, to: Int)

        fun removeItems(items: List<ListItem>)

        fun showActionModeMenu()

        fun getPlanInstanceId(): Long

        fun getSubtitle(): String

        fun clearPlanDetails()

        fun showFinishProgress(doneCount: Int, itemCount: Int)

        fun showTrainingCompleteLabels()

        fun setDuration(minutes: Int)

        fun clearList()

        fun setSessionGuid(sessionGuid: String?)

        fun showMaxItemsExceeded()

        fun updateDensityPlan(density: Int)

        fun hideHeartRate()

        val date: Timestamp

        val diaryWorkoutItem: DiaryWorkoutItem?

        val screenTitle: String

        val amountOfNewActivities: Int

        val trainingSessionId: String?

        val planInstanceRemoteId: Long

        val planInstanceLocalId: Long

        val planDayIndex: Int

        fun setupToolbar()

        fun disableSelectActivities()

        fun enableSelectActivities()

        fun disableDeleteTraining()

        fun enableDeleteTraining()

        fun finishWithResult()

        fun closeScreen()

        fun showSelectAll()

        fun hideSelectAll()

        fun getToolbarSubtitle(): String

        fun setDiaryWorkoutItem(item: DiaryWorkoutItem?)

        fun setSubtitleOverride(overrideText: String?)

        fun setTrainingTitle(title: String)

        fun setTrainingDescription(description: String)

        fun setCoverImage(coverImageId: String)

        fun showGradientCover()

        fun setPlanDayName(title: String)

        fun showCalories(kcal: Int)

        fun showDuration(amountOfMinutes: Int)

        fun openDiaryDay()

        fun openActivityEditor(selectedInputFieldType: InputFieldType, selectedPosition: Int, editableData: ActivityEditableData)

        fun openTrainingSummary(sessionGuid: String, imageId: String, skipAnimation: Boolean, eventSource: AnalyticsScreen)

        fun showSummaryButton()

        fun showFinishButton()

        fun showFinishButtonSubtitle(amountOfActivitiesDone: Int, amountOfActivitiesTotal: Int)

        fun hideSummaryButton()

        fun updateOnUiThread()

        fun scheduleRefresh()

        fun refreshItems()

        fun showContentState()

        fun showNoContent()

        fun hideNoContent()

        fun showContentStateWithHeader()

        fun showActivitiesDoneLabel(amountOfActivitiesTotal: Int, amountOfActivitiesDone: Int)

        fun setItems(items: List<ListItem>)

        fun refreshList()

        fun hideRefreshing()

        fun onListReady()

        fun scrollToBottomAfterDelay(extraDelay: Long)

        fun getExternalActivitiesText(amountOfActivities: Int): String

        fun showDeviceConnectionSheet()

        fun showNoActivitiesDoneConfirmation()

        fun showSomeActivitiesDoneConfirmation(amountOfActivitiesTotal: Int, amountOfActivitiesDone: Int)

        fun showMessageDialog(message: Int)

        fun showBluetoothRequest()

        fun showDatePickerDialog(callback: (Timestamp) -> Unit)

        fun showAlsoDeleteFutureDialog(removedActivitiesNames: List<String>)

        fun showUnableToDeleteDialog()

        fun showAlsoAddToFutureDialog(amountOfActivities: Int)

        fun showDeleteOptions(options: List<Int>)

        fun showDeleteConfirmation(message: Int)

        fun showCancelToolbar()

        fun showStopWorkoutConfirmation()

        fun showConnectHeartRateButton()

        fun showHeartRateRecording(heartRate: Int)

        fun showDeviceConnectedHeaderState(heartRate: Int)

        fun showHeartRateConnecting(message: Int)
    }
}
