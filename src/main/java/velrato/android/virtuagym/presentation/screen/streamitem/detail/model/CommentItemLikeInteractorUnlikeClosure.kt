/*
 * Reverts an unlike shown on a comment: sets userLiked again and raises the like count by one.
 */
package velrato.android.virtuagym.presentation.screen.streamitem.detail.model

class CommentItemLikeInteractorUnlikeClosure(val commentItem: StreamItemDetailCommentItem) : () -> Unit {
    override fun invoke() {
        commentItem.userLiked = true
        commentItem.numberOfLikes++
    }
}
