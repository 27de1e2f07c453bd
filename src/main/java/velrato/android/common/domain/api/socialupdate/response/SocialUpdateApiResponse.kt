/*
 * Response model for a list of social updates: result holds the parsed array, and results gives it
 * to the shared base code.
 */
package velrato.android.common.domain.api.socialupdate.response

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject

import velrato.android.common.data.api.response.BaseApiResponse
import velrato.android.common.domain.api.socialupdate.jsonmodel.SocialUpdateJsonModel

@JsonObject
class SocialUpdateApiResponse : BaseApiResponse<SocialUpdateJsonModel>() {

    @JsonField(name = arrayOf("result"))
    var result: List<SocialUpdateJsonModel>? = ArrayList()

    /**
     * Returns an empty list when the mapper has set result to null for a non-array value, so this
     * is never null.
     */
    override val results: List<SocialUpdateJsonModel>
        get() = result ?: ArrayList()
}
