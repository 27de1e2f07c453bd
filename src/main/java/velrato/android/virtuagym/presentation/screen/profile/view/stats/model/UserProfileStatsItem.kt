/*
 * Wraps a UserProfile as a list row with a constant stable id and view type 1.
 */
package velrato.android.virtuagym.presentation.screen.profile.view.stats.model

import velrato.android.common.domain.model.userprofile.UserProfile
import velrato.android.common.presentation.adapter.ListItem

class UserProfileStatsItem(val userProfile: UserProfile) : ListItem {

    override fun getStableId(): Long = Long.MIN_VALUE + 1

    override fun getViewType(): Int = 1
}
