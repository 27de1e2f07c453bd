/*
 * Turns a settings JSON model into a UserSettings holding one entry per option, each read from the
 * matching JSON field. toEntity goes through toUserSettings, which fills a UserSettingsBuilder and
 * hands its map to UserSettings.
 */
package velrato.android.common.domain.model.usersettings

import velrato.android.common.data.Mapper
import velrato.android.common.domain.api.usersettings.jsonmodel.UserSettingsJsonModel
import velrato.android.common.domain.api.usersettings.requestbody.UserSettingsRequestBody
import javax.inject.Inject

class UserSettingsMapper @Inject constructor() : Mapper.JsonModelMapper<UserSettingsJsonModel, UserSettings>, Mapper.JsonRequestBodyMapper<UserSettingsRequestBody, UserSettings> {

    override fun toEntities(jsonModels: List<UserSettingsJsonModel>): List<UserSettings> {
        return listOf()
    }

    override fun toEntity(jsonModel: UserSettingsJsonModel): UserSettings {
        return toUserSettings(jsonModel)
    }

    private fun toUserSettings(jsonModel: UserSettingsJsonModel): UserSettings {
        // Sets all thirteen options in enum declaration order, so getSetting never returns null on
        // a result of this mapper and the map iterates in that order. A new enum constant needs
        // its own withSetting line here, otherwise getSetting returns null for it.
        val builder = UserSettingsBuilder()
            .withSetting(UserSettings.UserSettingsOption.ADD_NUTRITION_EXERCISE_CALORIES, jsonModel.addNutritionExerciseCalories)
            .withSetting(UserSettings.UserSettingsOption.PUSH_SOCIAL_PROFILE_REACTION, jsonModel.pushSocialProfileReaction)
            .withSetting(UserSettings.UserSettingsOption.PUSH_SOCIAL_NEW_FOLLOWER, jsonModel.pushSocialNewFollower)
            .withSetting(UserSettings.UserSettingsOption.PUSH_SOCIAL_PRIVATE_MESSAGE, jsonModel.pushSocialPrivateMessage)
            .withSetting(UserSettings.UserSettingsOption.PUSH_SOCIAL_ACHIEVEMENT, jsonModel.pushSocialAchievement)
            .withSetting(UserSettings.UserSettingsOption.PUSH_SOCIAL_COMMENT_AFTER_GROUP_COMMENT, jsonModel.pushSocialCommentAfterGroupComment)
            .withSetting(UserSettings.UserSettingsOption.PUSH_SOCIAL_COMMENT_AFTER_BLOG_COMMENT, jsonModel.pushSocialCommentAfterBlogComment)
            .withSetting(UserSettings.UserSettingsOption.PUSH_SOCIAL_COMMENT_AFTER_GROUP_MSG, jsonModel.pushSocialCommentAfterGroupMsg)
            .withSetting(UserSettings.UserSettingsOption.PUSH_SOCIAL_COMMENT_AFTER_BLOG, jsonModel.pushSocialCommentAfterBlog)
            .withSetting(UserSettings.UserSettingsOption.PUSH_SOCIAL_NEW_GROUP_MSG, jsonModel.pushSocialNewGroupMsg)
            .withSetting(UserSettings.UserSettingsOption.PUSH_SOCIAL_LIKES, jsonModel.pushSocialLikes)
            .withSetting(UserSettings.UserSettingsOption.PUSH_SCHEDULE_EVENT_BOOKING, jsonModel.pushScheduleEventBooking)
            .withSetting(UserSettings.UserSettingsOption.AVATAR_TYPE, jsonModel.avatarType)
        // The builder's map is passed on without a copy, so the UserSettings and the discarded
        // builder share one map instance.
        return UserSettings(builder.settings)
    }
}
