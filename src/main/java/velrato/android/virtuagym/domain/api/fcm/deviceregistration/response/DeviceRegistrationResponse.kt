/*
 * Moshi parses a device registration reply into this wrapper around its single result object.
 */
package velrato.android.virtuagym.domain.api.fcm.deviceregistration.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeviceRegistrationResponse(
    var result: DeviceRegistrationResultJsonModel
)
