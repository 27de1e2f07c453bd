/*
 * Retrofit builds HTTP calls from this interface that send a device registration body as JSON to
 * one endpoint, by POST or PUT, each suspending until a reply arrives.
 */
package velrato.android.virtuagym.domain.api.fcm.deviceregistration.client

import velrato.android.virtuagym.domain.api.fcm.deviceregistration.requestbody.DeviceRegistrationJsonRequestBody
import velrato.android.virtuagym.domain.api.fcm.deviceregistration.response.DeviceRegistrationResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.PUT

interface DeviceRegistrationApiClient {

    /**
     * Returning Response means an HTTP error status comes back here with a null body instead of
     * throwing.
     */
    @POST("v1/device_registrations")
    suspend fun post(@Body body: DeviceRegistrationJsonRequestBody): Response<DeviceRegistrationResponse>

    /**
     * Same path, body and reply type as post; only the HTTP verb differs.
     */
    @PUT("v1/device_registrations")
    suspend fun put(@Body body: DeviceRegistrationJsonRequestBody): Response<DeviceRegistrationResponse>

}
