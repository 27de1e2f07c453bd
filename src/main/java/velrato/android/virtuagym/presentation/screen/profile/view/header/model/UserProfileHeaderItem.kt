/*
 * A list item that carries one user profile and whether that user is blocked, with view type 0.
 */
package velrato.android.virtuagym.presentation.screen.profile.view.header.model

import velrato.android.common.domain.model.userprofile.UserProfile
import velrato.android.common.presentation.adapter.ListItem

class UserProfileHeaderItem constructor(val userProfile: UserProfile,
                                        val userIsBlocked: Boolean) : ListItem {

    override fun getViewType() = 0

    /**
     * 0 plus Long.MIN_VALUE gives Long.MIN_VALUE.
     */
    override fun getStableId() = getViewType() + Long.MIN_VALUE
}
