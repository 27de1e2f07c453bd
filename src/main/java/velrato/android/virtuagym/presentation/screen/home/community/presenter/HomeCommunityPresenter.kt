/*
 * Drives the home community list. A reload fetches joined groups on the IO dispatcher and the
 * first stream page at the same time, shows a groups card and a compose item once the groups
 * arrive, then appends page one of the stream. Later pages are appended through the next-page
 * closure, and reloadGroups only replaces the groups inside the existing first list item. All
 * these paths share the mutable items list and pass it to the view. The view must be assigned
 * before onResume or any load runs, because it is lateinit.
 */
package velrato.android.virtuagym.presentation.screen.home.community.presenter

import velrato.android.common.data.analytics.AnalyticsScreen
import velrato.android.common.data.analytics.FirebaseAnalyticsInteractor
import velrato.android.common.domain.api.socialupdate.requester.SocialUpdateRequester
import velrato.android.common.domain.sync.worker.SyncWorker
import velrato.android.common.domain.sync.worker.SyncWorkerManager
import velrato.android.common.extensions.observeWorkStateDefaults
import velrato.android.common.presentation.adapter.ListItem
import velrato.android.common.presentation.base.ScreenPresenter
import velrato.android.logging.Logger
import velrato.android.virtuagym.domain.sync.worker.FitnessSyncWorkerType
import velrato.android.virtuagym.presentation.navigation.Navigator
import velrato.android.virtuagym.presentation.screen.home.community.HomeCommunityBus
import velrato.android.virtuagym.presentation.screen.home.community.model.HomeCommunityRetrieveInteractor
import velrato.android.virtuagym.presentation.screen.home.community.view.compose.model.CommunityStreamComposeItem
import velrato.android.virtuagym.presentation.screen.home.community.view.groups.model.CommunityGroupsItem
import velrato.android.virtuagym.presentation.screen.home.community.view.groups.model.GroupCardItemRepository
import velrato.android.virtuagym.presentation.screen.home.community.view.groups.model.GroupCardItemRepositoryFindJoinedClosure2
import velrato.android.virtuagym.presentation.widget.stream.model.StreamItemMessage
import velrato.android.virtuagym.pro.sportgooi.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import rx.functions.Action1
import rx.subscriptions.CompositeSubscription
import javax.inject.Inject

class HomeCommunityPresenter @Inject constructor() : ScreenPresenter() {
    @Inject
    lateinit var retrieveInteractor: HomeCommunityRetrieveInteractor

    @Inject
    lateinit var bus: HomeCommunityBus

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var groupCardItemRepository: GroupCardItemRepository

    @Inject
    lateinit var syncWorkerManager: SyncWorkerManager

    @Inject
    lateinit var analyticsInteractor: FirebaseAnalyticsInteractor

    lateinit var view: HomeCommunityView
    /**
     * Decides whether a content type change from the bus triggers a reload.
     */
    var hasLoaded = false
    val subscriptions = CompositeSubscription()
    /**
     * After a reload, index 0 holds the CommunityGroupsItem and index 1 the compose item, and
     * reloadGroups depends on that order.
     */
    var items: MutableList<ListItem> = mutableListOf()
    /**
     * Every stream page request uses this value, so a reload after a change restarts the stream
     * with the new type.
     */
    var contentType = SocialUpdateRequester.ContentType.ALL

    fun onResume() {
        view.hideLoading()
        // The handler always stores the new content type, but reloads only when hasLoaded is true.
        subscriptions.add(bus.subscribeOnMainThread(HomeCommunityBus.contentTypeSubject, Action1<SocialUpdateRequester.ContentType> { contentType ->
            this@HomeCommunityPresenter.contentType = contentType

            if (hasLoaded) {
                reload()
            }
        }))
        trackScreen()

        // Only reload if this screen is in view
        if (view.isResumed()) {
            reloadGroups()
        }
    }

