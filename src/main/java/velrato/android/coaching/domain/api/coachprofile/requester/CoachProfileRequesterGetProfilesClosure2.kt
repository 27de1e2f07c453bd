package velrato.android.coaching.domain.api.coachprofile.requester

import velrato.android.common.extensions.mapResponseList
import kotlinx.coroutines.CoroutineScope

// Loads the coach profiles of a club and maps the response with the requester's mapper.
class CoachProfileRequesterGetProfilesClosure2(
        private val requester: CoachProfileRequester,
        private val clubId: Long
) : suspend (CoroutineScope) -> Any? {

    /**
     * The scope argument is unused; the call runs on whatever dispatcher the caller's coroutine
     * uses.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? {
        // Reads apiClient and mapper through the requester, so both must already be injected
        // there.
        return requester.apiClient.coachProfileApi.getCoachProfiles(clubId).mapResponseList(requester.mapper)
    }
}
