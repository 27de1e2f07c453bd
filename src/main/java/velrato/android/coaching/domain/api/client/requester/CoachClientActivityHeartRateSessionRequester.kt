/*
 * Heart-rate session fetch for a coached client: it overrides the base requester's hook so the
 * heart-rate GET for an activity is sent with the assigned coachClient's userId and clubId.
 */
package velrato.android.coaching.domain.api.client.requester

import velrato.android.activity_core.domain.api.activityheartratesession.requester.ActivityHeartRateSessionRequester
import velrato.android.activity_core.domain.api.activityheartratesession.response.ActivityHeartRateGetResponse
import velrato.android.coaching.domain.model.client.CoachClient
import retrofit2.Response
import javax.inject.Inject

class CoachClientActivityHeartRateSessionRequester @Inject constructor() : ActivityHeartRateSessionRequester() {
    /**
     * Assign before calling fetchHeartRateResponse, because reading an unassigned lateinit throws.
     */
    lateinit var coachClient: CoachClient

    override suspend fun fetchHeartRateResponse(activityId: Long): Response<ActivityHeartRateGetResponse> {
        return activityCoreApiClient.heartRateApi.get(
            activityId,
            coachClient.userId,
            coachClient.clubId
        )
    }
}
