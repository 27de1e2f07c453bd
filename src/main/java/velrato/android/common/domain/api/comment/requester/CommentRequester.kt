/*
 * Fetches comments as one Rx Single: sendRequest performs the GET, the injected
 * CommentApiResponseParser turns the response into CommentJsonModel objects, and the injected
 * CommentMapper turns those into Comment entities. Field injection must fill both lateinit fields
 * before requestComments is called.
 */
package velrato.android.common.domain.api.comment.requester

import velrato.android.common.data.api.jsonModel.MapJsonModelsToEntities
import velrato.android.common.data.api.request.ApiRequestGet
import velrato.android.common.data.api.requester.ApiRequester
import velrato.android.common.data.json.ParseApiResponseToJsonModels
import velrato.android.common.domain.api.comment.response.CommentApiResponseParser
import velrato.android.common.domain.model.comment.Comment
import velrato.android.common.domain.model.comment.CommentMapper
import rx.Single
import javax.inject.Inject

class CommentRequester @Inject constructor() : ApiRequester() {
    @Inject lateinit var apiResponseParser: CommentApiResponseParser
    @Inject lateinit var commentMapper: CommentMapper

    fun requestComments(request: ApiRequestGet): Single<List<Comment>> {
        return sendRequest(request)
                .map(ParseApiResponseToJsonModels(apiResponseParser))
                .map(MapJsonModelsToEntities(commentMapper))
    }
}
