/*
 * Declares suspend HTTP endpoints for a club member's credits: list current credits, read the
 * change history of one service type, and write credits. Each call returns the raw Response, so
 * callers check the status and body themselves. Every path and query value is marked encoded, so
 * it is inserted as is, without URL-encoding.
 */
package velrato.android.coaching.domain.api.credit.client

import velrato.android.coaching.domain.api.credit.requestbody.ClubMemberCreditRequestBody
import velrato.android.coaching.domain.api.credit.response.ClubMemberCreditGetResponse
import velrato.android.coaching.domain.api.credit.response.ClubMemberCreditHistoryGetResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface ClubMemberCreditApiClient {

    /**
     * Reads the credits of one member in one club; the last argument goes out as an Int under the
     * include_unused_services query key.
     */
    @GET("v1/club/{club_id}/credit")
    suspend fun getCredits(
        @Path(value = "club_id", encoded = true) clubId: Long,
        @Query(value = "member_id", encoded = true) memberId: Long,
        @Query(value = "include_unused_services", encoded = true) includeUsedServices: Int
    ): Response<ClubMemberCreditGetResponse>

    /**
     * Fetches history entries for one service type, filtered from the given timestamp.
     */
    @GET("v1/club/{club_id}/member/{member_id}/credit/{service_type}/history")
    suspend fun getHistory(
        @Path(value = "club_id", encoded = true) clubId: Long,
        @Path(value = "member_id", encoded = true) memberId: Long,
        @Path(value = "service_type", encoded = true) serviceType: String,
        @Query(value = "timestamp_from", encoded = true) timestampFrom: Long
    ): Response<ClubMemberCreditHistoryGetResponse>

    /**
     * Sends the credit change as a JSON body; the Void type means any response body is ignored.
     */
    @PUT("v1/club/{club_id}/credit")
    suspend fun putCredit(
        @Path(value = "club_id", encoded = true) clubId: Long,
        @Query(value = "member_id", encoded = true) memberId: Long,
        @Body body: ClubMemberCreditRequestBody
    ): Response<Void>
}
