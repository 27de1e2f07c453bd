/*
 * Loads a group's detail screen and pushes the results to a passive View. reloadDataFromRemote
 * fetches members first, then retrieveRemote returns the group and its messages. bindGroup stores
 * currentGroup and rebuilds the header, and appendMessages or a placeholder fills the message
 * section. Header and message sections live in sectionItems, and refreshList flattens them into
 * one list for the View. view is lateinit, so it must be assigned before any method here runs.
 * Joining and leaving go through sendJoinChangeRequest, which runs the request on the IO
 * dispatcher.
 */
package velrato.android.virtuagym.presentation.screen.group.detail.presenter

import velrato.android.common.data.analytics.AnalyticsEvent
import velrato.android.common.data.analytics.AnalyticsParameterBuilder
import velrato.android.common.data.analytics.AnalyticsParameterEvent
import velrato.android.common.data.analytics.AnalyticsScreen
import velrato.android.common.data.analytics.FirebaseAnalyticsInteractor
import velrato.android.common.data.network.NetworkDetector
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.api.groupmember.jsonmodel.GroupMemberJsonModel
import velrato.android.common.domain.model.group.Group
import velrato.android.common.domain.model.message.Message
import velrato.android.common.domain.sync.SyncBus
import velrato.android.common.presentation.adapter.ListItem
import velrato.android.common.presentation.base.ScreenPresenter
import velrato.android.logging.Logger
import velrato.android.virtuagym.domain.reporting.BlockUserInteractor
import velrato.android.virtuagym.presentation.navigation.Navigator
import velrato.android.virtuagym.presentation.screen.group.detail.GroupDetailBus
import velrato.android.virtuagym.presentation.screen.group.detail.model.GroupDetailInteractor
import velrato.android.virtuagym.presentation.screen.group.detail.model.GroupHeaderItem
import velrato.android.virtuagym.presentation.widget.stream.model.StreamItem
import velrato.android.virtuagym.presentation.widget.stream.model.StreamItemMessage
import velrato.android.virtuagym.pro.sportgooi.R
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import rx.subscriptions.CompositeSubscription

class GroupDetailPresenter @Inject constructor() : ScreenPresenter() {

    /**
     * Callbacks the presenter drives; groupId is read afresh for each request and for analytics.
     */
    interface View {
        val groupId: Int

        fun showLoader()
        fun showJoinButton()
        fun showRequestButton()
        fun showMemberButtons()
        fun showAdminButtons()
        fun showNonMemberState()
        fun showMemberState()
        fun showNoDescription()
        fun showDescription(description: String)
        fun showEmptyView()
        fun hideLoader()
        fun showItems(items: List<ListItem>)
        fun setMemberCount(memberCount: Int)
        fun clearItems()
        fun showProgress()
        fun showError()
        fun showErrorMessage(errorMessage: String)
        fun setTitle(title: String)
        fun onDataLoaded()
        fun showAdminBadge()
        fun hideAdminBadge()
    }

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var syncBus: SyncBus

    @Inject
    lateinit var groupDetailBus: GroupDetailBus

    @Inject
    lateinit var retrieveInteractor: GroupDetailInteractor

    @Inject
    lateinit var analyticsInteractor: FirebaseAnalyticsInteractor

    @Inject
    lateinit var userDetails: UserDetails

    @Inject
    lateinit var networkDetector: NetworkDetector

    @Inject
    lateinit var blockUserInteractor: BlockUserInteractor

    lateinit var view: View

    /**
     * Stays null until bindGroup runs, so trackScreen and updateActionButtons do nothing before
     * the first successful load.
     */
    var currentGroup: Group? = null

    /**
     * The entries key the two sections of sectionItems.
     */
    enum class MapKey(val key: String) {
        HEADER("header"),
        MESSAGES("messages")
    }

    private var dataLoaded = false

