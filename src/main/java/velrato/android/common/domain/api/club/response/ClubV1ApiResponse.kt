/*
 * Response body for the club list, readable by LoganSquare through its mapper and by Moshi through
 * a generated adapter.
 */
package velrato.android.common.domain.api.club.response

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject
import com.squareup.moshi.JsonClass
import velrato.android.common.data.api.response.BaseApiResponse
import velrato.android.common.domain.api.club.jsonmodel.ClubV1JsonModel

@JsonObject
@JsonClass(generateAdapter = true)
class ClubV1ApiResponse : BaseApiResponse<ClubV1JsonModel>() {

    @JsonField
    var result: List<ClubV1JsonModel> = arrayListOf()

    /**
     * Gives BaseApiResponse the same list that the "result" key fills.
     */
    override val results: List<ClubV1JsonModel>
        get() = result

}
