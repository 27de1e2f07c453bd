/*
 * One comment row in the detail list, built by MergeIntoResult; the like fields are mutable so the
 * like handlers can change them in place.
 */
package velrato.android.virtuagym.presentation.screen.streamitem.detail.model

import velrato.android.common.presentation.adapter.ListItem

class StreamItemDetailCommentItem(
    val remoteId: Long,
    val text: String,
    val userId: Int,
    val userName: String,
    val userImageId: String,
    var numberOfLikes: Int,
    var userLiked: Boolean,
    val timestamp: Int,
    val isPostedByEmployee: Boolean,
    val isBlockedByUser: Boolean
) : ListItem {

    override fun getViewType(): Int = 0

    override fun getStableId(): Long = remoteId
}
