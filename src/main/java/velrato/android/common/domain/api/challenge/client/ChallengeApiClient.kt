/*
 * Declares Retrofit endpoints for reading a challenge's paged ranking list and for joining a
 * challenge. Every call is suspending and returns the raw Response, so callers check the HTTP
 * status themselves.
 */
package velrato.android.common.domain.api.challenge.client

import velrato.android.common.domain.api.challenge.requestbody.ChallengeJoinRequestBody
import velrato.android.common.domain.api.challenge.response.ChallengeRankingListGetResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface ChallengeApiClient {

    @GET("v0/challenge/{challenge_id}/ranking")
    suspend fun getChallengeRankings(
        @Path("challenge_id", encoded = true) challengeId: Long,
        @Query("ranking_type", encoded = true) rankingType: String,
        @Query("max_results", encoded = true) maxResults: Int,
        @Query("page", encoded = true) page: Int
    ): Response<ChallengeRankingListGetResponse>

    /**
     * Joining sends a JSON body plus acting-as identifiers in the query string. The Void response
     * type means only the status and headers carry a result.
     */
    @PUT("v0/challenge/{challenge_id}/join")
    suspend fun joinChallenge(
        @Path("challenge_id", encoded = true) challengeId: Long,
        @Query("act_as_user", encoded = true) actAsUser: Int,
        @Query("act_as_club", encoded = true) actAsClub: Long,
        @Body requestBody: ChallengeJoinRequestBody,
    ): Response<Void>
}
