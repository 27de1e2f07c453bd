/*
 * Reverts a like shown on a comment: clears userLiked and lowers the like count, never below zero.
 */
package velrato.android.virtuagym.presentation.screen.streamitem.detail.model

class CommentItemLikeInteractorLikeClosure(val commentItem: StreamItemDetailCommentItem) : () -> Unit {
    override fun invoke() {
        commentItem.userLiked = false
        if (commentItem.numberOfLikes > 0) {
            commentItem.numberOfLikes--
        }
    }
}
