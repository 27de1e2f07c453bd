package app.access.mapping

import com.bluelinelabs.logansquare.LoganSquare
import velrato.android.common.data.api.response.ApiResponse
import velrato.android.common.domain.api.access.AccessResponse
import velrato.android.common.domain.api.access.limiteddevice.LimitedDeviceResultJsonModel
import rx.functions.Func1
import java.io.IOException

/** Mappers from raw API responses of the access requests to [AccessResponse]s. */
object AccessResponseMappers {

    /**
     * The response of a user PUT made for access (no user is parsed from it): a successful
     * response is passed on as is; a failed one may describe the devices the user can swap, read
     * from its body like the login response, and a body that cannot be parsed leaves that null.
     */
    @JvmField
    val accessResponseFromApi: Func1<ApiResponse, AccessResponse> = Func1 { response ->
        val devicesToSwap = if (response.isSuccess) {
            null
        } else {
            try {
                LoganSquare.parse(response.responseBody, LimitedDeviceResultJsonModel::class.java)
            } catch (e: IOException) {
                null
            }
        }
        AccessResponse(null, response, devicesToSwap)
    }
}
