/*
 * Drives the home screen. It sends navigation FAB clicks to the Navigator and starts device and
 * fitness syncs. It turns results from the activity detail and activity browser screens into a
 * training-details screen for today or a calendar redirect for any other day. Dependencies arrive
 * by field injection and the screen arrives through injectView, so both must be set before any
 * method runs. On resume it re-checks the Pro subscription in a coroutine, listens for finished
 * syncs and enqueues a background sync.
 */
package velrato.android.virtuagym.presentation.screen.home.overview.presenter

import android.app.Activity
import android.content.Context
import android.content.Intent
import velrato.android.activity_core.domain.model.activityeditabledata.ActivityEditableData
import velrato.android.common.data.analytics.FirebaseAnalyticsInteractor
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.sync.SyncBus
import velrato.android.common.domain.sync.worker.SyncWorkerManager
import velrato.android.common.presentation.base.Presenter
import velrato.android.common.presentation.resource.ResourceRetriever
import velrato.android.common.presentation.screen.pro.pricing.model.ProIabInteractor
import velrato.android.features.zallafen.domain.model.jstyle.device.go.ZallaFenGo
import velrato.android.features.zallafen.domain.model.jstyle.device.go.ZallaFenGoController
import velrato.android.features.zallafen.domain.model.pulse.ZallaFenPulse
import velrato.android.libraries.bluetooth.BluetoothEnabler
import velrato.android.ui.activity.domain.model.activity.ActivityEditableDataSaveInteractor
import velrato.android.ui.activity.presentation.screen.activity.browser.ActivityBrowserResultSimpleHelper
import velrato.android.virtuagym.data.location.LocationSettingsBus
import velrato.android.virtuagym.domain.sync.task.googlefit.GoogleFitSyncTask
import velrato.android.virtuagym.domain.sync.task.notification.NotificationSyncTask
import velrato.android.virtuagym.domain.wifi.basicfit.virtualcycling.VirtualCyclingController
import velrato.android.virtuagym.domain.wifi.meraki.MerakiWifiInteractor
import velrato.android.virtuagym.presentation.navigation.DeeplinkBus
import velrato.android.virtuagym.presentation.navigation.FoodAppNavigator
import velrato.android.virtuagym.presentation.navigation.Navigator
import velrato.android.virtuagym.presentation.screen.diary.detail.presenter.TrainingDetailsPresenter
import velrato.android.virtuagym.presentation.screen.diary.overview.model.DiaryModifiedActivitiesData
import velrato.android.virtuagym.presentation.screen.home.community.view.HomeCommunityFragment
import velrato.android.virtuagym.presentation.screen.home.overview.model.NavigationFabInteractor
import velrato.android.virtuagym.presentation.screen.home.overview.model.NavigationItem
import velrato.android.virtuagym.presentation.screen.scanner.result.QrScannerResultHandler
import velrato.android.virtuagym.presentation.widget.calendar.view.CalendarWidget
import velrato.android.virtuagym.presentation.widget.weekschedule.model.WeekScheduleBus
import kotlinx.coroutines.launch
import velrato.android.activity_core.domain.model.activityeditabledata.ActivityFlowConfig
import velrato.android.common.data.LifecycleWorkStateObserver
import velrato.android.features.vod.presentation.screen.overview.view.VideoWorkoutOverviewActivity
import velrato.android.features.vod.presentation.screen.overview.model.VideoWorkoutContentType
import velrato.android.virtuagym.domain.sync.worker.FitnessSyncWorkerType
import rx.subscriptions.CompositeSubscription
import javax.inject.Inject

class HomePresenter @Inject constructor() : Presenter() {
    /**
     * Implemented by the home screen. The presenter and the listener closures reach it through the
     * lateinit view property, so injectView has to run before any of them.
     */
    interface View {
        fun showErrorMessage(errorMessage: String)
        fun showInfoMessage(infoMessage: String)
        fun showConnected()
        fun showProgressMessage(progressMessage: String)
        fun showLoading()
        fun hideLoading()
        fun isActive(): Boolean
        fun getDisplayedDate(): Timestamp?
        fun getCommunityFragment(): HomeCommunityFragment?
        fun closeOverlays()
        fun setNavigationItems(navigationItems: List<NavigationItem>)
        fun hideFab()
        fun redirectToCalendar(redirectData: CalendarWidget.RedirectData)
    }

