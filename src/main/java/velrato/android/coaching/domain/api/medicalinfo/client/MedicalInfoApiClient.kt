/*
 * Declares the Retrofit suspend endpoints that read, create, replace and delete medical info
 * entries under v1/medical_info. Every call names the club to act as in act_as_club. The read also
 * filters by member and a sync_from timestamp, while create and replace send a
 * MedicalInfoRequestBody. Replace and delete address one entry by guid in the path and return a
 * bodiless Response<Void>, whereas create returns a MedicalInfoPostResponse.
 */
package velrato.android.coaching.domain.api.medicalinfo.client

import velrato.android.coaching.domain.api.medicalinfo.requestbody.MedicalInfoRequestBody
import velrato.android.coaching.domain.api.medicalinfo.response.MedicalInfoGetResponse
import velrato.android.coaching.domain.api.medicalinfo.response.MedicalInfoPostResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface MedicalInfoApiClient {

    @GET("v1/medical_info")
    suspend fun getMedicalInfo(
        @Query("member_id", encoded = true) memberId: Long,
        @Query("act_as_club", encoded = true) clubId: Long,
        @Query("sync_from", encoded = true) timeStamp: Long
    ): Response<MedicalInfoGetResponse>

    @POST("v1/medical_info")
    suspend fun post(
        @Query("act_as_club", encoded = true) clubId: Long,
        @Body requestBody: MedicalInfoRequestBody
    ): Response<MedicalInfoPostResponse>

    /**
     * encoded = true puts the guid into the path without escaping, so a guid containing '/' or '?'
     * would alter the URL.
     */
    @PUT("v1/medical_info/{guid}")
    suspend fun put(
        @Path("guid", encoded = true) guid: String,
        @Query("act_as_club", encoded = true) clubId: Long,
        @Body requestBody: MedicalInfoRequestBody
    ): Response<Void>

    @DELETE("v1/medical_info/{guid}")
    suspend fun delete(
        @Path("guid", encoded = true) guid: String,
        @Query("act_as_club", encoded = true) clubId: Long
    ): Response<Void>
}
