/*
 * Specialises ApiResponseParser for club goal responses by naming ClubGoalApiResponse as the
 * response class; ClubGoalRequester receives it by injection.
 */
package velrato.android.common.domain.api.clubgoal.response

import velrato.android.common.data.json.ApiResponseParser
import velrato.android.common.domain.api.clubgoal.ClubGoalJsonModel
import javax.inject.Inject

class ClubGoalApiResponseParser
@Inject constructor() : ApiResponseParser<ClubGoalApiResponse, ClubGoalJsonModel>() {

    override val apiResponseType: Class<ClubGoalApiResponse>
        get() = ClubGoalApiResponse::class.java

}
