/*
 * Holds a mapper and an API client by field injection; the empty constructor leaves both unset
 * until the injector fills them, and reading either earlier throws
 * UninitializedPropertyAccessException.
 */
package velrato.android.virtuagym.domain.api.fcm.deviceregistration.requester

import velrato.android.virtuagym.domain.api.FitnessApiClient
import velrato.android.virtuagym.domain.model.fcm.deviceregistration.DeviceRegistrationMapper
import javax.inject.Inject

class DeviceRegistrationRequester @Inject constructor() {

    @Inject lateinit var deviceRegistrationMapper: DeviceRegistrationMapper
    @Inject lateinit var fitnessApiClient: FitnessApiClient

}
