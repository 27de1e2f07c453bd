/*
 * Fetches lists of groups over the API as RxJava Singles. searchGroups builds a search request
 * from the caller's query, its paging values and the club id in the injected user details. It then
 * hands the request to requestGroups, which sends it through the inherited sendRequest, parses the
 * response into group JSON models with the group response parser, and maps those to Group entities
 * with the group mapper. Injection must fill the lateinit fields before either method runs, or
 * reading them throws.
 */
package velrato.android.common.domain.api.group.requester

import androidx.annotation.IntRange
import velrato.android.common.data.api.jsonModel.MapJsonModelsToEntities
import velrato.android.common.data.api.request.ApiRequestGet
import velrato.android.common.data.api.requester.ApiRequester
import velrato.android.common.data.json.ParseApiResponseToJsonModels
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.api.group.jsonmodel.GroupJsonModel
import velrato.android.common.domain.api.group.request.GroupSearchApiRequestGet
import velrato.android.common.domain.api.group.response.GroupApiResponse
import velrato.android.common.domain.api.group.response.GroupApiResponseParser
import velrato.android.common.domain.api.group.response.GroupDetailApiResponseParser
import velrato.android.common.domain.model.group.Group
import velrato.android.common.domain.model.group.GroupMapper
import javax.inject.Inject
import rx.Single

class GroupRequester @Inject constructor() : ApiRequester() {

    @Inject
    internal lateinit var userDetails: UserDetails

    @Inject
    internal lateinit var apiResponseParser: GroupApiResponseParser

    @Inject
    internal lateinit var groupDetailApiResponseParser: GroupDetailApiResponseParser

    @Inject
    internal lateinit var groupMapper: GroupMapper

    /**
     * Any GET request whose response has the group-list shape can go through here, and parsing and
     * mapping run only when the Single emits.
     */
    internal fun requestGroups(apiRequest: ApiRequestGet): Single<List<Group>> {
        return sendRequest(apiRequest).map(ParseApiResponseToJsonModels<GroupJsonModel>(apiResponseParser)).map(MapJsonModelsToEntities(groupMapper))
    }

    /**
     * The IntRange bounds are lint hints only, so values below 1 still reach the request
     * unchanged.
     */
    fun searchGroups(searchQuery: String?, @IntRange(from = 1) page: Int, @IntRange(from = 1) maxResults: Int): Single<List<Group>> {
        val query = searchQuery ?: ""
        val clubId = userDetails.clubId
        return requestGroups(GroupSearchApiRequestGet(query, clubId, page, maxResults))
    }
}
