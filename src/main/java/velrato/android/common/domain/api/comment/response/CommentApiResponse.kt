/*
 * Response body for comment requests, narrowing the base response's results to a mutable
 * CommentJsonModel list that starts empty, so a body without "result" gives an empty list.
 */
package velrato.android.common.domain.api.comment.response

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject
import velrato.android.common.data.api.response.BaseApiResponse
import velrato.android.common.domain.api.comment.jsonmodel.CommentJsonModel

@JsonObject
class CommentApiResponse : BaseApiResponse<CommentJsonModel>() {
    @JsonField
    override var results: MutableList<CommentJsonModel> = arrayListOf()
}
