package velrato.android.common.domain.asset.response

import velrato.android.common.data.http.HttpResponse
import okhttp3.ResponseBody

/**
 * HTTP response that keeps the raw video body so it can be streamed to a file.
 */
class VideoResponse(
    statusCode: Int,
    statusMessage: String,
    videoResponseBody: ResponseBody,
    requestMethod: String,
    requestUrl: String
) : HttpResponse(statusCode, statusMessage, "", requestMethod, requestUrl) {
    /**
     * Kept as the raw body because the base response is given an empty string for its text.
     */
    val body: ResponseBody = videoResponseBody
}
