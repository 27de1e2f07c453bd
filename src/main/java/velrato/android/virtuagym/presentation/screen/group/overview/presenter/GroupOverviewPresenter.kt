package velrato.android.virtuagym.presentation.screen.group.overview.presenter

import activity.player.ListUpdateAction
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

    lateinit var view: GroupOverviewView

    var canLoadMore: Boolean = false

    /**
     * Insertion order is the display order: joined sub-header, joined groups, other sub-header,
     * other groups. Every key starts with an empty list, so the non-null assertion on
     * JOINED_GROUPS holds until a key is removed.
     */
    val groupsByKey: LinkedHashMap<MapKey, List<ListItem>> = linkedMapOf(
            Pair(MapKey.SUB_HEADER_JOINED_GROUPS, listOf()),
            Pair(MapKey.JOINED_GROUPS, listOf()),
            Pair(MapKey.SUB_HEADER_OTHER_GROUPS, listOf()),
            Pair(MapKey.OTHER_GROUPS, listOf())
    )

    val subscriptions = CompositeSubscription()

    fun loadGroups(page: Int) {
        subscriptions.add(groupRequester.searchGroups(null, page, view.pageSize)
                .ioToMainSingle()
                .subscribeSingleAction(
                        ListUpdateAction(page, this)
                ))
    }

    fun refreshJoinedGroupsFromRemote() {
        syncWorkerManager.enqueueSyncWithDefaults(FitnessSyncWorkerType.JOINED_GROUPS_SYNC.type).observeWorkStateDefaults(
                onSuccess = {
                    scope.launch {
                        val groups = groupOverviewItemRepository.findJoined()
                        // A change in the number of joined groups means a group was joined or
                        // left, so the other-groups list from the server is stale and is fetched
                        // again from page 1.
                        val shouldResetOtherGroups = groups.size != groupsByKey[MapKey.JOINED_GROUPS]!!.size
                        groupsByKey[MapKey.JOINED_GROUPS] = groups
                        if (shouldResetOtherGroups) {
                            resetOtherGroups()
                        }
                        updateView()
                    }
                    view.showList()
                    view.hideRefreshIndicator()
                },
                onFailure = { failure ->
                    view.hideRefreshIndicator()
                    if (failure.reason == SyncWorker.SyncFailure.Type.NO_NETWORK) {
                        // Hidden before showing so the no-network image and message replace any
                        // empty state already on screen.
                        view.hideEmptyState()
                        view.showEmptyState(R.drawable.ic_no_network_connection, R.string.wifi_connection_error)
                    }
                }
        )
    }

    fun resetOtherGroups() {
        // Cleared before loading page 1 so pages from the earlier listing are not mixed with the
        // new results.
        groupsByKey[MapKey.OTHER_GROUPS] = ArrayList()
        view.showLoader()
        loadGroups(1)
    }

    fun updateView() {

        // Sub-headers are cleared first so a header is never left over from a previous call after
        // its section has emptied.
        groupsByKey[MapKey.SUB_HEADER_JOINED_GROUPS] = emptyList()
        groupsByKey[MapKey.SUB_HEADER_OTHER_GROUPS] = emptyList()

        val joinedGroupsPresent = groupsByKey[MapKey.JOINED_GROUPS].isNullOrEmpty().not()
        val otherGroupsPresent = groupsByKey[MapKey.OTHER_GROUPS].isNullOrEmpty().not()

        if (joinedGroupsPresent) {
            groupsByKey[MapKey.SUB_HEADER_JOINED_GROUPS] = listOf(SubHeaderItem(1, R.string.joined))
            // The "other" sub-header is only added when joined groups are also present; with no
            // joined groups the other groups are shown without any header.
            if (otherGroupsPresent) {
                groupsByKey[MapKey.SUB_HEADER_OTHER_GROUPS] = listOf(SubHeaderItem(2, R.string.other))
            }
        }

        // With no joined groups and either no other groups or no further pages, this branch shows
        // the content without showing the list or hiding the loader, and the empty-state message
        // further down is never reached from here.
        if (!joinedGroupsPresent && (!otherGroupsPresent || !canLoadMore)) {
            view.hideContent()
            view.hideEmptyState()
            view.showContent()
        } else {
            view.hideLoader()
            // Only reached when joined groups exist or other groups exist with more to load, so at
            // least one list is non-empty here and the empty-state path below does not run.
            if (groupsByKey.values.any { it.isNotEmpty() }) {
                view.showList()
                view.showContent()
            } else {
                view.hideEmptyState()
                view.showEmptyState(R.drawable.ic_empty_community, R.string.social_group_not_found)
            }
        }

        view.showGroups(groupsByKey)
    }

    interface GroupOverviewView {
        val pageSize: Int
        fun showGroups(groups: Map<MapKey, List<ListItem>>)
        fun showContent()
        fun hideContent()
        fun showLoader()
        fun hideLoader()
        fun hideRefreshIndicator()
        fun showEmptyState(imageId: Int, @StringRes messageId: Int)
        fun hideEmptyState()
        fun showList()
    }

    enum class MapKey(val key: String) {
        SUB_HEADER_JOINED_GROUPS("sub_header_joined_groups"),
        JOINED_GROUPS("joined_groups"),
        SUB_HEADER_OTHER_GROUPS("sub_header_other_groups"),
        OTHER_GROUPS("other_groups");

        /**
         * Returns the key string, so string conversion of a MapKey yields for example
         * "joined_groups" rather than the enum name.
         */
        override fun toString(): String {
            return key
        }
    }
}
