/*
 * Drives the group overview screen by keeping four list sections in display order. The
 * joined-groups section is filled from a background sync followed by a repository read. The
 * other-groups section is filled page by page through a group search. Every change is rendered by
 * updateView, which rebuilds the sub-headers, picks between loader, list and empty state, and
 * hands the whole map to the view. onCreate must run first, because every other method reaches the
 * lateinit view.
 */
package velrato.android.virtuagym.presentation.screen.group.overview.presenter

import activity.player.ListUpdateAction
import app.dispatch.ActionDispatcher
import androidx.annotation.StringRes
import velrato.android.common.data.analytics.FirebaseAnalyticsInteractor
import velrato.android.common.domain.api.group.requester.GroupRequester
import velrato.android.common.domain.sync.worker.SyncWorker
import velrato.android.common.domain.sync.worker.SyncWorkerManager
import velrato.android.common.extensions.ioToMainSingle
import velrato.android.common.extensions.observeWorkStateDefaults
import velrato.android.common.extensions.subscribeSingleAction
import velrato.android.common.presentation.adapter.ListItem
import velrato.android.common.presentation.adapter.subheader.SubHeaderItem
import velrato.android.common.presentation.base.ScreenPresenter
import velrato.android.virtuagym.domain.sync.worker.FitnessSyncWorkerType
import velrato.android.virtuagym.presentation.navigation.Navigator
import velrato.android.virtuagym.presentation.screen.group.overview.GroupOverviewBus
import velrato.android.virtuagym.presentation.screen.group.overview.model.GroupOverviewItemRepository
import velrato.android.virtuagym.pro.sportgooi.R
import kotlinx.coroutines.launch
import rx.subscriptions.CompositeSubscription
import javax.inject.Inject

class GroupOverviewPresenter @Inject constructor() : ScreenPresenter() {

    @Inject
    lateinit var groupOverviewItemRepository: GroupOverviewItemRepository

    @Inject
    lateinit var groupOverviewBus: GroupOverviewBus

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var groupRequester: GroupRequester

    @Inject
    lateinit var syncWorkerManager: SyncWorkerManager

    @Inject
    lateinit var firebaseAnalyticsInteractor: FirebaseAnalyticsInteractor

    /**
     * Set only in onCreate; reading it earlier throws, since it is lateinit.
     */
    lateinit var view: GroupOverviewView

    var canLoadMore: Boolean = false

    /**
     * Set once the first page of other groups has arrived.
     */
    var hasLoadedOtherGroups: Boolean = false

    /**
     * Insertion order is the order the sections reach showItems, and assigning to an existing key
     * keeps its position, so sections can be replaced without reordering. Every key exists from
     * the start, which the !! on JOINED_GROUPS relies on.
     */
    val sectionItems: LinkedHashMap<MapKey, List<ListItem>> = linkedMapOf(
            Pair(MapKey.SUB_HEADER_JOINED_GROUPS, listOf()),
            Pair(MapKey.JOINED_GROUPS, listOf()),
            Pair(MapKey.SUB_HEADER_OTHER_GROUPS, listOf()),
            Pair(MapKey.OTHER_GROUPS, listOf())
    )

    /**
     * Holds only the bus subscription; clear in onPause unsubscribes it but leaves the container
     * usable for the next onResume.
     */
    val subscriptions = CompositeSubscription()

    /**
     * Searches with a null query and the view's page size, handing the result and its page number
     * to ListUpdateAction.
     */
    fun loadGroups(page: Int) {
        // Not kept in subscriptions, which onPause clears: a page still loading when the screen
        // leaves the foreground is not cancelled, as nothing would load it again on resume.
        groupRequester.searchGroups(null, page, view.getPageSize())
                .ioToMainSingle()
                .subscribeSingleAction(
                        ListUpdateAction(page, this)
                )
    }

    fun refreshJoinedGroupsFromRemote() {
        // The view calls after scope.launch run right away, while the repository read inside it
        // may finish later, so the list can be shown before the new joined groups are in it.
        syncWorkerManager.enqueueSyncWithDefaults(FitnessSyncWorkerType.JOINED_GROUPS_SYNC.type).observeWorkStateDefaults(
                onSuccess = {
                    scope.launch {
                        val groups = groupOverviewItemRepository.findJoined()
                        // Only the count is compared: going from 3 joined groups to 4 reloads the
                        // other groups from page 1, while swapping one group for another at the
                        // same count does not.
                        val shouldResetOtherGroups = groups.size != sectionItems[MapKey.JOINED_GROUPS]!!.size
                        sectionItems[MapKey.JOINED_GROUPS] = groups
                        if (shouldResetOtherGroups) {
                            resetOtherGroups()
                        }
                        updateView()
                    }
                    view.showRecyclerView()
                    view.hideRefreshing()
                },
                onFailure = { failure ->
                    view.hideRefreshing()
                    if (failure.reason == SyncWorker.SyncFailure.Type.NO_NETWORK) {
                        view.hideNoContent()
                        view.showNoContent(R.drawable.ic_no_network_connection, R.string.wifi_connection_error)
                    }
                }
        )
    }

