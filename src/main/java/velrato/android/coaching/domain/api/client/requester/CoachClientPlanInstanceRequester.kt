/*
 * Fetches plan instances for one coaching client, sending the client's last plan-instance sync
 * time (in seconds) with its user and club ids.
 */
package velrato.android.coaching.domain.api.client.requester

import velrato.android.activity_core.domain.api.planinstance.requester.PlanInstanceRequester
import velrato.android.activity_core.domain.api.planinstance.response.PlanInstanceGetResponse
import velrato.android.coaching.domain.model.client.CoachClient
import velrato.android.common.domain.sync.timestamptracker.CoachClientSyncTimestampTracker
import retrofit2.Response
import javax.inject.Inject

class CoachClientPlanInstanceRequester @Inject constructor() : PlanInstanceRequester() {

    /**
     * Must be assigned before fetchFromApi runs, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var coachClient: CoachClient

    override suspend fun fetchFromApi(): Response<PlanInstanceGetResponse> {
        // The timestamp is tracked per member id, and the call throws NullPointerException when
        // memberId is null.
        val timeStamp = CoachClientSyncTimestampTracker.getTimestamp(CoachClientSyncTimestampTracker.Options.PLAN_INSTANCE, coachClient.memberId!!).timeInSeconds
        return activityCoreApiClient.planInstanceApi.get(
            timeStamp,
            coachClient.userId,
            coachClient.clubId
        )
    }
}
