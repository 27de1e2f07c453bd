/*
 * Ties ApiResponseParser to CommentApiResponse and CommentJsonModel by reporting
 * CommentApiResponse as the response type to parse into.
 */
package velrato.android.common.domain.api.comment.response

import velrato.android.common.data.json.ApiResponseParser
import velrato.android.common.domain.api.comment.jsonmodel.CommentJsonModel
import javax.inject.Inject

class CommentApiResponseParser @Inject constructor() : ApiResponseParser<CommentApiResponse, CommentJsonModel>() {

    override val apiResponseType: Class<CommentApiResponse>
        get() {
        return CommentApiResponse::class.java
    }
}
