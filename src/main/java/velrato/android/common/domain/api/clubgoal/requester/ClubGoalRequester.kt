package velrato.android.common.domain.api.clubgoal.requester

import velrato.android.common.data.api.requester.ApiRequester
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.api.clubgoal.response.ClubGoalApiResponseParser
import velrato.android.common.domain.model.clubgoal.ClubGoalMapper
import javax.inject.Inject

/**
 * Holds the user details, parser and mapper for club goal calls, all set by injection.
 */
class ClubGoalRequester
@Inject constructor() : ApiRequester() {

    @Inject lateinit var userDetails: UserDetails
    @Inject lateinit var clubGoalApiResponseParser: ClubGoalApiResponseParser
    @Inject lateinit var clubGoalMapper: ClubGoalMapper

}
