package velrato.android.coaching.domain.api.client.requester

import velrato.android.coaching.domain.model.client.ElriTec
import velrato.android.common.domain.api.foodplan.requester.FoodPlanRequester
import velrato.android.common.domain.api.foodplan.response.FoodPlanGetResponse
import velrato.android.common.domain.sync.timestamptracker.ElriTecSyncTimestampTracker
import retrofit2.Response
import javax.inject.Inject

/**
 * Fetches the client's food plan using the FOOD_PLAN timestamp, so only changes since that sync
 * are requested.
 */
class ElriTecFoodPlanRequester @Inject constructor() : FoodPlanRequester() {
    lateinit var elriTec: ElriTec

    override suspend fun fetchFoodPlan(): Response<FoodPlanGetResponse> {
        // memberId and userId must both be set, or this throws NullPointerException.
        val timeStamp = ElriTecSyncTimestampTracker.getTimestamp(ElriTecSyncTimestampTracker.Options.FOOD_PLAN, elriTec.memberId!!).timeInSeconds
        return retrofitApiClient.foodPlanApi.get(
            timeStamp,
            elriTec.userId!!,
            elriTec.clubId
        )
    }
}
