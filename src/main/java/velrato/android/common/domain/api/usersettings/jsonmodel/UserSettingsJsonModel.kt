/*
 * Holds a user's settings as plain Int values, one per JSON key, for reading and writing through
 * its JsonObjectMapper.
 */
package velrato.android.common.domain.api.usersettings.jsonmodel

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject
import velrato.android.common.data.api.jsonModel.JsonModel

@JsonObject
class UserSettingsJsonModel : JsonModel {
    @JsonField(name = arrayOf("push_social_new_follower"))
    var pushSocialNewFollower: Int = 0

    @JsonField(name = arrayOf("push_social_private_message"))
    var pushSocialPrivateMessage: Int = 0

    @JsonField(name = arrayOf("push_social_achievement"))
    var pushSocialAchievement: Int = 0

    @JsonField(name = arrayOf("push_social_comment_after_group_comment"))
    var pushSocialCommentAfterGroupComment: Int = 0

    @JsonField(name = arrayOf("push_social_comment_after_blog_comment"))
    var pushSocialCommentAfterBlogComment: Int = 0

    @JsonField(name = arrayOf("push_social_comment_after_group_msg"))
    var pushSocialCommentAfterGroupMsg: Int = 0

    @JsonField(name = arrayOf("push_social_comment_after_blog"))
    var pushSocialCommentAfterBlog: Int = 0

    @JsonField(name = arrayOf("push_social_new_group_msg"))
    var pushSocialNewGroupMsg: Int = 0

    @JsonField(name = arrayOf("push_social_likes"))
    var pushSocialLikes: Int = 0

    @JsonField(name = arrayOf("push_schedule_event_booking"))
    var pushScheduleEventBooking: Int = 0

    @JsonField(name = arrayOf("add_nutrition_exercise_calories"))
    var addNutritionExerciseCalories: Int = 0

    @JsonField(name = arrayOf("avatar_type"))
    var avatarType: Int = 0

    @JsonField(name = arrayOf("push_social_profile_reaction"))
    var pushSocialProfileReaction: Int = 0
}
