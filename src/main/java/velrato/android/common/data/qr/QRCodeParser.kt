/*
 * Sorts a scanned QR code's text into typed content. Custom-scheme URIs are split by host, and
 * texts with redeem-code parameters are passed on whole. Anything else goes to a suspending
 * mapping lookup, and if that fails, http texts are kept as plain links.
 */
package velrato.android.common.data.qr

import android.net.Uri
import java.io.IOException

import velrato.android.common.domain.api.mapping.client.MappingApiClient
import velrato.android.logging.Logger

object QRCodeParser {
    data class QRCodeContent(
            var type: String,
            var id: Long = 1,
            var result: String? = null
    )

    /**
     * Drops the first character, which is the leading slash of a URI path, so "/42" gives 42. A
     * null path, a path shorter than two characters or a non-numeric rest gives 0.
     */
    fun parsePathId(path: String?): Long {
        if (path != null && path.length >= 2) {
            try {
                return java.lang.Long.parseLong(path.substring(1))
            } catch (exception: NumberFormatException) {
                Logger.recordThrowable(exception)
            }

        }
        return 0
    }

    /**
     * Returns null for null text, for a lookup that finds nothing or a type other than "activity",
     * and for unmatched text that does not start with "http".
     */
    suspend fun parseQrCode(text: String?, client: MappingApiClient): QRCodeContent? {
        if (text == null) {
            return null
        }
        val uri = Uri.parse(text)
        val isVirtuagym = "virtuagym" == uri.scheme
        // These are plain substring checks on the raw text, not URI parsing, so the parameter
        // markers can match anywhere in the string.
        val containsRedeemCodeParamFromLegacyDeeplinks = text.contains("lfconnect.com") && (text.contains("&l=") || text.contains("?l="))
        val containsRedeemCodeParamFromNewDeeplinks = text.contains("halo.fitness") && (text.contains("&t=") || text.contains("?t="))

        val qrCodeContent: QRCodeContent?
        if (isVirtuagym) {
            when {
                "activity" == uri.host -> qrCodeContent = QRCodeContent("activity", parsePathId(uri.path))
                "plan" == uri.host -> qrCodeContent = QRCodeContent("plan", parsePathId(uri.path))
                "bodymeasurement" == uri.host -> qrCodeContent = QRCodeContent(
                        "neo_health_scale_measurement",
                        result = uri.lastPathSegment
                )
                else -> {
                    qrCodeContent = if (uri.toString().contains("qrcontent/json")) {
                        QRCodeContent("/qrcontent/json/", result = uri.lastPathSegment)
                    } else {
                        QRCodeContent("deeplink", result = uri.toString())
                    }
                }
            }
        } else if (containsRedeemCodeParamFromLegacyDeeplinks || containsRedeemCodeParamFromNewDeeplinks) {
            qrCodeContent = QRCodeContent("lfconnect", result = text)
        } else {
            // This call is reached only when neither check above matched, so well-known URI and
            // redeem texts never cause a network request.
            val response = try {
                client.getMappingForId(text)
            } catch (exception: IOException) {
                // A request that does not get through counts as a failed lookup.
                Logger.recordThrowable(exception)
                null
            }
            if (response != null && response.isSuccessful) {
                try {
                    if (response.body()!!.result.isEmpty()) {
                        return null
                    }
                    // Only the first mapping result is used, even when the body holds several.
                    val type = response.body()!!.result.first().type
                    if ("activity" == type) {
                        qrCodeContent = QRCodeContent(type, response.body()!!.result.first().id)
                    } else {
                        return null
                    }
                } catch (e: Exception) {
                    Logger.recordThrowable(e)
                    return null
                }
            } else {
                // A failed or unreachable lookup falls back here. Because of startsWith, "https"
                // links match too.
                qrCodeContent = if (text.startsWith("http")) {
                    QRCodeContent("regular_link", result = text)
                } else {
                    return null
                }
            }
        }
        return qrCodeContent
    }
}
