/*
 * Wraps an ApiResponse together with the optional User and device-swap list, and derives outcome
 * flags from the response's status code and message.
 */
package velrato.android.common.domain.api.access

import velrato.android.common.data.api.response.ApiResponse
import velrato.android.common.domain.api.access.limiteddevice.LimitedDeviceResultJsonModel
import velrato.android.common.domain.model.user.User

class AccessResponse(val user: User?, val apiResponse: ApiResponse, val devicesToSwap: LimitedDeviceResultJsonModel?) {

    val isDeviceLimitReached: Boolean
        get() = apiResponse.statusCode == 450

    fun getMessage(): String {
        return apiResponse.statusMessage
    }

    /**
     * Example: status 406 with the message "Email already in use" gives true, while 406 with "Not
     * Acceptable" gives false, since the check is a case-sensitive substring match.
     */
    val isAlreadyInUse: Boolean
        get() = apiResponse.statusCode == 406 && apiResponse.statusMessage.contains("already in use")

    val isSuccessful: Boolean
        get() = apiResponse.isSuccess

    val isUnauthorized: Boolean
        get() = apiResponse.statusCode == 401
}
