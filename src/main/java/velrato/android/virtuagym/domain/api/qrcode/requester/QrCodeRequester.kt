package velrato.android.virtuagym.domain.api.qrcode.requester

import velrato.android.common.data.api.requester.ApiRequester
import velrato.android.common.data.api.response.ApiResponse
import velrato.android.virtuagym.domain.api.qrcode.request.QrCodeApiRequestPut
import org.json.JSONObject
import javax.inject.Inject
import rx.Single

/**
 * Sends scanned QR codes to the backend.
 */
class QrCodeRequester @Inject constructor() : ApiRequester() {

    /**
     * Sends a scanned LF Connect code as {"qr_text": code}, the PUT the QR data importer makes too.
     */
    fun sendLfConnectCode(code: String): Single<ApiResponse> =
        sendRequest(QrCodeApiRequestPut(JSONObject().put("qr_text", code)))
}