    /**
     * mutableMapOf keeps insertion order, and a later put on an existing key keeps that key's
     * place. The header is always put before messages, so refreshList shows it first.
     */
    private val sectionItems = mutableMapOf<MapKey, List<ListItem>>()
    /**
     * Starts empty, is replaced by the member fetch, and updateHeader overwrites it with the
     * filtered list.
     */
    private var members: List<GroupMemberJsonModel> = ArrayList()

    private val subscriptions = CompositeSubscription()
    private var displayedItems = mutableListOf<ListItem>()

    /**
     * Falls back to "undefined" when the group name is empty, so the parameter is never blank.
     */
    fun trackScreen() {
        currentGroup?.let { group ->
            val groupName = if (group.name.isNotEmpty()) group.name else "undefined"
            analyticsInteractor.trackScreenWithParameters(AnalyticsScreen.GROUP_DETAIL, AnalyticsParameterBuilder().apply {
                addParameter(AnalyticsParameterEvent.CONTENT_NAME, groupName)
                addParameter(AnalyticsParameterEvent.CONTENT_ID, view.groupId.toString())
            })
        }
    }

    fun updateActionButtons() {
        currentGroup?.let { group ->
            when {
                group.isActiveMember() -> view.showMemberButtons()
                group.isJoinable -> view.showJoinButton()
                group.isPendingInvitation -> view.showRequestButton()
                else -> view.showJoinButton()
            }
        }
    }

    fun updateHeader(group: Group) {
        val headerList = ArrayList<ListItem>()

        // Skip the current user in members list:
        val membersFiltered = if (group.isActiveMember() || group.isPendingInvitation) {
            val membersList = ArrayList<GroupMemberJsonModel>()
            for (member in members) {
                if (member.user_id != userDetails.memberId) {
                    membersList.add(member)
                }
            }
            membersList
        } else {
            members
        }
        members = membersFiltered

        headerList.add(GroupHeaderItem(
                group.numberOfMembers,
                group.isActiveMember(),
                group.description,
                members
        ))
        // Replaces the whole header section with the single header item, then redraws.
        sectionItems.put(MapKey.HEADER, headerList)
        refreshList()
    }

    fun reloadDataFromRemote() {
        scope.launch {
            try {
                val groupId = view.groupId
                // On the first load currentGroup is still null, so the header is only built later
                // by bindGroup. On a reload the previous group is used with the new members. A
                // successful response without a body throws here and ends in the catch below.
                retrieveInteractor.apiClient.groupApi.getGroupMembers(groupId, 15, 1).run {
                    if (isSuccessful) {
                        members = body()!!.result
                        currentGroup?.let {
                            updateHeader(it)
                        }
                    }
                }
                retrieveInteractor.retrieveRemote(view.groupId).let { result ->
                    onGroupAndMessagesLoaded(result)
                }

            } catch (e: Throwable) {
                // Coroutine cancellation is swallowed silently. A missing host is shown to the
                // user but not logged, and every other failure is both logged and shown.
                if (e !is CancellationException) {
                    if (e !is UnknownHostException) {
                        Logger.recordThrowable(e)
                    }
                    view.hideLoader()
                    view.showError()
                }
            }
        }
    }

    private fun onGroupAndMessagesLoaded(result: GroupDetailInteractor.Result) {
        // With a null group nothing is bound, yet dataLoaded is still set and onDataLoaded still
        // fires below.
        result.group?.let { group ->
            bindGroup(group)
            result.messages.let { messages ->
                if (messages.isNotEmpty()) {
                    appendMessages(group, 1, messages)
                } else if (group.isActiveMember() || group.isJoinable) {
                    sectionItems[MapKey.MESSAGES] = listOf(StreamItemMessage(R.string.social_group_messages_no_content, R.drawable.ic_empty_community))
                    refreshList()
                    view.hideLoader()
                } else {
                    sectionItems[MapKey.MESSAGES] = listOf(StreamItemMessage(R.string.social_group_messages_private_content, R.drawable.ic_private_profile))
                    refreshList()
                    view.hideLoader()
                }
            }

            scope.launch {
                updateLabel(group)
            }
        }

        dataLoaded = true
        view.onDataLoaded()
    }