    /**
     * The constructor is empty, so each field below stays unset until the injector fills it, and
     * reading one earlier throws UninitializedPropertyAccessException.
     */
    @Inject lateinit var zallaFenGo: ZallaFenGo
    @Inject lateinit var zallaFenPulse: ZallaFenPulse
    @Inject lateinit var zallaFenGoController: ZallaFenGoController
    @Inject lateinit var qrScannerResultHandler: QrScannerResultHandler
    @Inject lateinit var virtualCyclingController: VirtualCyclingController
    @Inject lateinit var deeplinkBus: DeeplinkBus
    @Inject lateinit var resourceRetriever: ResourceRetriever
    @Inject lateinit var locationSettingsBus: LocationSettingsBus
    @Inject lateinit var syncBus: SyncBus
    @Inject lateinit var navigationFabInteractor: NavigationFabInteractor
    @Inject lateinit var navigator: Navigator
    @Inject lateinit var foodAppNavigator: FoodAppNavigator
    @Inject lateinit var merakiWifiInteractor: MerakiWifiInteractor
    @Inject lateinit var analyticsInteractor: FirebaseAnalyticsInteractor
    @Inject lateinit var activityBrowserResultSimpleHelper: ActivityBrowserResultSimpleHelper
    @Inject lateinit var syncWorkerManager: SyncWorkerManager
    @Inject lateinit var editableDataSaveInteractor: ActivityEditableDataSaveInteractor
    @Inject lateinit var proIabInteractor: ProIabInteractor
    @Inject lateinit var weekScheduleBus: WeekScheduleBus
    @Inject lateinit var googleFitSyncTask: GoogleFitSyncTask
    @Inject lateinit var notificationSyncTask: NotificationSyncTask
    @Inject lateinit var context: Context

    /**
     * Set to true by showNavigationItems and back to false by onViewPaused, which
     * closeNavigationFab also calls; onViewResumed leaves it unchanged.
     */
    var isViewResumed = false

    /**
     * Collects the sync-finished subscription that each onViewResumed call adds.
     */
    val compositeSubscription = CompositeSubscription()

    /**
     * Built on first access, as in syncZallaFenGo's check, so context must already be injected by
     * then.
     */
    val bluetoothEnabler: BluetoothEnabler by lazy {
        BluetoothEnabler(context)
    }

    lateinit var view: View

    /**
     * Any source other than 6 gives the single-day view. For example, the detail-result path
     * passes source 8 and dayIndex 1, which yields SINGLE and forwards day, null, null and 1 to
     * the navigator.
     */
    fun openTrainingDetails(day: Timestamp, activitySource: Int, planInstanceLocalId: Long? = null, planInstanceRemoteId: Long? = null, dayIndex: Int = 0) {
        // Activity source 6 opens the plan view
        val state = if (activitySource == 6) {
            TrainingDetailsPresenter.DisplayState.PLAN
        } else {
            TrainingDetailsPresenter.DisplayState.SINGLE
        }

        navigator.openTrainingDetailsForPlan(day, state, planInstanceLocalId, planInstanceRemoteId, dayIndex)
    }

    /**
     * Does nothing unless the device is supported, has a serial number and Bluetooth is on.
     * History is requested from the last sync time before the device service is started.
     */
    fun syncZallaFenGo() {
        if (zallaFenGo.isSupported() && zallaFenGo.hasSerialNumber() && bluetoothEnabler.isBluetoothEnabled) {
            zallaFenGoController.requestActivityHistory(zallaFenGo.lastSyncTime)
            zallaFenGoController.startDeviceService()
        }
    }

    /**
     * Expects the intent to carry a serialized ActivityEditableData under extra_editable_data; the
     * non-null cast throws if it is absent. Overlays close at once, before the save coroutine
     * starts.
     */
    fun onActivityDetailResult(requestCode: Int, data: Intent?) {
        if (data != null && requestCode == Activity.RESULT_OK) {
            view.closeOverlays()
            val activityEditableData = data.getSerializableExtra("extra_editable_data") as ActivityEditableData
            // With no timestamp in the flow config, the activity is saved on today, which then
            // takes the training-details branch.
            val day = activityEditableData.flowConfig.timestamp ?: Timestamp.now()
            // Navigation waits for the save to finish. Today opens training details with source 8
            // at index 1. Any other day sends the calendar a redirect built from the saved
            // activity's plannedFor, which the !! requires to be set.
            scope.launch {
                val activityData = editableDataSaveInteractor.saveAsNewActivityOnDay(activityEditableData, day, null)
                if (day.isToday) {
                    openTrainingDetails(day, 8, null, null, 1)
                } else {
                    sendRedirectData(DiaryModifiedActivitiesData(activityData.plannedFor!!, 8, 1))
                }
            }
        }
    }

