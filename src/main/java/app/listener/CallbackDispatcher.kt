/*
 * Routes callbacks from Play services tasks, Play Billing, the in-app review flow, AppAuth token
 * exchange, a Bluetooth scale SDK, and scroll, window-inset, swipe-refresh and popup-menu
 * listeners to the screen, presenter or controller that registered it. Each secondary constructor
 * pairs one target type with an integer tag. Most callback methods switch on that tag, cast target
 * to the type the tag implies, and send the remaining case to an else branch. The review, scale
 * and insets callbacks ignore the tag and cast directly, so an instance only works for the
 * callbacks matching the constructor it came from; any other pairing throws ClassCastException at
 * the cast. The dispatcher holds only tag and target and reads or writes state such as prefs,
 * subscribers and layout params on those targets.
 */
package app.listener

import android.content.Context
import android.content.IntentSender
import android.view.MenuItem
import android.view.View
import android.widget.HorizontalScrollView

import androidx.appcompat.widget.PopupMenu
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.core.widget.NestedScrollView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import app.ui.dispatch.ViewCallbackRunnable

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.location.LocationSettingsStates
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.qingniu.qnble.scanner.BleScanService
import com.qingniu.qnble.utils.QNLogUtils
import com.qn.device.constant.CheckStatus
import com.qn.device.listener.QNResultCallback
import com.qn.device.out.QNBleApi

import app.listeners.CallbackSelector
import app.dispatch.ActionDispatcher
import app.dispatch.DeferredActionRunnable

