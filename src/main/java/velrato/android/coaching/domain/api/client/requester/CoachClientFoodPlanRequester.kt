/*
 * Food-plan fetch for a coached client: fetchFoodPlan sends the client's FOOD_PLAN sync timestamp,
 * userId and clubId to the food plan API through the inherited retrofitApiClient.
 */
package velrato.android.coaching.domain.api.client.requester

import velrato.android.coaching.domain.model.client.CoachClient
import velrato.android.common.domain.api.foodplan.requester.FoodPlanRequester
import velrato.android.common.domain.api.foodplan.response.FoodPlanGetResponse
import velrato.android.common.domain.sync.timestamptracker.CoachClientSyncTimestampTracker
import retrofit2.Response
import javax.inject.Inject

class CoachClientFoodPlanRequester @Inject constructor() : FoodPlanRequester() {
    lateinit var coachClient: CoachClient

    override suspend fun fetchFoodPlan(): Response<FoodPlanGetResponse> {
        // Throws before any request if coachClient is unassigned or if its memberId or userId is
        // null.
        val timeStamp = CoachClientSyncTimestampTracker.getTimestamp(CoachClientSyncTimestampTracker.Options.FOOD_PLAN, coachClient.memberId!!).timeInSeconds
        return retrofitApiClient.foodPlanApi.get(
            timeStamp,
            coachClient.userId!!,
            coachClient.clubId
        )
    }
}
