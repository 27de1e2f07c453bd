/*
 * Receives the user-compact response parser, the mapper and the user details by field injection.
 * It declares no methods of its own beyond what ApiRequester supplies.
 */
package velrato.android.common.domain.api.groupmember.requester

import velrato.android.common.data.api.requester.ApiRequester
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.api.usercompact.response.UserCompactApiResponseParser
import velrato.android.common.domain.model.usercompact.UserCompactMapper
import javax.inject.Inject

class GroupMembersRequester @Inject constructor() : ApiRequester() {

    /**
     * Reading any of these lateinit fields before injection runs throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var userCompactApiResponseParser: UserCompactApiResponseParser

    @Inject
    lateinit var userCompactMapper: UserCompactMapper

    @Inject
    lateinit var userDetails: UserDetails
}
