/*
 * Declares the Retrofit endpoints for plan instances as suspend calls that return the raw
 * Response. A GET fetches instances for a sync_from value, optionally acting as a user or club,
 * and a DELETE removes one instance by its remote id.
 */
package velrato.android.activity_core.domain.api.planinstance.client

import velrato.android.activity_core.domain.api.planinstance.response.PlanInstanceGetResponse
import retrofit2.Response
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface PlanInstanceApiClient {

    /**
     * A null actAsUser or actAsClub makes Retrofit leave that query parameter out. encoded = true
     * inserts the value as given, which for plain numbers is the same text.
     */
    @GET("v0/plan/instance")
    suspend fun get(
        @Query(
            value = "sync_from",
            encoded = true
        ) syncFrom: Long,
        @Query(value = "act_as_user", encoded = true) actAsUser: Long?,
        @Query(value = "act_as_club", encoded = true) actAsClub: Long?
    ): Response<PlanInstanceGetResponse>

    /**
     * Response<Void> carries only status and headers, so callers judge the outcome by the status
     * code, not a body.
     */
    @DELETE("v0/plan/instance/{plan_instance_remote_id}")
    suspend fun delete(
        @Path(encoded = true, value = "plan_instance_remote_id") planInstanceRemoteId: Long,
        @Query(value = "act_as_club", encoded = true) actAsClub: Long?
    ): Response<Void>
}
