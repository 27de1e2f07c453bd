/*
 * Builds UserCompact objects from user JSON models, one at a time or as a list, copying userId,
 * displayName, avatar and isOnline across unchanged. toEntities walks the input in order and
 * constructs each entry itself instead of calling toEntity.
 */
package velrato.android.common.domain.model.usercompact

import velrato.android.common.data.Mapper
import velrato.android.common.data.api.jsonModel.JsonModel
import velrato.android.common.domain.api.usercompact.jsonmodel.UserCompactJsonModel
import javax.inject.Inject

class UserCompactMapper @Inject constructor() : Mapper(), Mapper.JsonModelMapper<UserCompactJsonModel, UserCompact> {

    override fun toEntities(jsonModels: List<UserCompactJsonModel>): List<UserCompact> {
        // Sized to the input count up front; an empty input gives an empty list.
        val userCompactList: MutableList<UserCompact> = ArrayList(jsonModels.size)
        for (user in jsonModels) {
            // Same field mapping as toEntity, so a change to one must be made in both.
            val userCompact = UserCompact(user.userId, user.displayName, user.avatar, user.isOnline)
            userCompactList.add(userCompact)
        }
        return userCompactList
    }

    override fun toEntity(jsonModel: UserCompactJsonModel): UserCompact {
        return UserCompact(jsonModel.userId, jsonModel.displayName, jsonModel.avatar, jsonModel.isOnline)
    }
}
