/*
 * Turns comment JSON models from the API into Comment objects field by field. toEntity and
 * toEntities both route through map, so single and list conversions always agree.
 */
package velrato.android.common.domain.model.comment

import velrato.android.common.data.Mapper
import velrato.android.common.data.api.jsonModel.JsonModel
import velrato.android.common.domain.api.comment.jsonmodel.CommentJsonModel

import javax.inject.Inject

class CommentMapper @Inject constructor() :
    Mapper(),
    Mapper.JsonModelMapper<CommentJsonModel, Comment> {

    /**
     * An empty list yields an empty list; the input order is kept.
     */
    override fun toEntities(jsonModels: List<CommentJsonModel>): List<Comment> {
        return jsonModels.map { map(it) }
    }

    override fun toEntity(jsonModel: CommentJsonModel): Comment {
        return map(jsonModel)
    }

    fun map(jsonModel: CommentJsonModel): Comment {
        val remoteId = jsonModel.commentId
        val text = jsonModel.comment
        val userId = jsonModel.userId
        val userImageId = jsonModel.userAvatar
        val userName = jsonModel.userDisplayName
        val likes = jsonModel.nrLikes
        // Only the exact value 1 counts as liked, so 0, 2 or any other number gives false.
        val userLiked = jsonModel.userLiked == 1
        val timestamp = jsonModel.timestamp
        val postedByEmployee = jsonModel.postedByEmployee
        return Comment(remoteId, text, userId, userImageId, userName, likes, userLiked, timestamp, postedByEmployee)
    }
}
