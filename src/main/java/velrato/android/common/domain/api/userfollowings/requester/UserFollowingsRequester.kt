package velrato.android.common.domain.api.userfollowings.requester

import velrato.android.common.data.api.requester.ApiRequester
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.api.usercompact.response.UserCompactApiResponseParser
import velrato.android.common.domain.model.usercompact.UserCompactMapper
import javax.inject.Inject

/**
 * Only holds injected collaborators; the parser, mapper and user details are set by injection
 * after construction and are unusable before that.
 */
class UserFollowingsRequester @Inject constructor() : ApiRequester() {
    @Inject
    lateinit var userCompactApiResponseParser: UserCompactApiResponseParser

    @Inject
    lateinit var userCompactMapper: UserCompactMapper

    @Inject
    lateinit var userDetails: UserDetails
}
