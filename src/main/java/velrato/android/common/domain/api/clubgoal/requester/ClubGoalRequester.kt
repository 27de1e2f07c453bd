/*
 * Fetches the goals of the club whose id is held in UserDetails and turns them into ClubGoal
 * entities; its collaborators arrive by field injection.
 */
package velrato.android.common.domain.api.clubgoal.requester

import velrato.android.common.data.api.requester.ApiRequester
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.api.clubgoal.response.ClubGoalApiResponseParser
import velrato.android.common.domain.model.clubgoal.ClubGoalMapper
import rx.Single
import velrato.android.common.data.api.jsonModel.MapJsonModelsToEntities
import velrato.android.common.data.json.ParseApiResponseToJsonModels
import velrato.android.common.domain.api.clubgoal.request.ClubGoalApiRequestGet
import velrato.android.common.domain.model.clubgoal.ClubGoal
import javax.inject.Inject

class ClubGoalRequester
@Inject constructor() : ApiRequester() {

    // These are field-injected, so they must be set before requestClubGoals runs, or Kotlin throws
    // on the uninitialised lateinit.
    @Inject lateinit var userDetails: UserDetails
    @Inject lateinit var clubGoalApiResponseParser: ClubGoalApiResponseParser
    @Inject lateinit var clubGoalMapper: ClubGoalMapper

    /**
     * The goals of the user's club changed since that club's last goal sync.
     */
    fun requestClubGoals(): Single<List<ClubGoal>> {
        // The club id is read when the request is built. The two map steps then run in order: the
        // raw response becomes json models, and the json models become entities.
        return sendRequest(ClubGoalApiRequestGet(userDetails.clubId))
                .map(ParseApiResponseToJsonModels(clubGoalApiResponseParser))
                .map(MapJsonModelsToEntities(clubGoalMapper))
    }

}
