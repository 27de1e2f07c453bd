/*
 * Converts domain UserCompact records into UserListItem row models for the user list.
 */
package velrato.android.virtuagym.presentation.screen.userlist.model

import velrato.android.common.data.Mapper
import velrato.android.common.domain.model.usercompact.UserCompact

import javax.inject.Inject

class UserListItemMapper @Inject constructor() : Mapper() {

    /**
     * Builds one item per input record in the same order, copying the four fields across; an empty
     * input gives an empty list.
     */
    fun mapUserCompacts(userCompacts: List<UserCompact>): List<UserListItem> {
        val result = mutableListOf<UserListItem>()
        for (userCompact in userCompacts) {
            val userListItem = UserListItem(
                    userCompact.userId,
                    userCompact.name,
                    userCompact.imageId,
                    userCompact.isOnline
            )
            result.add(userListItem)
        }
        return result
    }
}
