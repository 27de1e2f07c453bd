/*
 * Fetches one page of a group's messages through the requester's group API, scoped by the club id
 * from the requester's user details, and maps the result to Message entities.
 */
package velrato.android.common.domain.api.message.requester

import velrato.android.common.domain.model.message.Message
import kotlinx.coroutines.CoroutineScope

/**
 * Loads a page of group messages for the current club and maps them to [Message] entities.
 */
class MessageRequesterGetFromGroupsClosure2(
    private val requester: MessageRequester,
    private val groupId: Int,
    private val page: Int,
    private val maxResults: Int,
) : suspend (CoroutineScope) -> List<Message> {

    override suspend fun invoke(scope: CoroutineScope): List<Message> {
        // Page and maxResults are clamped to at least 1, so a page of 0 is sent as 1.
        val result = requester.retrofitApiClient.groupApi.getGroupMessages(
            groupId,
            requester.userDetails.clubId,
            Math.max(1, page),
            Math.max(1, maxResults),
        )

        // A missing body or a null result list becomes an empty list before it reaches the mapper.
        return result.body()?.result.orEmpty().let {
            requester.messageMapper.toEntities(it)
        }
    }
}
