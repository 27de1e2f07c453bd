package velrato.android.common.domain.api.usersearch.requester

import velrato.android.common.data.api.requester.ApiRequester
import velrato.android.common.domain.api.usercompact.response.UserCompactApiResponseParser
import velrato.android.common.domain.model.usercompact.UserCompactMapper
import javax.inject.Inject

/**
 * Holds the compact-user parser and mapper through injection; this class declares no request
 * methods of its own.
 */
class UserSearchRequester @Inject constructor() : ApiRequester() {
    @Inject
    lateinit var userCompactApiResponseParser: UserCompactApiResponseParser

    @Inject
    lateinit var userCompactMapper: UserCompactMapper
}
