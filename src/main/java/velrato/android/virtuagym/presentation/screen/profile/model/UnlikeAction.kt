/*
 * When invoked, sets the liked flag on the item's profile and raises its like count by one.
 */
package velrato.android.virtuagym.presentation.screen.profile.model

import velrato.android.virtuagym.presentation.screen.profile.view.header.model.UserProfileHeaderItem

class UnlikeAction(val item: UserProfileHeaderItem) : () -> Unit {

    override fun invoke() {
        item.userProfile.isUserLiked = true
        item.userProfile.likeCount++
    }
}
