/*
 * Runs a user search and returns the matches as compact user entities, parsed and mapped the same
 * way as the compact lists in the profile requester.
 */
package velrato.android.common.domain.api.usersearch.requester

import velrato.android.common.data.api.requester.ApiRequester
import velrato.android.common.domain.api.usercompact.response.UserCompactApiResponseParser
import velrato.android.common.domain.model.usercompact.UserCompactMapper
import rx.Single
import velrato.android.common.data.api.jsonModel.MapJsonModelsToEntities
import velrato.android.common.data.json.ParseApiResponseToJsonModels
import velrato.android.common.domain.api.usersearch.request.UserSearchApiRequestGet
import velrato.android.common.domain.model.usercompact.UserCompact
import javax.inject.Inject

class UserSearchRequester @Inject constructor() : ApiRequester() {
    @Inject
    lateinit var userCompactApiResponseParser: UserCompactApiResponseParser

    @Inject
    lateinit var userCompactMapper: UserCompactMapper

    /**
     * Users matching the query, the page that starts at offset (pages of limit users).
     */
    fun getUserSearchCompacts(query: String, offset: Int, limit: Int): Single<List<UserCompact>> {
        // Turns an offset into a 1-based page: offset 40 with limit 20 gives page 3, and offset 45
        // also gives 3 because the division truncates. A limit of 0 or less picks page 1, and the
        // request then raises max_results to 1.
        val page = if (limit > 0) offset / limit + 1 else 1
        return sendRequest(UserSearchApiRequestGet(query, page, limit))
                .map(ParseApiResponseToJsonModels(userCompactApiResponseParser))
                .map(MapJsonModelsToEntities(userCompactMapper))
    }
}
