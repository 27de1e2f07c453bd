/*
 * Dispatches taps in a user profile header by the integer given at construction. Actions 0 and 1
 * toggle the like, and 2 and 3 toggle the follow. Actions 4 and 6 open the followers and
 * followings lists, and any value outside 0 to 7 opens the likers list. Action 5 publishes the
 * header item on the profile bus, and 7 opens account settings. The three list screens all get the
 * shown profile's user id under the same extra key, with the same right-push transition.
 */
package app.profile.header

import android.content.Intent
import android.view.View
import velrato.android.common.presentation.navigation.ActivityTransition
import velrato.android.virtuagym.presentation.screen.followers.view.UserFollowersActivity
import velrato.android.virtuagym.presentation.screen.following.view.UserFollowingsActivity
import velrato.android.virtuagym.presentation.screen.likers.user.view.UserLikersActivity
import velrato.android.virtuagym.presentation.screen.profile.UserProfileBus
import velrato.android.virtuagym.presentation.screen.profile.view.header.view.UserProfileHeaderView

class UserProfileHeaderClickListener(private val headerView: UserProfileHeaderView, private val action: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (action) {
            // Both 0 and 1 call the same argument-less toggle, so which way the like flips is left
            // to the presenter.
            0 -> headerView.presenter.toggleLike()
            1 -> headerView.presenter.toggleLike()
            2 -> headerView.presenter.toggleFollow()
            3 -> headerView.presenter.toggleFollow()
            4 -> {
                val presenter = headerView.presenter
                val navigator = presenter.navigator
                val userId = presenter.item.userProfile.userId
                val activity = navigator.activity
                val intent = Intent(activity, UserFollowersActivity::class.java)
                // The id is the viewed profile's, taken from the presenter's current item, not the
                // signed-in user's.
                intent.putExtra("extra_remote_group_id", userId)
                navigator.startTransitionActivity(intent, ActivityTransition.PUSH_IN_FROM_RIGHT)
            }
            5 -> {
                val presenter = headerView.presenter
                // Accessed for its initialization check before publishing
                presenter.userProfileBus
                // The shown profile item is published so listeners get the same item.
                UserProfileBus.headerItemBus.onNext(presenter.item)
            }
            6 -> {
                val presenter = headerView.presenter
                val navigator = presenter.navigator
                val userId = presenter.item.userProfile.userId
                val activity = navigator.activity
                val intent = Intent(activity, UserFollowingsActivity::class.java)
                intent.putExtra("extra_remote_group_id", userId)
                navigator.startTransitionActivity(intent, ActivityTransition.PUSH_IN_FROM_RIGHT)
            }
            7 -> {
                val presenter = headerView.presenter
                // Only the own profile leads to the account settings
                if (presenter.item.userProfile.userId == presenter.userDetails.userId) {
                    presenter.navigator.openAccountSettings()
                }
            }
            else -> {
                val presenter = headerView.presenter
                val navigator = presenter.navigator
                val userId = presenter.item.userProfile.userId
                val activity = navigator.activity
                val intent = Intent(activity, UserLikersActivity::class.java)
                intent.putExtra("extra_remote_group_id", userId)
                navigator.startTransitionActivity(intent, ActivityTransition.PUSH_IN_FROM_RIGHT)
            }
        }
    }
}
