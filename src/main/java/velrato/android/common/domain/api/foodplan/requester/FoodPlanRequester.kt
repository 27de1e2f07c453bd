/*
 * Loads the food plans from the server and turns them into domain objects. fetchFoodPlan reads the
 * FOOD_PLAN timestamp from CommonSyncTimestampTracker and calls the food plan API with it, and
 * getFoodPlans passes that response through the injected mapper.
 */
package velrato.android.common.domain.api.foodplan.requester

import velrato.android.common.data.api.RetrofitApiClient
import velrato.android.common.data.api.requester.ApiRequester
import velrato.android.common.domain.api.foodplan.response.FoodPlanGetResponse
import velrato.android.common.domain.model.foodplan.FoodPlan
import velrato.android.common.domain.model.foodplan.FoodPlanMapper
import velrato.android.common.domain.sync.CommonSyncTimestampTracker
import velrato.android.common.extensions.mapResponseList
import retrofit2.Response
import javax.inject.Inject

open class FoodPlanRequester @Inject constructor() : ApiRequester() {

    /**
     * Both fields are injected after construction and are lateinit, so calling either fetch method
     * before injection throws.
     */
    @Inject
    lateinit var mapper: FoodPlanMapper

    @Inject
    lateinit var retrofitApiClient: RetrofitApiClient

    open suspend fun fetchFoodPlan(): Response<FoodPlanGetResponse> {
        val timestamp = CommonSyncTimestampTracker.getTimestamp(CommonSyncTimestampTracker.Options.FOOD_PLAN)
            .timeInSeconds
        // Only the timestamp, in seconds, is passed; the other two arguments are left null.
        return retrofitApiClient.foodPlanApi.get(timestamp, null, null)
    }

    suspend fun getFoodPlans(): List<FoodPlan> {
        val response = fetchFoodPlan()
        return response.mapResponseList(mapper)
    }
}
