/*
 * Response shape whose result field holds a list of group JSON models, exposed to the base class
 * through results.
 */
package velrato.android.common.domain.api.group.response

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject
import velrato.android.common.data.api.response.BaseApiResponse
import velrato.android.common.domain.api.group.jsonmodel.GroupJsonModel

@JsonObject
class GroupApiResponse : BaseApiResponse<GroupJsonModel>() {
    /**
     * Starts empty, so a response without result gives no groups.
     */
    @field:JsonField
    var result: List<GroupJsonModel> = ArrayList()

    override val results: List<GroupJsonModel>
        get() = result
}
