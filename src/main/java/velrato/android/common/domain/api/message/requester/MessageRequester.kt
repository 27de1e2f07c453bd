/*
 * Fetches the users who liked a message and turns the response into UserCompact models. The
 * request goes through the inherited sendRequest, the response is parsed into JSON models, and
 * those models are mapped to entities. The injected fields also act as shared state for the
 * closure classes, which read the API client, message mapper and user details from this object.
 */
package velrato.android.common.domain.api.message.requester

import androidx.annotation.IntRange
import velrato.android.common.data.api.RetrofitApiClient
import velrato.android.common.data.api.jsonModel.MapJsonModelsToEntities
import velrato.android.common.data.api.requester.ApiRequester
import velrato.android.common.data.json.ParseApiResponseToJsonModels
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.api.message.request.MessageLikersApiRequestGet
import velrato.android.common.domain.api.usercompact.response.UserCompactApiResponseParser
import velrato.android.common.domain.model.message.MessageMapper
import velrato.android.common.domain.model.usercompact.UserCompact
import velrato.android.common.domain.model.usercompact.UserCompactMapper
import javax.inject.Inject
import rx.Single

/**
 * The fields are lateinit and field-injected. Reading them before injection runs throws
 * UninitializedPropertyAccessException.
 */
class MessageRequester @Inject constructor() : ApiRequester() {

    @Inject
    lateinit var messageMapper: MessageMapper

    @Inject
    lateinit var userCompactApiResponseParser: UserCompactApiResponseParser

    @Inject
    lateinit var userCompactMapper: UserCompactMapper

    @Inject
    lateinit var userDetails: UserDetails

    @Inject
    lateinit var retrofitApiClient: RetrofitApiClient

    fun getLikers(
        remoteId: Int,
        @IntRange(from = 1) page: Int,
        @IntRange(from = 1) maxResults: Int,
    ): Single<List<UserCompact>> {
        // Parsing must run before mapping, because the mapper works on the JSON models that the
        // parser produces.
        return sendRequest(
            MessageLikersApiRequestGet(remoteId, page, maxResults),
        )
            .map(ParseApiResponseToJsonModels(userCompactApiResponseParser))
            .map(MapJsonModelsToEntities(userCompactMapper))
    }
}