    /**
     * The joined groups are synced and the other groups are loaded from page 1.
     */
    fun onCreate(view: GroupOverviewView) {
        this.view = view
        refreshJoinedGroupsFromRemote()
        resetOtherGroups()
    }

    /**
     * Group card clicks are handled only while the screen is in the foreground.
     */
    fun onResume() {
        // Each resume adds a fresh dispatcher bound to this presenter; onPause clears it, so the
        // container holds one subscription as long as the calls alternate.
        subscriptions.add(groupOverviewBus.subscribeOnMainThread(GroupOverviewBus.subject, ActionDispatcher(groupOverviewPresenter = this)))
    }

    fun onPause() {
        subscriptions.clear()
    }

    fun onRefresh() {
        refreshJoinedGroupsFromRemote()
        resetOtherGroups()
    }

    fun loadPage(page: Int) {
        loadGroups(page)
    }

    fun refreshItems() {
        updateView()
    }

    /**
     * The section is emptied and the flag cleared before page 1 is requested, so renders until
     * that page arrives take the loader branch unless joined groups exist.
     */
    fun resetOtherGroups() {
        sectionItems[MapKey.OTHER_GROUPS] = ArrayList()
        hasLoadedOtherGroups = false
        view.resetPagination()
        view.showLoader()
        loadGroups(1)
    }

    fun updateView() {

        // Sub-headers are rebuilt from scratch on every render, so a header never outlives its
        // section.
        sectionItems[MapKey.SUB_HEADER_JOINED_GROUPS] = emptyList()
        sectionItems[MapKey.SUB_HEADER_OTHER_GROUPS] = emptyList()

        val joinedGroupsPresent = sectionItems[MapKey.JOINED_GROUPS].isNullOrEmpty().not()
        val otherGroupsPresent = sectionItems[MapKey.OTHER_GROUPS].isNullOrEmpty().not()

        // Example: 2 joined and 0 other groups give only the joined header; 0 joined and 5 other
        // groups give no headers, as the other header needs both sections filled.
        if (joinedGroupsPresent) {
            sectionItems[MapKey.SUB_HEADER_JOINED_GROUPS] = listOf(SubHeaderItem(1, R.string.joined))
            if (otherGroupsPresent) {
                sectionItems[MapKey.SUB_HEADER_OTHER_GROUPS] = listOf(SubHeaderItem(2, R.string.other))
            }
        }

        // With no joined groups and the first page of other groups not yet arrived, this branch
        // shows the list again without hiding the loader.
        if (!joinedGroupsPresent && !hasLoadedOtherGroups) {
            view.hideRecyclerView()
            view.hideNoContent()
            view.showRecyclerView()
        } else {
            view.hideLoader()
            // Reached when joined groups exist or the other groups have arrived; the empty-state
            // message is shown when every list is empty.
            if (sectionItems.values.any { it.isNotEmpty() }) {
                view.showRecyclerView()
            } else {
                view.hideNoContent()
                view.showNoContent(R.drawable.ic_empty_community, R.string.social_group_not_found)
            }
        }

        // The full map is passed on every render, empty sections included.
        view.showItems(sectionItems)
    }

    /**
     * getPageSize sets how many groups each search page asks for.
     */
    interface GroupOverviewView {
        fun getPageSize(): Int
        fun showItems(items: Map<MapKey, List<ListItem>>)
        fun showRecyclerView()
        fun hideRecyclerView()
        fun showLoader()
        fun hideLoader()
        fun hideRefreshing()
        fun showNoContent(previewImage: Int, @StringRes title: Int)
        fun hideNoContent()
        fun resetPagination()
    }

    /**
     * toString returns the key string rather than the constant name, so JOINED_GROUPS prints as
     * joined_groups.
     */
    enum class MapKey(val key: String) {
        SUB_HEADER_JOINED_GROUPS("sub_header_joined_groups"),
        JOINED_GROUPS("joined_groups"),
        SUB_HEADER_OTHER_GROUPS("sub_header_other_groups"),
        OTHER_GROUPS("other_groups");

        override fun toString(): String {
            return key
        }
    }
}
