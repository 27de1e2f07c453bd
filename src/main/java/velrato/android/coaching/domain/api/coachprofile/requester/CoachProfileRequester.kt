/*
 * Fetches coach profile data for a club through the injected API client, running each call on the
 * IO dispatcher so callers can suspend from any context. The detail call returns the raw Retrofit
 * response, while the list call hands a closure object to withContext that maps the result.
 */
package velrato.android.coaching.domain.api.coachprofile.requester

import velrato.android.coaching.domain.model.coachprofile.CoachProfile
import velrato.android.coaching.domain.api.CoachApiClient
import velrato.android.coaching.domain.api.coachprofile.response.CoachProfileDetailGetResponse
import velrato.android.coaching.domain.model.coachprofile.CoachProfileMapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response
import javax.inject.Inject

class CoachProfileRequester @Inject constructor() {
    /**
     * Field-injected, so the injector must set it before either method runs; reading a lateinit
     * field earlier throws.
     */
    @Inject
    lateinit var apiClient: CoachApiClient

    @Inject
    lateinit var mapper: CoachProfileMapper

    suspend fun getProfileDetails(clubId: Long, userId: Long, withDetails: Boolean): Response<CoachProfileDetailGetResponse> {
        return withContext(Dispatchers.IO) {
            apiClient.coachProfileApi.getCoachProfile(clubId, userId, withDetails)
        }
    }

    /**
     * The coach profiles of a club, loaded on the IO dispatcher.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun getProfiles(clubId: Long): List<CoachProfile> {
        // The closure is typed to return Any?, so its mapped result is cast back to the profile
        // list type here.
        return withContext(Dispatchers.IO, CoachProfileRequesterGetProfilesClosure2(this, clubId)) as List<CoachProfile>
    }
}
