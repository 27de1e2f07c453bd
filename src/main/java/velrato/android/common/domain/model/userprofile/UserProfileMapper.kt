/*
 * Converts profile JSON models into UserProfile objects, using the injected UserDetails to tell
 * whether a profile has the same id as the stored member. toEntities routes each element through
 * toEntity in input order, so both paths share the same field rules.
 */
package velrato.android.common.domain.model.userprofile

import velrato.android.common.data.Mapper
import velrato.android.common.data.api.jsonModel.JsonModel
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.api.userprofile.jsonmodel.UserProfileJsonModel
import javax.inject.Inject

class UserProfileMapper @Inject constructor() : Mapper(), Mapper.JsonModelMapper<UserProfileJsonModel, UserProfile> {
    /**
     * Field-injected after construction; toEntity reads it, so mapping before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var userDetails: UserDetails

    override fun toEntities(jsonModels: List<UserProfileJsonModel>): List<UserProfile> {
        val userProfileList: MutableList<UserProfile> = ArrayList(jsonModels.size)
        for (jsonModel in jsonModels) {
            userProfileList.add(toEntity(jsonModel))
        }
        return userProfileList
    }

    override fun toEntity(jsonModel: UserProfileJsonModel): UserProfile {
        val isCurrentUser = userDetails.memberId == jsonModel.userId
        // pro becomes true only when the JSON value is exactly 1. isPrivate is true only when
        // privacyContact is false and the profile id differs from userDetails.memberId:
        // privacyContact false on another user gives private, while the member's own profile is
        // never private.
        return UserProfile(
            jsonModel.userId,
            jsonModel.online,
            jsonModel.userDisplayName,
            jsonModel.userAvatar,
            jsonModel.coverPhoto,
            jsonModel.pro == 1,
            jsonModel.gender,
            jsonModel.nrLikes,
            jsonModel.country,
            jsonModel.city,
            jsonModel.totalKcal,
            jsonModel.totalMin,
            jsonModel.totalKm,
            jsonModel.fitnessPoints,
            jsonModel.liked,
            jsonModel.following,
            !jsonModel.privacyContact && !isCurrentUser
        )
    }
}
