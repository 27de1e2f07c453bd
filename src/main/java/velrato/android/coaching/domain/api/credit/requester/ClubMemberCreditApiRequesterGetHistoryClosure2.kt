/*
 * Fetches one member's credit history for a service since fromTimestamp, as a suspending function
 * object over a coroutine scope, and maps the response with the requester's history item mapper.
 */
package velrato.android.coaching.domain.api.credit.requester

import velrato.android.common.data.unit.Timestamp
import velrato.android.common.extensions.mapResponseList

import kotlinx.coroutines.CoroutineScope

class ClubMemberCreditApiRequesterGetHistoryClosure2(
    val requester: ClubMemberCreditApiRequester,
    val clubId: Long,
    val memberId: Long,
    val serviceType: String,
    val fromTimestamp: Timestamp
) : suspend (CoroutineScope) -> Any? {

    /**
     * The scope is unused, and the requester must already be injected because apiClient and
     * historyItemMapper are read from it; the timestamp is sent in seconds.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? {
        val response = requester.apiClient.creditApi.getHistory(
            clubId,
            memberId,
            serviceType,
            fromTimestamp.timeInSeconds
        )
        return response.mapResponseList(requester.historyItemMapper)
    }
}
