/*
 * The presenter for a coach's client detail screen. On resume it subscribes to sync events,
 * reloads the selected client and its main goal, and logs the current tab to analytics; onPause
 * drops every subscription. Loading the client works out the contact options (email, call, text,
 * WhatsApp) from the client's data and the installed apps, and fills in the header. The presenter
 * also starts a selected-client sync without duplicating queued work, tracks the navigation menu
 * state, and routes image-picker results and activity launches between the picker and the view.
 */
package velrato.android.virtuagym.presentation.screen.coach.client.detail.presenter

import android.content.Intent
import android.content.pm.PackageManager
import androidx.appcompat.app.AppCompatActivity
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.coachclient.activation.CoachClientDetailAction
import velrato.android.coaching.domain.db.client.CoachClientRepository
import velrato.android.coaching.domain.db.permission.MemberPermissionsRepository
import velrato.android.coaching.domain.model.client.CoachClient
import velrato.android.common.data.Gender
import velrato.android.common.data.analytics.AnalyticsScreen
import velrato.android.common.data.analytics.FirebaseAnalyticsInteractor
import velrato.android.common.data.image.BitmapResizer
import velrato.android.common.data.network.NetworkDetector
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.model.club.ClubFeatures
import velrato.android.common.domain.sync.SyncBus
import velrato.android.common.domain.sync.worker.SyncWorkerManagerAppendSyncObserverClosure
import velrato.android.common.domain.sync.worker.SyncWorkerManager
import velrato.android.common.extensions.ioToMainSingle
import velrato.android.common.extensions.subscribeOnSuccess
import velrato.android.common.presentation.base.ScreenPresenter
import velrato.android.common.presentation.navigation.ExternalActionHandler
import velrato.android.common.presentation.resource.ResourceRetriever
import velrato.android.virtuagym.domain.sync.worker.FitnessSyncWorkerType
import velrato.android.virtuagym.presentation.navigation.Navigator
import velrato.android.virtuagym.presentation.screen.coach.client.detail.model.MemberPictureInteractor
import velrato.android.virtuagym.presentation.screen.coach.client.detail.model.MessageOption
import velrato.android.virtuagym.presentation.screen.coach.client.goal.CoachClientGoalInteractor
import velrato.android.virtuagym.presentation.screen.home.overview.model.NavigationFabInteractor
import velrato.android.virtuagym.presentation.screen.home.overview.model.NavigationItem
import velrato.android.virtuagym.presentation.widget.imagepicker.ImagePickerController
import velrato.android.virtuagym.presentation.widget.weekschedule.model.WeekScheduleBus
import velrato.android.virtuagym.pro.sportgooi.R
import rx.subscriptions.CompositeSubscription
import javax.inject.Inject

class CoachClientDetailPresenter @Inject constructor() : ScreenPresenter(), ImagePickerController.ActivityStarter {

    @Inject
    lateinit var syncBus: SyncBus
    @Inject
    lateinit var navigator: Navigator
    @Inject
    lateinit var externalActionHandler: ExternalActionHandler
    @Inject
    lateinit var resourceRetriever: ResourceRetriever
    @Inject
    lateinit var clubFeatures: ClubFeatures
    @Inject
    lateinit var imagePickerController: ImagePickerController
    @Inject
    lateinit var activity: AppCompatActivity
    @Inject
    lateinit var bitmapResizer: BitmapResizer
    @Inject
    lateinit var memberPictureInteractor: MemberPictureInteractor
    @Inject
    lateinit var memberPermissionsRepository: MemberPermissionsRepository
    @Inject
    lateinit var userDetails: UserDetails
    @Inject
    lateinit var networkDetector: NetworkDetector
    @Inject
    lateinit var coachClientGoalInteractor: CoachClientGoalInteractor
    @Inject
    lateinit var coachClientRepository: CoachClientRepository
    @Inject
    lateinit var analyticsInteractor: FirebaseAnalyticsInteractor
    @Inject
    lateinit var navigationFabInteractor: NavigationFabInteractor
    @Inject
    lateinit var weekScheduleBus: WeekScheduleBus
    @Inject
    lateinit var syncWorkerManager: SyncWorkerManager

    /**
     * Must be set before onResume, since every load callback writes to it.
     */
    lateinit var view: View

    /**
     * The last client loaded by loadSelectedClientData. It keeps its old value when the lookup
     * returns null.
     */
    var coachClient: CoachClient? = null
    lateinit var navigationItems: List<NavigationItem>

    /**
     * Filled by loadSelectedClientData and empty until the first load finishes.
     */
    var messageOptions: MutableList<MessageOption> = mutableListOf()
    /**
     * The tab position read by trackScreen. Values 0 to 3 map to plan, performance, notes and
     * coaching, and anything else maps to account.
     */
    var selectedTabIndex: Int = 0
    var navigationVisible = false

