/*
 * Undoes a local like on the captured update by clearing userLiked and lowering nrLikes by one, so
 * 5 becomes 4.
 */
package velrato.android.virtuagym.presentation.widget.stream.view.viewholder.base.model

import velrato.android.common.domain.model.socialupdate.SocialUpdate

class StreamItemLikeInteractorLikeClosure(private val socialUpdate: SocialUpdate) : () -> Unit {
    override fun invoke() {
        socialUpdate.userLiked = false
        socialUpdate.nrLikes = socialUpdate.nrLikes - 1
    }
}
