/*
 * Goal list response body for LoganSquare. An absent "result" key leaves the empty default list,
 * which results hands to BaseApiResponse.
 */
package velrato.android.common.domain.api.clubgoal.response

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject
import velrato.android.common.data.api.response.BaseApiResponse
import velrato.android.common.domain.api.clubgoal.ClubGoalJsonModel

@JsonObject
class ClubGoalApiResponse : BaseApiResponse<ClubGoalJsonModel>() {

    @JsonField var result: List<ClubGoalJsonModel> = arrayListOf()

    override val results: List<ClubGoalJsonModel>
        get() = result

}