    /**
     * The package looked up in the package manager to decide whether the WhatsApp option is
     * offered.
     */
    val whatsAppPackageName = "com.whatsapp"
    val subscriptions = CompositeSubscription()

    fun loadSelectedClientData() {
        subscriptions.add(coachClientRepository
                .findSelected()
                .ioToMainSingle()
                .subscribeOnSuccess { selectedClient ->
                    if (selectedClient == null) {
                        // A null result leaves coachClient, messageOptions and the header as they
                        // were.
                        return@subscribeOnSuccess
                    }

                    coachClient = selectedClient
                    val selectedClientHasEmail = selectedClient.hasEmail()
                    val selectedClientHasMobilePhone = selectedClient.hasPhoneMobile()

                    // A landline counts only when it is non-null and non-empty. It enables CALL
                    // but not TEXT or WHATSAPP.
                    val landline = selectedClient.phoneLandline
                    val selectedClientHasLandline =
                            (landline != null && !landline.isEmpty())

                    val pm = view.getPackageManager()

                    var isWhatsAppInstalled = true
                    try {
                        // getPackageInfo throws NameNotFoundException when the package is not
                        // installed, and that exception is the only signal used here.
                        pm.getPackageInfo(whatsAppPackageName, PackageManager.GET_ACTIVITIES)
                    } catch (ignored: PackageManager.NameNotFoundException) {
                        isWhatsAppInstalled = false
                    }

                    // Replaced with a new list so options from an earlier load don't pile up. For
                    // example, email plus a mobile number with WhatsApp installed gives EMAIL,
                    // CALL, TEXT, WHATSAPP; a landline alone gives CALL; no contact data gives an
                    // empty list.
                    messageOptions = mutableListOf()

                    if (selectedClientHasEmail) {
                        messageOptions.add(MessageOption.EMAIL)
                    }
                    if (selectedClientHasMobilePhone || selectedClientHasLandline) {
                        messageOptions.add(MessageOption.CALL)
                    }
                    if (selectedClientHasMobilePhone) {
                        messageOptions.add(MessageOption.TEXT)
                    }
                    if (selectedClientHasMobilePhone && isWhatsAppInstalled) {
                        messageOptions.add(MessageOption.WHATSAPP)
                    }

                    when (selectedClient.isPro) {
                        true -> view.showPendingState()
                        false -> view.showActiveState()
                    }

                    // The profile image is only set when the client has a picture.
                    selectedClient.picture?.let { view.setProfileImage(it) }
                    view.setName("${selectedClient.firstname} ${selectedClient.lastname}")
                    // The age is formatted into the coach_client_age string only when present;
                    // otherwise showAge is not called.
                    selectedClient.age?.let { view.showAge(resourceRetriever.getFormattedStringWithArg(R.string.coach_client_age, it.toString())) }

                    // Gender is skipped entirely when the club hides gender options, even if the
                    // client has one.
                    if (!clubFeatures.isGenderOptionsHidden()) {
                        selectedClient.gender?.let { view.setGender(it) }
                    }

                    if (messageOptions.isEmpty()) {
                        view.hideContactOptions()
                    }

                    if (view.isProfileVisible) {
                        // A client without an email is shown with an empty email.
                        view.showProfileDetails(selectedClient.gender, selectedClient.firstname, selectedClient.email ?: "")
                    }


                })
    }

    /**
     * Reloads the client first, then subscribes to the goal, so each call adds two subscriptions
     * that onPause clears. A null goal state and a state without a goal both show the no-goal
     * view.
     */
    fun loadMainGoal() {
        loadSelectedClientData()
        subscriptions.add(coachClientGoalInteractor
                .loadCoachClientGoal()
                .subscribeOnSuccess { goalState ->
                    val goal = goalState?.goal

                    if (goal != null) {
                        view.showMainGoal(goal.name)
                    } else {
                        view.showNoMainGoal()
                    }
                }
        )

    }

    /**
     * For example, selectedTabIndex 2 tracks the notes screen, while 4, -1 or any other value
     * falls through to the account screen.
     */
    fun trackScreen() {
        val screen = when (selectedTabIndex) {
            0 -> AnalyticsScreen.COACH_CLIENT_DETAIL_PLAN
            1 -> AnalyticsScreen.COACH_CLIENT_DETAIL_PERFORMANCE
            2 -> AnalyticsScreen.COACH_CLIENT_DETAIL_NOTES
            3 -> AnalyticsScreen.COACH_CLIENT_DETAIL_COACHING
            else -> AnalyticsScreen.COACH_CLIENT_DETAIL_ACCOUNT
        }

        analyticsInteractor.trackScreen(screen)
    }

