/*
 * Pairs a push registration token with a remote GUID, both nullable.
 */
package velrato.android.virtuagym.domain.model.fcm.deviceregistration

class DeviceRegistration(
        var registrationToken: String?,
        val remoteGuid: String?
)
