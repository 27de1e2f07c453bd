/*
 * Declares the Retrofit GET endpoints for plan definitions. Each is a suspend call that returns
 * the raw Response, so callers can check the status before reading the PlanDefinitionGetResponse
 * body. Every call sends sync_from and fill_days, and three of them add max_results and page for
 * paging.
 */
package velrato.android.activity_core.domain.api.plandefinition.client

import velrato.android.activity_core.domain.api.plandefinition.response.PlanDefinitionGetResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface PlanDefinitionApiClient {

    @GET("v0/plan/definition/mine")
    suspend fun getMine(
        @Query(value = "sync_from", encoded = true) sync_from: Long,
        @Query(value = "fill_days", encoded = true) fill_days: Int,
        @Query(value = "max_results", encoded = true) max_results: Int,
        @Query(value = "page", encoded = true) page: Int
    ): Response<PlanDefinitionGetResponse>

    /**
     * Takes no paging arguments, so this request never sends max_results or page.
     */
    @GET("v0/plan/definition/used")
    suspend fun getUsed(
        @Query(value = "sync_from", encoded = true) syncTimestamp: Long,
        @Query(value = "fill_days", encoded = true) fillDays: Int
    ): Response<PlanDefinitionGetResponse>

    @GET("v0/plan/definition")
    suspend fun getPlatform(
        @Query(value = "sync_from", encoded = true) syncTimestamp: Long,
        @Query(value = "fill_days", encoded = true) fillDays: Int,
        @Query(value = "max_results", encoded = true) maxResults: Int,
        @Query(value = "page", encoded = true) page: Int
    ): Response<PlanDefinitionGetResponse>

    @GET("v0/plan/definition")
    suspend fun getClub(
        @Query(value = "sync_from", encoded = true) syncTimestamp: Long,
        @Query(value = "fill_days", encoded = true) fillDays: Int,
        @Query(value = "max_results", encoded = true) maxResults: Int,
        @Query(value = "page", encoded = true) page: Int,
        @Query(value = "club_id", encoded = true) clubId: String,
        @Query(value = "content_club_id", encoded = true) externalContentClubId: Long?
    ): Response<PlanDefinitionGetResponse>
}