    /**
     * Adds four subscriptions each time it is called. onResume calls it and onPause clears them,
     * so resume and pause pairs don't stack listeners. CoachClientDetailAction's integer separates
     * no-connection (0), the second void subject (1) and HTTP errors (2).
     */
    fun subscribeToSyncEvents() {
        subscriptions.add(syncBus.subscribeOnMainThread(SyncBus.sNoConnectionErrorObservable, CoachClientDetailAction(this, 0)))
        subscriptions.add(syncBus.subscribeOnMainThread(SyncBus.secondVoidSubject, CoachClientDetailAction(this, 1)))
        subscriptions.add(syncBus.subscribeOnMainThread(SyncBus.sHttpErrorObservable, CoachClientDetailAction(this, 2)))
        // A sync finish accepted by CoachClientSyncFinishedAction hides the loader, refreshes the
        // content and reloads the client and goal.
        subscriptions.add(syncBus.subscribeSyncFinished(object : CoachClientSyncFinishedAction() {
            override fun onSyncFinished() {
                hideLoaderAndRefresh()
                loadMainGoal()
            }
        }))

    }

    /**
     * Avoids duplicating the selected-client sync. It asks WorkManager for unique work under this
     * type's name and waits on get() for the answer. If any entry is ENQUEUED or RUNNING, it
     * observes that work's live data instead of enqueuing. For example, one RUNNING entry leads to
     * observing, while only SUCCEEDED entries or none lead to enqueueUniqueSync.
     */
    fun syncSelectedClient() {
        val syncType: SyncWorkerManager.SyncWorkerType = FitnessSyncWorkerType.COACH_SELECTED_CLIENT_SYNC.type

        val workInfoFutures = WorkManager.getInstance(syncWorkerManager.context).getWorkInfosForUniqueWork(syncType.syncType.type).get()
        val isSyncWorkerAlreadyScheduled = workInfoFutures.any { it.state == WorkInfo.State.ENQUEUED || it.state == WorkInfo.State.RUNNING }

        if (isSyncWorkerAlreadyScheduled) {
            val workInfoLiveData = WorkManager.getInstance(syncWorkerManager.context).getWorkInfosForUniqueWorkLiveData(syncType.syncType.type)
            // The observer is bound to the activity's lifecycle, so LiveData removes it when the
            // activity is destroyed.
            workInfoLiveData.observe(activity, SyncWorkerManagerAppendSyncObserverClosure(workInfoLiveData, syncWorkerManager, syncType))
        } else {
            syncWorkerManager.enqueueUniqueSync(syncType)
        }
    }

    fun hideNavigation() {
        // The flag is updated together with the view so isNavigationVisible matches what the view
        // was last told.
        navigationVisible = false
        view.hideNavigation()
    }

    fun showNavigation() {
        navigationVisible = true
        // Items are fetched again on each show, so the menu reflects the interactor's current
        // list.
        navigationItems = navigationFabInteractor.getNavigationItems()
        view.showNavigationItems(navigationItems)
    }

    fun isNavigationVisible(): Boolean = navigationVisible

    /**
     * Sync events are followed only while the screen is resumed; each resume reloads the client
     * and its main goal.
     */
    fun onResume() {
        // Sync listeners are attached before the loads start.
        subscribeToSyncEvents()
        loadMainGoal()
        trackScreen()
    }

    fun onPause() {
        // Clears every subscription added since resume, including pending client and goal loads,
        // so their callbacks don't reach a paused view.
        subscriptions.clear()
    }

    /**
     * A picked profile image comes back here and is uploaded by the closure.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        imagePickerController.onActivityResult(requestCode, resultCode, data, CoachClientDetailPresenterOnActivityResultClosure(this))
    }

    /**
     * Runs when a sync finishes: hides the loader and asks the view to redraw its content.
     */
    fun hideLoaderAndRefresh() {
        view.hideLoader()
        view.refreshContent()
    }

    /**
     * Lets ImagePickerController launch its picker through the view; the result comes back via
     * onActivityResult.
     */
    override fun startActivityForResult(intent: Intent, requestCode: Int) {
        view.startActivityForResult(intent, requestCode)
    }

    /**
     * The screen contract. isProfileVisible and getPackageManager are read during each client
     * load.
     */
    interface View {
        fun setName(name: String)
        fun setProfileImage(picture: String)
        fun showAge(age: String)
        fun setGender(gender: Gender)
        fun showEmptyState()
        fun hideContactOptions()
        fun showPendingState()
        fun showActiveState()
        fun showMainGoal(goalName: String)
        fun showNoMainGoal()
        fun hideLoader()
        fun showLoader()
        fun showNoNetworkError()
        fun showSyncError()
        fun refreshContent()
        fun showProfileDetails(gender: Gender?, firstname: String, email: String)
        val isProfileVisible: Boolean
        fun getPackageManager(): PackageManager
        fun startActivityForResult(intent: Intent, requestCode: Int)
        fun showRetry()
        fun showNoNetwork()

        fun showSyncing()
        fun showMessageOptions(options: List<MessageOption>)

        fun showNavigationItems(navigationItems: List<NavigationItem>)
        fun hideNavigation()
        val timestamp: Timestamp?
        fun showDialog()
    }

}
