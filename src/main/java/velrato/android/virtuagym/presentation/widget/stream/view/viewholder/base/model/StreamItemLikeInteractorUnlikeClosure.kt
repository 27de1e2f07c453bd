/*
 * Undoes a local unlike on the captured update by setting userLiked and raising nrLikes by one, so
 * 4 becomes 5.
 */
package velrato.android.virtuagym.presentation.widget.stream.view.viewholder.base.model

import velrato.android.common.domain.model.socialupdate.SocialUpdate

class StreamItemLikeInteractorUnlikeClosure(private val socialUpdate: SocialUpdate) : () -> Unit {
    override fun invoke() {
        socialUpdate.userLiked = true
        socialUpdate.nrLikes = socialUpdate.nrLikes + 1
    }
}
