/*
 * Builds a GET request whose path is always message/0, because the format argument is the literal
 * 0.
 */
package velrato.android.common.domain.api.message.request

import velrato.android.common.data.api.request.ApiRequestGet
import java.util.Locale

class MessageApiRequestGet : ApiRequestGet() {

    override fun getPath(): String {
        return String.format(Locale.ENGLISH, "message/%s", 0)
    }
}
