/*
 * Moshi writes this body as JSON; property names are the JSON keys, and registration_id may be
 * null.
 */
package velrato.android.virtuagym.domain.api.fcm.deviceregistration.requestbody

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeviceRegistrationJsonRequestBody(
    var device_type: String,
    var app_id: String,
    var registration_id: String?,
    var device_registration_guid: String? = ""
)
