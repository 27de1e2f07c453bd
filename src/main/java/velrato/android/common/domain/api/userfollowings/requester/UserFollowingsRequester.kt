/*
 * Fetches one page of the users the current user follows as UserCompact entities. The offset and
 * limit become a 1-based page number and the request is sent for userDetails.userId. The response
 * is parsed with the injected parser and then mapped to entities. The injected fields are
 * lateinit, so injection must run before the first call.
 */
package velrato.android.common.domain.api.userfollowings.requester

import velrato.android.common.data.api.requester.ApiRequester
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.api.usercompact.response.UserCompactApiResponseParser
import velrato.android.common.domain.model.usercompact.UserCompactMapper
import rx.Single
import velrato.android.common.data.api.jsonModel.MapJsonModelsToEntities
import velrato.android.common.data.json.ParseApiResponseToJsonModels
import velrato.android.common.domain.api.userfollowings.request.UserFollowingsApiRequestGet
import velrato.android.common.domain.model.usercompact.UserCompact
import javax.inject.Inject

class UserFollowingsRequester @Inject constructor() : ApiRequester() {
    @Inject
    lateinit var userCompactApiResponseParser: UserCompactApiResponseParser

    @Inject
    lateinit var userCompactMapper: UserCompactMapper

    @Inject
    lateinit var userDetails: UserDetails

    /**
     * The users the current user follows, the page that starts at offset (pages of limit users).
     */
    fun getUserFollowingCompacts(offset: Int, limit: Int): Single<List<UserCompact>> {
        // Integer division picks the page that holds offset: offset 40 with limit 20 gives page 3,
        // and offset 45 also gives page 3. A limit of 0 or less gives page 1, and the request then
        // raises maxResults to 1.
        val page = if (limit > 0) offset / limit + 1 else 1
        return sendRequest(UserFollowingsApiRequestGet(userDetails.userId, page, limit))
                .map(ParseApiResponseToJsonModels(userCompactApiResponseParser))
                .map(MapJsonModelsToEntities(userCompactMapper))
    }
}
