package velrato.android.common.domain.api.userprofile.response

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject
import velrato.android.common.data.api.response.BaseApiResponse
import velrato.android.common.domain.api.userprofile.jsonmodel.UserProfileJsonModel

/**
 * Profile response whose "result" key holds one object instead of an array.
 */
@JsonObject
class UserProfileApiResponse : BaseApiResponse<UserProfileJsonModel>() {

    @JsonField(name = arrayOf("result"))
    var result: UserProfileJsonModel? = null

    /**
     * Returns an empty list when "result" is missing, so downstream mapping always receives a
     * list.
     */
    override val results: List<UserProfileJsonModel>
        get() {
        // The response holds a single item rather than an array; expose it as a list.
        return result?.let { listOf(it) } ?: ArrayList()
    }
}
