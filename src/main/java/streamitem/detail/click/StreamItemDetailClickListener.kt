/*
 * Click handlers on a stream comment row. Two of them publish the comment author's user id on the
 * detail screen's bus. The third toggles the comment's like locally, then reports the change to
 * the adapter's listener.
 */
package streamitem.detail.click

import android.view.View
import velrato.android.virtuagym.presentation.screen.streamitem.detail.StreamItemDetailBus
import velrato.android.virtuagym.presentation.screen.streamitem.detail.view.StreamItemDetailCommentItemDelegateAdapter.StreamItemDetailCommentItemViewHolder

class StreamItemDetailLikeAnimationEndClickListener(private val viewHolder: StreamItemDetailCommentItemViewHolder): View.OnClickListener {

    override fun onClick(v: View?) {

        val likedUserId = viewHolder.item.userId

        StreamItemDetailBus.userIdSubject.onNext(likedUserId)
    }

}

class StreamItemDetailViewLikeClickListener(private val viewHolder: StreamItemDetailCommentItemViewHolder): View.OnClickListener {

    override fun onClick(v: View?) {

        val likedUserId = viewHolder.item.userId

        StreamItemDetailBus.userIdSubject.onNext(likedUserId)
    }

}

class StreamItemDetailLikeClickListener(private val viewHolder: StreamItemDetailCommentItemViewHolder): View.OnClickListener {

    override fun onClick(v: View?) {

        val streamComment = viewHolder.item

        if (streamComment.userLiked) {
            streamComment.userLiked = false
            // The count is only lowered while above zero, so it never goes negative; liking
            // increments it without a bound.
            if (streamComment.numberOfLikes > 0) {
                streamComment.numberOfLikes--
            }
            // Both directions use the same 160 ms animation duration.
            viewHolder.animateLikeOut(160L)
            viewHolder.updateLikeCount()

            // The item, animation and count are updated first; the listener is called last with
            // the already-changed item.
            viewHolder.delegateAdapter.listener.onUnlikeClicked(viewHolder.item)
        }
        else {
            streamComment.userLiked = true
            streamComment.numberOfLikes++
            viewHolder.animateLikeIn(160L)
            viewHolder.updateLikeCount()

            viewHolder.delegateAdapter.listener.onLikeClicked(viewHolder.item)
        }
    }

}
