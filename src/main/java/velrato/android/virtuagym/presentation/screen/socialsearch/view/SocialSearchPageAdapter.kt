/*
 * Supplies the two pages of the social search pager: members at position 0 and groups at position
 * 1. getItem builds a new fragment on each call, so the state pager adapter can drop pages and
 * recreate them.
 */
package velrato.android.virtuagym.presentation.screen.socialsearch.view

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import velrato.android.virtuagym.presentation.screen.socialsearch._page.group.view.SearchGroupsFragment
import velrato.android.virtuagym.presentation.screen.socialsearch._page.user.view.SearchUsersFragment
import velrato.android.virtuagym.pro.sportgooi.R

/**
 * The fragment manager must not be null, since the !! throws otherwise. The group-posting flag is
 * passed to every groups page this adapter builds.
 */
class SocialSearchPageAdapter(
    private val context: Context,
    fragmentManager: FragmentManager?,
    private val showOnlyJoinedGroupsAllowedToPostIn: Boolean
) : FragmentStatePagerAdapter(fragmentManager!!) {

    /**
     * Any position other than 0, including one out of range, falls back to the groups title.
     */
    override fun getPageTitle(position: Int): CharSequence = when (position) {
        0 -> context.resources.getString(R.string.members)
        1 -> context.resources.getString(R.string.groups)
        else -> context.resources.getString(R.string.groups)
    }

    /**
     * The members page is never limited to followed users, while the groups page filter comes from
     * the constructor flag.
     */
    override fun getItem(position: Int): Fragment = when (position) {
        0 -> SearchUsersFragment.newInstance(showFollowedUsersOnly = false, fragmentInWrapper = false)
        1 -> SearchGroupsFragment.newInstance(showOnlyJoinedGroupsAllowedToPostIn)
        else -> SearchGroupsFragment.newInstance(showOnlyJoinedGroupsAllowedToPostIn)
    }

    override fun getCount(): Int {
        return 2
    }
}
