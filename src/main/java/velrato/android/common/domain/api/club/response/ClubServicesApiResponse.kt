/*
 * Response model for a list of club services that both LoganSquare and Moshi can read.
 */
package velrato.android.common.domain.api.club.response

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject
import com.squareup.moshi.JsonClass
import velrato.android.common.data.api.response.BaseApiResponse
import velrato.android.common.domain.api.club.jsonmodel.ClubServiceJsonModel

@JsonObject
@JsonClass(generateAdapter = true)
class ClubServicesApiResponse : BaseApiResponse<ClubServiceJsonModel>() {

    @JsonField
    var result: List<ClubServiceJsonModel> = ArrayList()

    /**
     * Exposes the parsed list itself as the base class's results.
     */
    override val results: List<ClubServiceJsonModel>
        get() {
        return result
    }
}
