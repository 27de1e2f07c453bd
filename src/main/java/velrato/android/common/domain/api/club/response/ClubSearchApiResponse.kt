/*
 * LoganSquare response model whose result holds one ClubV1JsonModel, plus whatever BaseApiResponse
 * adds.
 */
package velrato.android.common.domain.api.club.response

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject
import velrato.android.common.data.api.response.BaseApiResponse
import velrato.android.common.domain.api.club.jsonmodel.ClubV1JsonModel

@JsonObject
class ClubSearchApiResponse : BaseApiResponse<ClubV1JsonModel>() {

    /**
     * Starts as an empty model rather than null.
     */
    @JsonField
    var result = ClubV1JsonModel()
}
