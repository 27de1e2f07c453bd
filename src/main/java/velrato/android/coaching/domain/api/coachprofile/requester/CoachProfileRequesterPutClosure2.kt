/*
 * Puts an updated coach profile request body for a club through the requester's API client, as a
 * suspend function object that withContext can run as its block.
 */
package velrato.android.coaching.domain.api.coachprofile.requester

import velrato.android.coaching.domain.api.coachprofile.requestbody.CoachProfileRequestBody
import kotlinx.coroutines.CoroutineScope

// Updates a coach profile for a club.
class CoachProfileRequesterPutClosure2(
        private val requester: CoachProfileRequester,
        private val clubId: Long,
        private val requestBody: CoachProfileRequestBody
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        // The API result is returned as Any? for the caller to cast.
        return requester.apiClient.coachProfileApi.put(clubId, requestBody)
    }
}
