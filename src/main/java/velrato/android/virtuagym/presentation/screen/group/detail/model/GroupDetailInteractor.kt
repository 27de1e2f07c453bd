/*
 * Gathers the group detail screen's remote work: joining or leaving, paging group messages, and
 * fetching a group together with its first message page. retrieveRemote hands off to a closure
 * that reads this instance's injected requesters and calls getGroupMessages, so every injected
 * field must be set beforehand. Results come back as the inner Result, which pairs a possibly null
 * group with its messages.
 */
package velrato.android.virtuagym.presentation.screen.group.detail.model

import velrato.android.common.data.api.RetrofitApiClient
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.api.group.requestbody.GroupJoinRequestBody
import velrato.android.common.domain.api.group.requester.GroupRequester
import velrato.android.common.domain.api.message.requester.MessageRequester
import velrato.android.common.domain.api.message.requester.MessageRequesterGetFromGroupsClosure2
import velrato.android.common.domain.model.group.Group
import velrato.android.common.domain.model.message.Message
import velrato.android.virtuagym.domain.db.group.GroupDataMapper
import velrato.android.virtuagym.domain.db.group.GroupRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response
import javax.inject.Inject

class GroupDetailInteractor @Inject constructor() {
    @Inject
    lateinit var groupRepository: GroupRepository

    @Inject
    lateinit var groupRequester: GroupRequester

    @Inject
    lateinit var messageRequester: MessageRequester

    @Inject
    lateinit var groupDataMapper: GroupDataMapper

    @Inject
    lateinit var apiClient: RetrofitApiClient

    @Inject
    lateinit var userDetails: UserDetails

    private companion object {
        /**
         * Each message page request asks for this many messages.
         */
        const val MESSAGE_COUNT_PER_PAGE = 30
    }

    /**
     * Sends a request to join this group.
     */
    suspend fun setGroupJoined(groupId: Long, joined: Boolean): Response<Void> = apiClient.groupApi.joinGroup(groupId, userDetails.clubId, GroupJoinRequestBody(if (joined) 1 else 0))

    /**
     * Retrieves messages for this group, based on the provided page number.
     */
    suspend fun getGroupMessages(group: Group?, page: Int): List<Message> = group?.let {
        // Messages load only for groups the user is in or may join. A null group, or any other
        // group, yields an empty list without a request.
        if (it.isActiveMember() || it.isJoinable) {
            // Runs the message request on the IO dispatcher with the group's remote id, the page
            // size and the given page.
            return@let withContext(Dispatchers.IO, MessageRequesterGetFromGroupsClosure2(messageRequester, it.remoteId, MESSAGE_COUNT_PER_PAGE, page))
        }

        return@let emptyList()
    } ?: emptyList()

    /**
     * Fetches the group and its first page of messages from the remote, off the main thread.
     */
    suspend fun retrieveRemote(groupId: Int): Result = withContext(Dispatchers.IO, GroupDetailInteractorRetrieveRemoteClosure2(this, groupId))

    /**
     * Because this is an inner class, outside code builds it as interactor.Result(...), as the
     * retrieve closure does.
     */
    inner class Result(val group: Group?, val messages: List<Message>)
}
