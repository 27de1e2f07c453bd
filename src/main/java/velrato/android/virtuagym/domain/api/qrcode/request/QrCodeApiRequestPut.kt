/*
 * Describes a V1 PUT to the fixed path "qr_code", whose JSON body is the caller's JSONObject
 * reference, returned as is.
 */
package velrato.android.virtuagym.domain.api.qrcode.request

import velrato.android.common.data.api.request.ApiRequest
import velrato.android.common.data.api.request.ApiRequestPut
import org.json.JSONObject

class QrCodeApiRequestPut(
    private val putObject: JSONObject
) : ApiRequestPut() {

    override fun getApiVersion(): ApiRequest.Version {
        return ApiRequest.Version.V1
    }

    override fun getPath(): String {
        return "qr_code"
    }

    override fun getJsonBody(): JSONObject {
        return putObject
    }
}
