/*
 * Maps a JSON body whose result field holds a single user onto the list-shaped results that
 * BaseApiResponse exposes.
 */
package velrato.android.common.domain.api.user.response

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject
import velrato.android.common.data.api.response.BaseApiResponse
import velrato.android.common.domain.api.user.jsonmodel.UserJsonModel

@JsonObject
class UserCurrentApiResponse : BaseApiResponse<UserJsonModel>() {

    @JsonField
    var result: UserJsonModel? = null

    override val results: List<UserJsonModel>
        get() {
        // The local copy lets the null check smart-cast, and a missing result yields an empty
        // list.
        val result = result
        return result?.let { listOf(result) } ?: ArrayList()
    }
}
