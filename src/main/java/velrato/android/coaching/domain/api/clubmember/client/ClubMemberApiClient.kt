/*
 * Declares the Retrofit endpoints for a club member's coaches and permissions, each addressed by
 * club id and member id in the path. Every call is a suspend function that returns a Retrofit
 * Response, so HTTP error statuses reach the caller as a response rather than as a thrown
 * exception. Assign and unassign carry no response body.
 */
package velrato.android.coaching.domain.api.clubmember.client

import velrato.android.coaching.domain.api.clubmember.coaches.requestbody.ClubMemberCoachesAssignRequestBody
import velrato.android.coaching.domain.api.clubmember.coaches.response.ClubMemberCoachesGetResponse
import velrato.android.coaching.domain.api.clubmember.permission.response.ClubMemberPermissionGetResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path

interface ClubMemberApiClient {

    /**
     * Removes one coach link, naming the coach by its member id in the path.
     */
    @DELETE("v1/club/{club_id}/member/{member_id}/coaches/{coach_member_id}")
    suspend fun unassignMemberFromCoach(
        @Path("club_id", encoded = true) clubId: Long,
        @Path("member_id", encoded = true) memberId: Long,
        @Path("coach_member_id", encoded = true) coachMemberId: Long
    ): Response<Void>

    /**
     * Assigns with PUT on the coaches collection, carrying the details in the request body rather
     * than in the path.
     */
    @PUT("v1/club/{club_id}/member/{member_id}/coaches")
    suspend fun assignCoachToMember(
        @Path("club_id", encoded = true) clubId: Long,
        @Path("member_id", encoded = true) memberId: Long,
        @Body body: ClubMemberCoachesAssignRequestBody
    ): Response<Void>

    @GET("v1/club/{club_id}/member/{member_id}/coaches")
    suspend fun getCoaches(
        @Path("club_id", encoded = true) clubId: Long,
        @Path("member_id", encoded = true) memberId: Long
    ): Response<ClubMemberCoachesGetResponse>

    @GET("v1/club/{club_id}/member/{member_id}/permissions")
    suspend fun getPermissions(
        @Path("club_id", encoded = true) clubId: Long,
        @Path("member_id", encoded = true) memberId: Long
    ): Response<ClubMemberPermissionGetResponse>
}
