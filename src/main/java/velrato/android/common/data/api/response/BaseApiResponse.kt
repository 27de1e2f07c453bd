/*
 * Holds the shared status fields of a LoganSquare-mapped API response. results yields a new empty
 * list on each read unless a subclass overrides it.
 */
package velrato.android.common.data.api.response

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject

@JsonObject
open class BaseApiResponse<JsonModelType> {

    @JsonField var result_count: Long = 0
    @JsonField var statuscode: Int = 0
    @JsonField var timestamp: Long = 0
    @JsonField var statusmessage: String = ""

    open val results: List<JsonModelType>
        get() = ArrayList()
}