    private suspend fun updateLabel(group: Group) {
    }

    /**
     * Concatenates the sections in map order into a fresh list. Items are never mutated in place.
     */
    private fun refreshList() {
        val mutableList = mutableListOf<ListItem>()
        sectionItems.values.forEach { sectionList ->
            mutableList.addAll(sectionList)
        }
        displayedItems = mutableList
        view.showItems(mutableList)
    }

    fun appendMessages(group: Group, page: Int, messages: List<Message>) {
        @Suppress("UNCHECKED_CAST")
        val sectionList = sectionItems[MapKey.MESSAGES] as MutableList<ListItem>?
        var list: MutableList<ListItem> = sectionList ?: mutableListOf()

        // Page 1 or lower discards earlier messages and clears the view. Higher pages append to
        // the existing message section, so page 2 adds its items after page 1's.
        if (page <= 1) {
            list = mutableListOf()
            view.clearItems()
        }

        messages.map {
            // Each message becomes a StreamItem, with commenting allowed according to the group
            // flag.
            val update = it.toSocialUpdate(group.isAllowedToComment)
            list.add(StreamItem(update))
        }

        sectionItems[MapKey.MESSAGES] = list
        refreshList()
        view.hideLoader()
    }

    fun bindGroup(group: Group) {
        currentGroup = group
        // Stores the group first so that updateActionButtons and later calls see it.
        if (group.isActiveMember()) {
            view.showMemberState()
        } else {
            view.showNonMemberState()
        }

        updateActionButtons()

        // The badge needs both posting rights and active membership; either one alone hides it.
        if (group.isAllowedToPost && group.isActiveMember()) {
            view.showAdminBadge()
        } else {
            view.hideAdminBadge()
        }

        val thumbImageId = group.thumbImageId
        // A null or empty thumbImageId selects showNoDescription; otherwise that value is passed
        // to showDescription.
        if (thumbImageId.isNullOrEmpty()) {
            view.showNoDescription()
        } else {
            view.showDescription(thumbImageId)
        }

        view.setTitle(group.name)

        // Rebuilds the header with the current members, applying the self-filter for this group's
        // membership state.
        updateHeader(group)
    }

    /**
     * The block receives the group id widened to Long and runs on Dispatchers.IO. onSuccess runs
     * only if the block returned without throwing. Errors follow the same rules as
     * reloadDataFromRemote, except that the loader is not hidden.
     */
    private fun sendJoinChangeRequest(block: suspend (id: Long) -> Any?, onSuccess: suspend () -> Unit = {}) {
        scope.launch {
            try {
                withContext(Dispatchers.IO) {
                    block(view.groupId.toLong())
                }
                onSuccess()
            } catch (e: Throwable) {
                if (e !is CancellationException) {
                    if (e !is UnknownHostException) {
                        Logger.recordThrowable(e)
                    }
                    view.showError()
                }
            }
        }
    }

    fun joinGroup() {
        // When offline, nothing is sent and only the error is shown.
        if (networkDetector.isConnected) {
            view.showProgress()
            // The member buttons appear before the request finishes, and the join is tracked in
            // analytics only after success.
            view.showMemberButtons()
            sendJoinChangeRequest(
                block = { groupId ->
                    retrieveInteractor.setGroupJoined(groupId, true)
                }, onSuccess = {
                    analyticsInteractor.trackAction(AnalyticsEvent.ACTION_GROUP_JOIN)
                }
            )
        } else {
            view.showError()
        }
    }

    /**
     * Sends without checking connectivity and without changing the view first, so a failure
     * surfaces only through showError.
     */
    fun leaveGroup() {
        sendJoinChangeRequest(block = { groupId ->
            retrieveInteractor.setGroupJoined(groupId, false)
        })
    }

}
