/*
 * Response model for one social update. results turns the single result into the list form that
 * the overridden base property exposes, so shared code can treat detail and list responses alike.
 */
package velrato.android.common.domain.api.socialupdate.response

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject

import velrato.android.common.data.api.response.BaseApiResponse
import velrato.android.common.domain.api.socialupdate.jsonmodel.SocialUpdateJsonModel

@JsonObject
class SocialUpdateDetailApiResponse : BaseApiResponse<SocialUpdateJsonModel>() {

    @JsonField(name = arrayOf("result"))
    var result: SocialUpdateJsonModel? = null

    override val results: List<SocialUpdateJsonModel>
        get() {
        // The local copy lets the smart cast hold on the mutable property: a present result
        // becomes a one-item list, and a missing one becomes an empty list.
        val result = this.result
        return result?.run { listOf(this) } ?: ArrayList()
    }

}