import velrato.android.common.VelratoAppBase
import velrato.android.common.data.remoteconfig.FirebaseRemoteConfigInteractor
import velrato.android.common.domain.prefs.VelratoPrefs
import velrato.android.common.domain.sync.worker.SyncWorkerManager
import velrato.android.common.extensions.ExtensionsUtils
import velrato.android.common.extensions.UIExtensionsUtils
import velrato.android.common.presentation.screen.pro.pricing.presenter.ProPricingPresenter
import velrato.android.common.presentation.widget.toolbar.BrandAwareToolbar
import velrato.android.features.zallafen.domain.model.onyx.ZallaFenOnyxSeController
import velrato.android.features.vod.presentation.screen.overview.view.VideoWorkoutOverviewActivity
import velrato.android.logging.Logger
import velrato.android.ui.activity.presentation.screen.activity.editor_strength.view.AdjustResizeKeyboardScrollViewHelper
import velrato.android.vg_oauth.domain.prefs.VgOauthStatePrefsInteractor
import velrato.android.virtuagym.data.location.LocationSettingsBus
import velrato.android.virtuagym.data.location.LocationSettingsController
import velrato.android.virtuagym.domain.reporting.ReportPresenter
import velrato.android.virtuagym.domain.sync.worker.FitnessSyncWorkerType
import velrato.android.virtuagym.presentation.base.FitnessBaseActivity
import velrato.android.virtuagym.presentation.screen.access.cma.presenter.CmaAccessPresenter
import velrato.android.virtuagym.presentation.screen.challenge.detail.view.ChallengeDetailActivity
import velrato.android.virtuagym.presentation.screen.challenge.overview.view.ChallengeOverviewActivity
import velrato.android.virtuagym.presentation.screen.coach.client.account.view.CoachClientAccountFragment
import velrato.android.virtuagym.presentation.screen.coach.client.coaching.CoachClientCoachingFragment
import velrato.android.virtuagym.presentation.screen.coach.client.note.overview.view.NoteOverviewFragment
import velrato.android.virtuagym.presentation.screen.coach.client.performance.view.CoachClientPerformanceFragment
import velrato.android.virtuagym.presentation.screen.coach.client.plan.view.CoachClientPlanFragment
import velrato.android.virtuagym.presentation.screen.coach.home.clients.presenter.CoachHomeClientListPresenterOnSwipeToRefreshClosure
import velrato.android.virtuagym.presentation.screen.coach.home.clients.presenter.CoachHomeClientListPresenterOnSwipeToRefreshClosure2
import velrato.android.virtuagym.presentation.screen.coach.home.clients.view.CoachHomeClientListFragment
import velrato.android.virtuagym.presentation.screen.coach.membership.model.CoachIabInteractor
import velrato.android.virtuagym.presentation.screen.coach.membership.presenter.CoachMembershipPresenter
import velrato.android.virtuagym.presentation.screen.diary.detail.presenter.TrainingDetailsPresenterOnSwipeToRefresh1
import velrato.android.virtuagym.presentation.screen.diary.detail.presenter.TrainingDetailsPresenterOnSwipeToRefresh2
import velrato.android.virtuagym.presentation.screen.diary.detail.view.TrainingDetailsActivity
import velrato.android.virtuagym.presentation.screen.group.overview.view.GroupOverviewActivity
import velrato.android.virtuagym.presentation.screen.home.community.view.HomeCommunityFragment
import velrato.android.virtuagym.presentation.screen.home.explore.presenter.HomeExplorePresenterOnSwipeToRefreshClosure
import velrato.android.virtuagym.presentation.screen.home.explore.view.HomeExploreFragment
import velrato.android.virtuagym.presentation.screen.home.me.presenter.HomeMePresenterQueueFullSyncClosure
import velrato.android.virtuagym.presentation.screen.home.me.presenter.HomeMePresenterQueueFullSyncClosure2
import velrato.android.virtuagym.presentation.screen.home.me.presenter.HomeMePresenterQueueFullSyncClosure3
import velrato.android.virtuagym.presentation.screen.home.me.view.HomeMeFragment
import velrato.android.virtuagym.presentation.screen.home.myplan.presenter.HomeMyPlanPresenterQueueFullSyncClosure
import velrato.android.virtuagym.presentation.screen.home.myplan.presenter.HomeMyPlanPresenterQueueFullSyncClosure2
import velrato.android.virtuagym.presentation.screen.home.myplan.presenter.HomeMyPlanPresenterQueueFullSyncClosure3
import velrato.android.virtuagym.presentation.screen.home.myplan.view.HomeMyPlanFragment
import velrato.android.virtuagym.presentation.screen.notificationcenter.presenter.NotificationCenterPresenterSyncNotificationsClosure
import velrato.android.virtuagym.presentation.screen.notificationcenter.presenter.NotificationCenterPresenterSyncNotificationsClosure2
import velrato.android.virtuagym.presentation.screen.notificationcenter.view.NotificationCenterActivity
import velrato.android.virtuagym.presentation.screen.streamitem.detail.view.StreamItemDetailActivity
import velrato.android.virtuagym.presentation.screen.streamitem.detail.view.StreamItemDetailCommentItemDelegateAdapter
import velrato.android.virtuagym.presentation.screen.workout.browser.main.view.WorkoutOverviewActivity
import velrato.android.virtuagym.presentation.widget.splashscreen.presenter.AccessFragmentPresenter
import velrato.android.virtuagym.presentation.widget.stream.model.StreamItem
import velrato.android.virtuagym.presentation.widget.stream.view.viewholder.base.view.StreamItemBaseViewHolder
import velrato.android.virtuagym.pro.sportgooi.R

import kotlinx.coroutines.launch

import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationService
import net.openid.appauth.TokenResponse

import rx.Subscription

/**
 * Shared listener for many screens; [tag] is set by the constructor that was used
 * and selects how each callback is handled for [target].
 */