    /**
     * Unlike sendRedirectData, this closes overlays first and takes a ready-made RedirectData.
     */
    fun showRedirectData(redirectData: CalendarWidget.RedirectData) {
        view.closeOverlays()
        view.redirectToCalendar(redirectData)
    }

    fun onViewPaused() {
        isViewResumed = false
        view.hideFab()
    }

    /**
     * Fills the FAB with the interactor's current items and marks the view as resumed.
     */
    fun showNavigationItems() {
        isViewResumed = true
        view.setNavigationItems(navigationFabInteractor.getNavigationItems())
    }

    /**
     * A null argument is ignored. For example, DiaryModifiedActivitiesData(day, 8, 3) with the
     * default viewWeeks becomes a RedirectData holding that data and false.
     */
    fun sendRedirectData(activitiesData: DiaryModifiedActivitiesData?, viewWeeks: Boolean = false) {
        if (activitiesData != null) {
            val redirectData = CalendarWidget.RedirectData(activitiesData, viewWeeks)
            view.redirectToCalendar(redirectData)
        }
    }

    fun injectView(view: View) {
        this.view = view
    }

    /**
     * Checks the Pro subscription again and queues the sync that follows a return from the
     * background.
     */
    fun onViewResumed() {
        // The subscription check runs in a coroutine that is not awaited, so the listener
        // registration and sync enqueue below proceed at once.
        scope.launch(block = HomePresenterOnViewResumedClosure(this))
        // A new sync-finished subscription is added on every resume, and its closure holds the
        // presenter.
        compositeSubscription.add(syncBus.subscribeSyncFinished(HomePresenterSubscribeToSyncFinishedClosure(this)))
        queueFromBackgroundSync()
    }

    fun queueFromBackgroundSync() {
        // The returned work-info stream is observed with observeForever, which has no lifecycle
        // owner. LifecycleWorkStateObserver receives that same stream plus three callbacks, two of
        // which hold the presenter.
        val workInfos = syncWorkerManager.enqueueUniqueSync(FitnessSyncWorkerType.FROM_BACKGROUND_SYNC.type)
        workInfos.observeForever(LifecycleWorkStateObserver(workInfos,
                HomePresenterQueueFromBackgroundSyncClosure(),
                HomePresenterQueueFromBackgroundSyncClosure2(this),
                HomePresenterQueueFromBackgroundSyncClosure3(this)))
    }

    fun onActivityBrowserResult(resultCode: Int, data: Intent?) {
        // Parsing and navigation run in a coroutine on the presenter's scope; a null helper result
        // leads to no navigation.
        scope.launch(block = HomePresenterOnActivityBrowserResultClosure(this, resultCode, data))
    }

    /**
     * Back on the first tab closes the screen (showLoading); on any other tab it returns to the
     * first tab (hideLoading).
     */
    fun onBackPressed() {
        if (view.isActive()) {
            view.showLoading()
        } else {
            view.hideLoading()
        }
    }

    /**
     * Closing the FAB shares onViewPaused, so it also clears isViewResumed.
     */
    fun closeNavigationFab() {
        onViewPaused()
    }

    /**
     * Opens the screen behind a navigation FAB item, on the day the home screen shows (today when
     * none), and closes the FAB overlay.
     */
    fun onNavigationItemClicked(item: NavigationItem) {
        // Each destination that takes a date gets the day shown on screen, or now when the view
        // shows none.
        val day = view.getDisplayedDate() ?: Timestamp.now()
        when (item) {
            NavigationItem.WORKOUTS -> navigator.openWorkoutOverview(day, null)
            NavigationItem.VIDEO_WORKOUT -> navigator.openVideoWorkoutOverview(
                    VideoWorkoutOverviewActivity.Config(VideoWorkoutContentType.CLUB_VIDEO, null, day, true))
            // The browser's flow config carries that day as plannedFor.
            NavigationItem.ACTIVITIES -> navigator.openActivityBrowser(ActivityFlowConfig.Builder().withPlannedFor(day).build(), null)
            NavigationItem.PROGRESS -> navigator.openProgressOverview()
            NavigationItem.CHALLENGES -> navigator.openChallengeOverview(null)
            NavigationItem.SCAN_QR -> navigator.openQrCapture(day)
        }
        // Runs after any branch, so the FAB is hidden and isViewResumed is cleared whichever item
        // was picked.
        closeNavigationFab()
    }
}
