package velrato.android.common.domain.api.group.response

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject
import velrato.android.common.data.api.response.BaseApiResponse
import velrato.android.common.domain.api.group.jsonmodel.GroupJsonModel

/**
 * A detail response carries one group object under "result" instead of a list.
 */
@JsonObject
class GroupDetailApiResponse : BaseApiResponse<GroupJsonModel>() {
    @JvmField
    @field:JsonField
    var result: GroupJsonModel? = null

    // The single group as a list, or an empty list when absent
    override val results: List<GroupJsonModel>
        get() = result?.let { arrayListOf(it) } ?: arrayListOf()
}
