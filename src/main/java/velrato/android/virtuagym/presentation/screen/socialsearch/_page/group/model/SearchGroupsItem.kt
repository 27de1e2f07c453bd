/*
 * Immutable data for one group row; placeholderResId is drawn when thumbImageId is empty or its
 * load fails.
 */
package velrato.android.virtuagym.presentation.screen.socialsearch._page.group.model

import androidx.annotation.DrawableRes

class SearchGroupsItem(
    val remoteId: Int,
    val name: String,
    val thumbImageId: String?,
    @DrawableRes val placeholderResId: Int,
    val isJoined: Boolean
)
