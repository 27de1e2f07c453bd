/*
 * Turns a DeviceRegistration into the JSON request body for registering it: the platform is fixed
 * to "android" and the application id is the running app's package name.
 */
package velrato.android.virtuagym.domain.model.fcm.deviceregistration

import velrato.android.common.data.Mapper
import velrato.android.virtuagym.Virtuagym
import velrato.android.virtuagym.domain.api.fcm.deviceregistration.requestbody.DeviceRegistrationJsonRequestBody

import javax.inject.Inject

class DeviceRegistrationMapper @Inject constructor() :
        Mapper(),
        Mapper.JsonRequestBodyMapper<DeviceRegistrationJsonRequestBody, DeviceRegistration> {
    fun toJsonRequestBody(deviceRegistrationToken: DeviceRegistration): DeviceRegistrationJsonRequestBody {
        val applicationId = Virtuagym.instance.packageName
        val token = deviceRegistrationToken.registrationToken
        val guid = deviceRegistrationToken.remoteGuid
        // A null token or GUID is passed through unchanged.
        return DeviceRegistrationJsonRequestBody("android", applicationId, token, guid)
    }
}
