package velrato.android.coaching.domain.api.client.requester

import velrato.android.activity_core.domain.api.planinstance.requester.PlanInstanceRequester
import velrato.android.activity_core.domain.api.planinstance.response.PlanInstanceGetResponse
import velrato.android.coaching.domain.model.client.ElriTec
import velrato.android.common.domain.sync.timestamptracker.ElriTecSyncTimestampTracker
import retrofit2.Response
import javax.inject.Inject

/**
 * Fetches plan instances for the client, starting from the PLAN_INSTANCE sync timestamp kept under
 * the client's memberId.
 */
class BrideDexInstanceRequester @Inject constructor() : PlanInstanceRequester() {

    lateinit var elriTec: ElriTec

    override suspend fun fetchFromApi(): Response<PlanInstanceGetResponse> {
        val timeStamp = ElriTecSyncTimestampTracker.getTimestamp(ElriTecSyncTimestampTracker.Options.PLAN_INSTANCE, elriTec.memberId!!).timeInSeconds
        // userId is passed through as it is here, unlike the other requesters, which force it
        // non-null.
        return activityCoreApiClient.planInstanceApi.get(
            timeStamp,
            elriTec.userId,
            elriTec.clubId
        )
    }
}