    fun reload() {
        // Both requests start before either is awaited, so the stream fetch runs while the groups
        // fetch does.
        scope.launch {
            try {
                view.showLoading()

                val joinedGroupsJob = async {
                    withContext(Dispatchers.IO, GroupCardItemRepositoryFindJoinedClosure2(groupCardItemRepository))
                }

                val streamItemsJob = async {
                    retrieveInteractor.retrieveNextPageOfUserStreamItems(
                        contentType,
                        1,
                    )
                }

                // A failure in either async job is thrown at its await and reaches the catch
                // below.
                val joinedGroups = joinedGroupsJob.await()

                // Show groups item and compose button even before stream load completes.
                items = mutableListOf(
                    CommunityGroupsItem(joinedGroups),
                    CommunityStreamComposeItem(contentType),
                )
                // The list was just replaced with a fresh one, dropping earlier pages, so page one
                // is appended after the two header items: two items, then 2 + N.
                view.notifyItemsChanged()

                val streamItems = streamItemsJob.await()
                // Page one is appended to the header list built above; it is not a replacement.
                onItemsLoaded(1, streamItems)
            } catch (error: Throwable) {
                handleReloadError(error)
            }
        }
    }

    /**
     * Only reloads the list of groups without fetching the stream again.
     */
    fun reloadGroups() {
        scope.launch {
            try {
                val joinedGroups =
                    withContext(Dispatchers.IO, GroupCardItemRepositoryFindJoinedClosure2(groupCardItemRepository))

                // Nothing to update while the groups item is not in the list yet
                val groupsItem = items.getOrNull(0) as? CommunityGroupsItem ?: return@launch
                // The existing item is changed in place, and the same list instance is passed to
                // the view again.
                groupsItem.groupItems = joinedGroups

                view.setItems(items)
            } catch (error: Throwable) {
                // A failure here is only logged, and the view shows no error.
                Logger.recordThrowable(error)
            }
        }
    }

    fun handleReloadError(error: Throwable) {
        Logger.recordThrowable(error)
        view.showError()
        view.hideLoading()
    }

    fun onItemsLoaded(pageNumber: Int, list: List<ListItem>) {
        // An empty first page adds one empty-state message after the headers. An empty later page,
        // say page 3, adds nothing but still refreshes the view and hides loading.
        if (pageNumber == 1 && list.isEmpty()) {
            items.add(StreamItemMessage(R.string.social_group_messages_no_content, R.drawable.ic_empty_community))
        } else {
            items.addAll(list)
        }
        view.setItems(items)
        view.hideLoading()
    }

    fun trackScreen() {
        if (view.isResumed()) {
            analyticsInteractor.trackScreen(AnalyticsScreen.HOME_COMMUNITY)
        }
    }

    /**
     * Loads the given stream page and appends it to the list.
     */
    fun onLoadNextPage(page: Int) {
        // The closure fetches the page with the current contentType and passes the result to
        // onItemsLoaded, or any error to handleReloadError.
        scope.launch(block = HomeCommunityPresenterOnLoadNextPageClosure(this, page))
    }

    fun startJoinedGroupsSync() {
        val work = syncWorkerManager.enqueueSyncWithDefaults(
            syncType = FitnessSyncWorkerType.JOINED_GROUPS_SYNC.type,
        )
        // On success only the groups are refreshed, not the stream. On failure loading is hidden,
        // and an error is shown only when the reason is NO_NETWORK.
        work.observeWorkStateDefaults(
            onSuccess = {
                reloadGroups()
            },
            onFailure = {
                view.hideLoading()
                if (it.reason == SyncWorker.SyncFailure.Type.NO_NETWORK) {
                    view.showError()
                }
            },
        )
    }

    /**
     * Implemented by the screen. setItems receives the presenter's own mutable list, which later
     * loads keep changing.
     */
    interface HomeCommunityView {
        fun showError()
        fun showPageNumber(newPageNumber: Int)
        fun setItems(items: List<ListItem>)
        fun showLoading()
        fun hideLoading()
        fun isResumed(): Boolean
        fun notifyItemsChanged()
        fun isCurrentlyShown(): Boolean
        fun showNoNetworkError()
        fun scrollToTop()
    }
}
