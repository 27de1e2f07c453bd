/*
 * Declares Retrofit suspend endpoints for a club's member notes, all on the path
 * v1/club/{club_id}/notes. GET lists the notes for one member. POST sends a
 * ClubMemberNoteRequestBody and returns a ClubMemberNotePostResponse. PUT sends the same body type
 * and returns no payload.
 */
package velrato.android.coaching.domain.api.note.client

import velrato.android.coaching.domain.api.note.requestbody.ClubMemberNoteRequestBody
import velrato.android.coaching.domain.api.note.response.ClubMemberNoteGetResponse
import velrato.android.coaching.domain.api.note.response.ClubMemberNotePostResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface ClubMemberNoteApiClient {
    /**
     * encoded = true stops Retrofit from URL-encoding the value; a Long renders only as digits and
     * an optional minus sign, so the path is the same either way.
     */
    @GET("v1/club/{club_id}/notes")
    suspend fun getNotes(
        @Path("club_id", encoded = true) clubId: Long,
        @Query("member_id", encoded = true) memberId: Long
    ): Response<ClubMemberNoteGetResponse>

    @POST("v1/club/{club_id}/notes")
    suspend fun post(
        @Path("club_id", encoded = true) clubId: Long,
        @Body editNoteRequestBody: ClubMemberNoteRequestBody
    ): Response<ClubMemberNotePostResponse>

    /**
     * Response<Void> gives the status and headers; there is no body to read.
     */
    @PUT("v1/club/{club_id}/notes")
    suspend fun put(
        @Path("club_id", encoded = true) clubId: Long,
        @Body deleteNoteRequestBody: ClubMemberNoteRequestBody
    ): Response<Void>
}
