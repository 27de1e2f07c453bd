/*
 * Base for DELETE API requests, sent with an empty body.
 */
package velrato.android.common.data.api.request

import okhttp3.internal.EMPTY_REQUEST

abstract class ApiRequestDelete : ApiRequest() {
    override fun initialize() {
        method("DELETE", EMPTY_REQUEST)
    }
}