class CallbackDispatcher private constructor(
    val tag: Int, val target: Any
) : OnCompleteListener<Any>, PurchasesUpdatedListener, QNResultCallback,
    NestedScrollView.OnScrollChangeListener, OnApplyWindowInsetsListener,
    com.google.android.play.core.tasks.OnCompleteListener<Any>, AuthorizationService.TokenResponseCallback,
    SwipeRefreshLayout.OnRefreshListener, PopupMenu.OnMenuItemClickListener {

    /**
     * Handles Play services task completion for two targets: tag 0, the remote config interactor,
     * and in the else branch the location settings controller created with tag 5.
     */
    override fun onComplete(task: Task<Any>) {
        when (tag) {
            0 -> {
                val interactor = target as FirebaseRemoteConfigInteractor
                // On success the fetched values are activated so they take effect; a failed fetch
                // only logs, and the previously active config stays in place.
                if (task.isSuccessful) {
                    interactor.remoteConfig.activate()
                    Logger.d("REMOTE CONFIG : Fetch and activate succeeded", null, 2)
                } else {
                    val e = task.exception
                    // The exception may be null even on failure, in which case the logged text
                    // ends in the word null.
                    Logger.logMessage("REMOTE CONFIG : Fetch failed | " + e?.message)
                }
            }
            else -> {
                // Reached for tag 5 and any other tag but 0; the task is expected to carry a
                // LocationSettingsResponse.
                val controller = target as LocationSettingsController
                try {
                    // getResult rethrows a failure as ApiException, which jumps to the catch
                    // below; a successful task yields the response, which may be null.
                    val response: LocationSettingsResponse? =
                        task.getResult(ApiException::class.java) as LocationSettingsResponse?
                    val usable: Boolean?
                    val states: LocationSettingsStates? = response?.locationSettingsStates
                    // A null response or null states leaves usable null, which the subscriber
                    // receives as an error rather than as false.
                    if (states != null) {
                        // True when at least one of GPS or network location is usable, e.g. GPS
                        // off and network on gives true; only both off gives false.
                        val gpsOrNetworkUsable = !(!states.isGpsUsable && !states.isNetworkLocationUsable)
                        usable = gpsOrNetworkUsable
                    } else {
                        usable = null
                    }
                    if (usable != null) {
                        // subscriber is nullable, so with no one subscribed the result is dropped
                        // without notice.
                        controller.subscriber?.onSuccess(usable)
                    } else {
                        controller.subscriber?.onError(Throwable("Invalid location settings response"))
                    }
                } catch (e: ApiException) {
                    // Only RESOLUTION_REQUIRED is offered to the user; any other status code falls
                    // through to onSuccess(false).
                    if (e.statusCode == LocationSettingsStatusCodes.RESOLUTION_REQUIRED) {
                        try {
                            // Before the dialog is shown, an ActionDispatcher for the controller
                            // is subscribed on the main thread to the bus subject, and the
                            // subscription is kept in controller.subscriptions alongside the
                            // controller's others.
                            val dialogClickAction = ActionDispatcher(controller)
                            val subscription: Subscription = controller.locationSettingsBus
                                .subscribeOnMainThread(LocationSettingsBus.subject, dialogClickAction)
                            controller.subscriptions.add(subscription)
                            (e as ResolvableApiException).startResolutionForResult(
                                controller.activity, 15
                            )
                            // Returning here skips the onSuccess(false) below, so while the
                            // resolution dialog is up this method gives the subscriber no answer.
                            return
                        } catch (e1: IntentSender.SendIntentException) {
                            // the settings dialog could not be shown; report settings as unavailable
                        }
                    }
                    // Reached for non-resolvable failures and when the resolution intent could not
                    // be sent; both report location as unusable rather than as an error.
                    controller.subscriber?.onSuccess(false)
                }
            }
        }
    }

    /**
     * Finishes an AppAuth token exchange. Tag 7 routes to CmaAccessPresenter and the else branch
     * serves AccessFragmentPresenter, tag 27. A non-null response counts as success whatever e
     * holds.
     */
    override fun onTokenRequestCompleted(response: TokenResponse?, e: AuthorizationException?) {
        when (tag) {
            7 -> {
                val presenter = target as CmaAccessPresenter
                if (response != null) {
                    val interactor = presenter.vgOauthStatePrefsInteractor
                    val state: AuthState = interactor.authState
                    // update folds the token response into the stored AuthState, and saving
                    // afterwards persists the new tokens, so update must come before save.
                    state.update(response, e)
                    interactor.saveAuthState(state)
                    // The profile's auth type is recorded before login starts, so anything reading
                    // profile.authtype from then on sees the OAuth type.
                    VelratoAppBase.prefs.putString("profile.authtype", VelratoPrefs.authTypeVgOauth)
                    val accessPresenter = presenter.accessPresenter
                    val accessView = accessPresenter.view
                    // Progress is shown first, then login is started with a null argument.
                    accessView.showProgress()
                    accessPresenter.loginWithVgOauth(null)
                } else {
                    val view = presenter.view
                    // A null response is taken as failure and e is read with !!, so this path
                    // expects e to be present whenever response is null.
                    view.showMessage("authorization failed: " + e!!.message)
                }
            }
            else -> {
                val presenter = target as AccessFragmentPresenter
                if (response != null) {
                    // Unlike tag 7, the prefs interactor is fetched through getInstance with the
                    // presenter's context rather than read from the presenter.
                    val interactor = VgOauthStatePrefsInteractor.getInstance(presenter.context)
                    val state: AuthState = interactor.authState
                    state.update(response, e)
                    interactor.saveAuthState(state)
                    VelratoAppBase.prefs.putString("profile.authtype", VelratoPrefs.authTypeVgOauth)
                    // This branch only shows loading; it does not start a login itself.
                    presenter.view.showLoading()
                } else {
                    // Failure text goes to showDevMessage, with the same !! requirement on e.
                    presenter.view.showDevMessage("authorization failed: " + e!!.message)
                }
            }
        }
    }

    /**
     * Completion listener for the Play Core in-app review flow; it ignores tag and casts target
     * straight to FitnessBaseActivity, tag 6.
     */
    override fun onComplete(task: com.google.android.play.core.tasks.Task<Any>) {
        val activity = target as FitnessBaseActivity
        val presenter = activity.reviewDialogPresenter
        presenter.reviewDialogInteractor
        // The task outcome is not read, so any completion, success or failure, records
        // app.rate_done as true.
        VelratoAppBase.prefs.putBoolean("app.rate_done", true)
    }

    /**
     * Scale SDK callback for the controller created with tag 2; tag is not checked. Only msg equal
     * to "success" starts discovery, code is not read, and any other message leaves all state
     * untouched.
     */
    override fun onResult(code: Int, msg: String?) {
        val controller = target as ZallaFenOnyxSeController
        if (msg == "success") {
            // The callback taken from CallbackSelector is the one checkBle receives below.
            val scaleApi: QNBleApi = controller.scaleApi
            val callback = CallbackSelector.networkCallback
            // status is assigned on both paths that reach the end of the method: the
            // not-initialised status or OK.
            val status: CheckStatus
            // When this flag is false, QNBleApi.checkStatus is set to the not-initialised status and no scan
            // is started.
            if (!QNBleApi.initialized) {
                QNBleApi.checkStatus = CheckStatus.ERROR_NOT_INIT_SDK
                QNLogUtils.log(
                    arrayOf(
                        "QNBleApi-qnsdkX-2.5.6",
                        "startBleDeviceDiscovery\u8fd8\u672a\u521d\u59cb\u5316\u5c31\u8c03\u7528\u4e86\u6b64\u65b9\u6cd5"
                    )
                )
                // Copies the status just set, so status and QNBleApi.checkStatus agree when the
                // end of the method is reached.
                status = QNBleApi.checkStatus
            } else {
                // If either of these is null, the method returns with QNBleApi.checkStatus left at the
                // missing-listener status. It does not reach the status reads at the end.
                if (scaleApi.discoveryListener == null || scaleApi.scanReceiver == null) {
                    QNBleApi.checkStatus = CheckStatus.ERROR_MISS_DISCOVERY_LISTENER
                    QNBleApi.checkStatus.getCode()
                    QNBleApi.checkStatus.getMsg()
                    QNLogUtils.log(
                        arrayOf(
                            "QNBleApi-qnsdkX-2.5.6",
                            "startBleDeviceDiscovery--\u4f46\u662f\u6ca1\u6709\u8bbe\u7f6e\u626b\u63cf\u76d1\u542c"
                        )
                    )
                    return
                }
                // If this check fails, the method returns without touching QNBleApi.checkStatus. It keeps
                // whatever status it held before.
                if (!scaleApi.checkBle(callback)) {
                    QNLogUtils.log(
                        arrayOf(
                            "QNBleApi-qnsdkX-2.5.6",
                            "startBleDeviceDiscovery--\u84dd\u7259\u68c0\u6d4b\u672a\u901a\u8fc7\uff0c\u672a\u5f00\u542f\u626b\u63cf"
                        )
                    )
                    return
                }
                // Scanning starts only after initialisation, both listeners and the Bluetooth
                // check have passed, in that order.
                BleScanService.startScan(scaleApi.context, "qn-sdk-scan")
                val logLevel: Int = QNLogUtils.logLevel
                // OK is stored only after startScan has been called, so a reader of checkStatus
                // sees OK only once a scan has been requested.
                status = CheckStatus.OK
                QNBleApi.checkStatus = status
            }
            status.getCode()
            QNBleApi.checkStatus.getMsg()
        }
    }

    /**
     * Play Billing purchase update. Tag 1 goes to ProPricingPresenter and the else branch serves
     * CoachMembershipPresenter, tag 16. Both branches require billingClient to be non-null through
     * !!.
     */
    override fun onPurchasesUpdated(result: BillingResult, list: MutableList<Purchase>?) {
        when (tag) {
            1 -> {
                val presenter = target as ProPricingPresenter
                val interactor = presenter.becomeProInteractor
                val client = presenter.billingClient!!
                // The whole list, which may be null, is passed in one call, and handling of a null
                // list is left to acknowledgePurchases.
                interactor.acknowledgePurchases(list, client)
            }
            else -> {
                val presenter = target as CoachMembershipPresenter
                val interactor: CoachIabInteractor = presenter.coachIabInteractor
                val client = presenter.billingClient!!
                // A null list means no calls; otherwise each purchase is acknowledged on its own
                // with the presenter passed along, e.g. two purchases give two acknowledgePurchase
                // calls and an empty list gives none.
                if (list != null) {
                    for (purchase in list) {
                        interactor.acknowledgePurchase(purchase, client, presenter)
                    }
                }
            }
        }
    }

    /**
     * Resizes the content under the keyboard for the helper created with tag 4; tag is not
     * checked.
     */
    override fun onApplyWindowInsets(view: View, compat: WindowInsetsCompat): WindowInsetsCompat {
        val helper = target as AdjustResizeKeyboardScrollViewHelper
        // Bottom is the keyboard height in pixels, and
        // it is 0 when the keyboard is hidden.
        val bottom: Int = compat.getInsets(WindowInsetsCompat.Type.ime()).bottom
        // The visibility flag is stored on the helper before branching, so it holds the current
        // state after each insets pass.
        helper.isKeyboardVisible = compat.isVisible(WindowInsetsCompat.Type.ime())
        if (helper.isKeyboardVisible) {
            // Example: a root view 2000 px tall and an 800 px keyboard inset give 1200 px, which
            // becomes both the child's layout height and contentHeight.
            val availableHeight: Int = helper.childOfContent.rootView.height - bottom
            helper.childOfContent.layoutParams.height = availableHeight
            helper.contentHeight = availableHeight
            // The posted runnable runs later on the view's message queue and receives the same
            // height.
            helper.childOfContent.post(ViewCallbackRunnable(helper, availableHeight))
        } else {
            // With the keyboard hidden, the full display height from display metrics is used
            // rather than the root view height, so the two branches can give different heights
            // even when the inset is zero.
            val heightPixels: Int = helper.childOfContent.resources.displayMetrics.heightPixels
            helper.childOfContent.layoutParams.height = heightPixels
            helper.contentHeight = heightPixels
            // A different runnable, holding only the helper, is posted for the hidden case.
            helper.childOfContent.post(DeferredActionRunnable(helper))
        }
        // The insets are returned unchanged, so they are not consumed here.
        return compat
    }

    /**
     * Popup menu click handler. The clicked item is not read: any click opens the report dialog
     * and returns true, marking the click as handled.
     */
    override fun onMenuItemClick(item: MenuItem?): Boolean {
        when (tag) {
            25 -> {
                // Tag 25 is a comment row in the stream item detail list; the comment's remoteId
                // is reported with the COMMENT type.
                val holder =
                        target as StreamItemDetailCommentItemDelegateAdapter.StreamItemDetailCommentItemViewHolder
                val reportPresenter = holder.reportPresenter
                val type = ReportPresenter.Type.COMMENT
                val commentItem = holder.item
                reportPresenter.showReportDialog(type, commentItem.remoteId)
                return true
            }
            else -> {
                // Tag 28 and any other tag: a stream item view holder.
                val holder = target as StreamItemBaseViewHolder
                // An update derived from a message is reported as a message. Otherwise it is
                // reported as a social update.
                val type =
                        if (holder.streamItem.socialUpdate.isDerivedFromMessage) StreamItem.Type.MESSAGE else StreamItem.Type.SOCIAL_UPDATE
                // Maps stream item type to report type; the two cases cover both values the if
                // above can produce.
                val reportType = when (type) {
                    StreamItem.Type.MESSAGE -> ReportPresenter.Type.MESSAGE
                    StreamItem.Type.SOCIAL_UPDATE -> ReportPresenter.Type.UPDATE
                }
                val reportPresenter = holder.reportPresenter
                // remoteId is converted with toLong before it is passed.
                reportPresenter.showReportDialog(reportType, holder.streamItem.socialUpdate.remoteId.toLong())
                return true
            }
        }
    }

    /**
     * Swipe-to-refresh handler. Each tag branch refreshes its own screen, and the else branch
     * serves StreamItemDetailActivity, tag 24.
     */
    override fun onRefresh() {
        when (tag) {
            8 -> {
                val activity = target as ChallengeDetailActivity
                val presenter = activity.presenter
                // The loader is hidden in the same call, right after fetchChallenge(false) is
                // invoked, without waiting for the fetch.
                presenter.fetchChallenge(false)
                val view = presenter.view
                view.hideLoader()
            }
            9 -> {
                val activity = target as ChallengeOverviewActivity
                val presenter = activity.presenter
                val view = presenter.view
                // Items are cleared first, so the reload fills an empty list.
                view.clearItems()
                // A non-empty search query restarts the search at page 1; an empty query reloads
                // the full challenge list.
                if (presenter.searchQuery.length > 0) {
                    presenter.searchPage(presenter.searchQuery, 1)
                } else {
                    presenter.loadChallenges()
                }
            }
            // Tags 10 to 14 only enqueue the selected-client sync. Tag 11 reaches
            // syncWorkerManager on the fragment directly, while the others go through the
            // presenter.
            10 -> {
                val fragment = target as CoachClientAccountFragment
                fragment.presenter.syncWorkerManager.enqueueUniqueSync(FitnessSyncWorkerType.COACH_SELECTED_CLIENT_SYNC.type)
            }
            11 -> {
                val fragment = target as CoachClientCoachingFragment
                fragment.syncWorkerManager.enqueueUniqueSync(FitnessSyncWorkerType.COACH_SELECTED_CLIENT_SYNC.type)
            }
            12 -> {
                val fragment = target as NoteOverviewFragment
                fragment.presenter.syncWorkerManager.enqueueUniqueSync(FitnessSyncWorkerType.COACH_SELECTED_CLIENT_SYNC.type)
            }
            13 -> {
                val fragment = target as CoachClientPerformanceFragment
                fragment.presenter.syncWorkerManager.enqueueUniqueSync(FitnessSyncWorkerType.COACH_SELECTED_CLIENT_SYNC.type)
            }
            14 -> {
                val fragment = target as CoachClientPlanFragment
                fragment.presenter.syncWorkerManager.enqueueUniqueSync(FitnessSyncWorkerType.COACH_SELECTED_CLIENT_SYNC.type)
            }
            15 -> {
                val fragment = target as CoachHomeClientListFragment
                val presenter = fragment.presenter
                // The unique full sync is enqueued and its returned handle observed, with two
                // presenter closures as handlers; the trailing null and 4 are passed as given.
                ExtensionsUtils.observeWorkStateWithDefaults(
                    presenter.syncWorkerManager.enqueueUniqueSync(FitnessSyncWorkerType.FULL_SYNC.type),
                    CoachHomeClientListPresenterOnSwipeToRefreshClosure(
                        presenter
                    ),
                    CoachHomeClientListPresenterOnSwipeToRefreshClosure2(
                        presenter
                    ),
                    null,
                    4
                )
            }
            17 -> {
                val activity = target as TrainingDetailsActivity
                val presenter = activity.presenter
                // Same pattern as tag 15, using the activity sync type and the training details
                // closures.
                ExtensionsUtils.observeWorkStateWithDefaults(
                    presenter.syncWorkerManager.enqueueUniqueSync(FitnessSyncWorkerType.ACTIVITY_SYNC.type),
                    TrainingDetailsPresenterOnSwipeToRefresh1(
                        presenter
                    ),
                    TrainingDetailsPresenterOnSwipeToRefresh2(
                        presenter
                    ),
                    null,
                    4
                )
            }
            18 -> {
                val activity = target as GroupOverviewActivity
                val presenter = activity.presenter
                // Joined groups are refreshed from remote first, then the other groups are reset.
                presenter.refreshJoinedGroupsFromRemote()
                presenter.resetOtherGroups()
            }
            19 -> {
                val fragment = target as HomeCommunityFragment
                val presenter = fragment.presenter
                // The joined-groups sync is started before the reload.
                presenter.startJoinedGroupsSync()
                presenter.reload()
            }
            20 -> {
                val fragment = target as HomeExploreFragment
                val presenter = fragment.presenter
                // The refresh runs as a coroutine in the presenter's scope, and launch returns at
                // once, so onRefresh returns before the work finishes.
                presenter.scope.launch(block = HomeExplorePresenterOnSwipeToRefreshClosure(presenter))
            }
            21 -> {
                val fragment = target as HomeMeFragment
                val presenter = fragment.presenter
                // Tags 21 and 22 use observeWorkState with three closures instead of the defaults
                // variant with two.
                ExtensionsUtils.observeWorkState(
                    presenter.syncWorkerManager.enqueueUniqueSync(FitnessSyncWorkerType.FULL_SYNC.type),
                    HomeMePresenterQueueFullSyncClosure(presenter),
                    HomeMePresenterQueueFullSyncClosure2(presenter),
                    HomeMePresenterQueueFullSyncClosure3(presenter)
                )
            }
            22 -> {
                val fragment = target as HomeMyPlanFragment
                val presenter = fragment.presenter
                ExtensionsUtils.observeWorkState(
                    presenter.syncWorkerManager.enqueueUniqueSync(FitnessSyncWorkerType.FULL_SYNC.type),
                    HomeMyPlanPresenterQueueFullSyncClosure(presenter),
                    HomeMyPlanPresenterQueueFullSyncClosure2(presenter),
                    HomeMyPlanPresenterQueueFullSyncClosure3(presenter)
                )
            }
            23 -> {
                val activity = target as NotificationCenterActivity
                val presenter = activity.presenter
                ExtensionsUtils.observeWorkStateWithDefaults(
                    presenter.syncWorkerManager.enqueueUniqueSync(FitnessSyncWorkerType.NOTIFICATION_SYNC.type),
                    NotificationCenterPresenterSyncNotificationsClosure(
                        presenter
                    ),
                    NotificationCenterPresenterSyncNotificationsClosure2(
                        presenter
                    ),
                    null,
                    4
                )
                // showEmptyState is called in the same pass, right after the sync is enqueued and
                // observation set up.
                presenter.view.showEmptyState()
            }
            else -> (target as StreamItemDetailActivity).presenter.loadItems()
        }
    }

    /**
     * Scroll handler. Tag 3 serves VideoWorkoutOverviewActivity and the else branch serves
     * WorkoutOverviewActivity, tag 26. Of the scroll values only scrollY is used.
     */
    override fun onScrollChange(view: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        when (tag) {
            3 -> {
                // Tag 3 shows the loading indicator on every scroll change, before the bars are
                // updated.
                val activity = target as VideoWorkoutOverviewActivity
                var context: Context?
                activity.presenter.view.showLoadingIndicator()
                // The context comes from collection_scroll_view, looked up again on each call; the
                // toolbar and the filter bar both get the same scrollY and context.
                context = activity.findViewById<NestedScrollView>(R.id.collection_scroll_view).context
                if (context != null) {
                    UIExtensionsUtils.updateForScroll(
                        activity.findViewById<BrandAwareToolbar>(R.id.toolbar),
                        scrollY,
                        context
                    )
                    UIExtensionsUtils.updateForScroll(activity.findViewById<HorizontalScrollView>(R.id.filter_bar), scrollY, context)
                }
            }
            else -> {
                val activity = target as WorkoutOverviewActivity
                var context: Context?
                context = activity.findViewById<NestedScrollView>(R.id.collection_view).context
                // This screen takes its context from collection_view instead of
                // collection_scroll_view.
                if (context != null) {
                    UIExtensionsUtils.updateForScroll(
                        activity.findViewById<BrandAwareToolbar>(R.id.toolbar),
                        scrollY,
                        context
                    )
                    UIExtensionsUtils.updateForScroll(activity.findViewById<HorizontalScrollView>(R.id.filter_bar), scrollY, context)
                }
                // On this screen the view shows refreshing on every scroll change, after the
                // bars are updated.
                activity.presenter.view.showRefreshing()
            }
        }
    }

    /**
     * Tags run from 0 to 28, one for each constructor. Overload resolution picks the constructor
     * from the static type of the argument, so the tag follows from that type.
     */
    constructor(target: FirebaseRemoteConfigInteractor) : this(0, target)

    constructor(target: ProPricingPresenter) : this(1, target)

    constructor(target: ZallaFenOnyxSeController) : this(2, target)

    constructor(target: VideoWorkoutOverviewActivity) : this(3, target)

    constructor(target: AdjustResizeKeyboardScrollViewHelper) : this(4, target)

    /**
     * Tag 5 is served by the else branch of the task onComplete.
     */
    constructor(target: LocationSettingsController) : this(5, target)

    constructor(target: FitnessBaseActivity) : this(6, target)

    constructor(target: CmaAccessPresenter) : this(7, target)

    constructor(target: ChallengeDetailActivity) : this(8, target)

    constructor(target: ChallengeOverviewActivity) : this(9, target)

    constructor(target: CoachClientAccountFragment) : this(10, target)

    constructor(target: CoachClientCoachingFragment) : this(11, target)

    constructor(target: NoteOverviewFragment) : this(12, target)

    constructor(target: CoachClientPerformanceFragment) : this(13, target)

    constructor(target: CoachClientPlanFragment) : this(14, target)

    constructor(target: CoachHomeClientListFragment) : this(15, target)

    /**
     * Tag 16 is served by the else branch of onPurchasesUpdated.
     */
    constructor(target: CoachMembershipPresenter) : this(16, target)

    constructor(target: TrainingDetailsActivity) : this(17, target)

    constructor(target: GroupOverviewActivity) : this(18, target)

    constructor(target: HomeCommunityFragment) : this(19, target)

    constructor(target: HomeExploreFragment) : this(20, target)

    constructor(target: HomeMeFragment) : this(21, target)

    constructor(target: HomeMyPlanFragment) : this(22, target)

    constructor(target: NotificationCenterActivity) : this(23, target)

    /**
     * Tag 24 is served by the else branch of onRefresh.
     */
    constructor(target: StreamItemDetailActivity) : this(24, target)

    constructor(target: StreamItemDetailCommentItemDelegateAdapter.StreamItemDetailCommentItemViewHolder) : this(25, target)

    /**
     * Tag 26 is served by the else branch of onScrollChange.
     */
    constructor(target: WorkoutOverviewActivity) : this(26, target)

    /**
     * Tag 27 is served by the else branch of onTokenRequestCompleted.
     */
    constructor(target: AccessFragmentPresenter) : this(27, target)

    /**
     * Tag 28 is served by the else branch of onMenuItemClick.
     */
    constructor(target: StreamItemBaseViewHolder) : this(28, target)
}
