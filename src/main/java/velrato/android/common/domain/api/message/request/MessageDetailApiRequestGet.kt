/*
 * Builds a GET request for one message by putting its remote id into the path.
 */
package velrato.android.common.domain.api.message.request

import velrato.android.common.data.api.request.ApiRequest
import velrato.android.common.data.api.request.ApiRequestGet
import java.util.Locale

class MessageDetailApiRequestGet(private val remoteId: Int) : ApiRequestGet() {

    override fun getPath(): String {
        return String.format(Locale.ENGLISH, "message/%s", remoteId)
    }

    /**
     * This request is pinned to API version V1.
     */
    override fun getApiVersion(): ApiRequest.Version {
        return ApiRequest.Version.V1
    }
}
