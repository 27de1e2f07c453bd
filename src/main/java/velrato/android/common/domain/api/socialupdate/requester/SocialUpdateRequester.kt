/*
 * Sends social-update requests through the inherited sendRequest and turns each response into
 * domain entities in two mapped steps. The first step parses the body into JSON models with a
 * response parser, and the second maps each model to an entity with a mapper. The parsers and
 * mappers are field-injected lateinit properties, so injection must finish before either method is
 * called.
 */
package velrato.android.common.domain.api.socialupdate.requester

import androidx.annotation.IntRange

import velrato.android.common.data.api.jsonModel.MapJsonModelsToEntities
import velrato.android.common.data.api.request.ApiRequestGet
import velrato.android.common.data.api.requester.ApiRequester
import velrato.android.common.data.json.ParseApiResponseToJsonModels
import velrato.android.common.domain.api.socialupdate.request.SocialUpdateLikersApiRequestGet
import velrato.android.common.domain.api.socialupdate.response.SocialUpdateApiResponseParser
import velrato.android.common.domain.api.socialupdate.response.SocialUpdateDetailApiResponseParser
import velrato.android.common.domain.api.usercompact.response.UserCompactApiResponseParser
import velrato.android.common.domain.model.socialupdate.SocialUpdate
import velrato.android.common.domain.model.socialupdate.SocialUpdateMapper
import velrato.android.common.domain.model.usercompact.UserCompact
import velrato.android.common.domain.model.usercompact.UserCompactMapper

import javax.inject.Inject

import rx.Single

/**
 * The thing responsible for requesting all kinds of social updates from the API.
 */
class SocialUpdateRequester
@Inject constructor() : ApiRequester() {

    @Inject lateinit var apiResponseParser: SocialUpdateApiResponseParser

    @Inject lateinit var detailApiResponseParser: SocialUpdateDetailApiResponseParser
    @Inject lateinit var socialUpdateMapper: SocialUpdateMapper
    @Inject lateinit var userCompactApiResponseParser: UserCompactApiResponseParser
    @Inject lateinit var userCompactMapper: UserCompactMapper

    // Wraps the arguments in a likers request, whose constructor raises page and maxResults below
    // 1 to 1. The result is the page of compact users.
    fun getLikers(remoteId: Int, @IntRange(from = 1)
    page: Int, @IntRange(from = 1)
                  maxResults: Int): Single<List<UserCompact>> {
        val request = SocialUpdateLikersApiRequestGet(remoteId, page, maxResults)
        return sendRequest(request)
                .map(ParseApiResponseToJsonModels(userCompactApiResponseParser))
                .map(MapJsonModelsToEntities(userCompactMapper))
    }

    // Takes any prebuilt GET, such as a challenge or user updates request, and parses the body
    // with the list response parser apiResponseParser.
    fun requestUpdates(get: ApiRequestGet): Single<List<SocialUpdate>> {
        return sendRequest(get)
                .map(ParseApiResponseToJsonModels(apiResponseParser))
                .map(MapJsonModelsToEntities(socialUpdateMapper))
    }

    // Each id is the value sent as the content query parameter by the user updates request; for
    // example, FOLLOWING sends buddies.
    enum class ContentType private constructor(val id: String) {
        ALL("buddies_self"),
        YOU("self"),
        FOLLOWING("buddies"),
        GROUPS("group");
    }
}
