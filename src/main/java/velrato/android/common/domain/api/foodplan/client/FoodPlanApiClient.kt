package velrato.android.common.domain.api.foodplan.client

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query
import velrato.android.common.domain.api.foodplan.response.FoodPlanGetResponse

interface FoodPlanApiClient {

    /**
     * Food plans changed since the given time; with act_as_user/act_as_club (both null for the
     * user's own plans) a coach fetches a client's plans.
     */
    @GET("v0/food/plan")
    suspend fun get(
        @Query(value = "sync_from", encoded = true) syncFrom: Long,
        @Query(value = "act_as_user", encoded = true) actAsUser: Long?,
        @Query(value = "act_as_club", encoded = true) actAsClub: Long?): Response<FoodPlanGetResponse>
}
