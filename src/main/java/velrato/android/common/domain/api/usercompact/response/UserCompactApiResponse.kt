/*
 * Maps a JSON body whose result field is an array of compact users straight onto the results list
 * of BaseApiResponse.
 */
package velrato.android.common.domain.api.usercompact.response

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject
import velrato.android.common.data.api.response.BaseApiResponse
import velrato.android.common.domain.api.usercompact.jsonmodel.UserCompactJsonModel

@JsonObject
class UserCompactApiResponse : BaseApiResponse<UserCompactJsonModel>() {
    /**
     * Starts as an empty list, which results returns if parsing never assigns it.
     */
    @JsonField
    var result: List<UserCompactJsonModel> = ArrayList()

    override val results: List<UserCompactJsonModel>
        get() {
        return result
    }
}
