/*
 * Response model for a list of clubs in the V0 JSON form.
 */
package velrato.android.common.domain.api.club.response

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject
import velrato.android.common.data.api.response.BaseApiResponse
import velrato.android.common.domain.api.club.jsonmodel.ClubV0JsonModel

@JsonObject
class ClubV0ApiResponse : BaseApiResponse<ClubV0JsonModel>() {

    @JsonField
    var result: List<ClubV0JsonModel> = ArrayList()

    /**
     * Hands the parsed list straight through as the base results.
     */
    override val results: List<ClubV0JsonModel>
        get() {
        return result
    }
}
