/*
 * Response model for a single club, whose results adapts the one result to the list form that
 * BaseApiResponse uses.
 */
package velrato.android.common.domain.api.club.response

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject
import velrato.android.common.data.api.response.BaseApiResponse
import velrato.android.common.domain.api.club.jsonmodel.ClubV0JsonModel

@JsonObject
class ClubSingleV0ApiResponse : BaseApiResponse<ClubV0JsonModel>() {
    @JsonField
    var result: ClubV0JsonModel? = null

    override val results: List<ClubV0JsonModel>
        get() {
        // A present result gives a one-item list, and a null one gives an empty list.
        return result?.let { listOf(it) } ?: ArrayList<ClubV0JsonModel>()
    }
}
