/*
 * Moshi reads a registration result here; both fields are non-null without defaults, so a reply
 * missing either fails to parse.
 */
package velrato.android.virtuagym.domain.api.fcm.deviceregistration.response

import com.squareup.moshi.JsonClass
import velrato.android.common.data.api.jsonModel.JsonModel

@JsonClass(generateAdapter = true)
data class DeviceRegistrationResultJsonModel(
    var user_id: Int,
    var device_registration_guid: String
) : JsonModel
