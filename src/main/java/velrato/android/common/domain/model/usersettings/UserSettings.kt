/*
 * Holds one integer value per settings option in a map supplied by the caller, stored as given
 * rather than copied. The nested enum lists the known options, each carrying a snake_case key that
 * toString returns, so string templates and concatenation yield that key instead of the constant
 * name.
 */
package velrato.android.common.domain.model.usersettings

class UserSettings(val settings: MutableMap<UserSettingsOption, Int>) {

    enum class UserSettingsOption(private val technicalName: String) {
        ADD_NUTRITION_EXERCISE_CALORIES("add_nutrition_exercise_calories"),
        PUSH_SOCIAL_PROFILE_REACTION("push_social_profile_reaction"),
        PUSH_SOCIAL_NEW_FOLLOWER("push_social_new_follower"),
        PUSH_SOCIAL_PRIVATE_MESSAGE("push_social_private_message"),
        PUSH_SOCIAL_ACHIEVEMENT("push_social_achievement"),
        PUSH_SOCIAL_COMMENT_AFTER_GROUP_COMMENT("push_social_comment_after_group_comment"),
        PUSH_SOCIAL_COMMENT_AFTER_BLOG_COMMENT("push_social_comment_after_blog_comment"),
        PUSH_SOCIAL_COMMENT_AFTER_GROUP_MSG("push_social_comment_after_group_msg"),
        PUSH_SOCIAL_COMMENT_AFTER_BLOG("push_social_comment_after_blog"),
        PUSH_SOCIAL_NEW_GROUP_MSG("push_social_new_group_msg"),
        PUSH_SOCIAL_LIKES("push_social_likes"),
        PUSH_SCHEDULE_EVENT_BOOKING("push_schedule_event_booking"),
        AVATAR_TYPE("avatar_type");

        override fun toString(): String {
            return technicalName
        }
    }

    /**
     * Returns null when the map has no entry for the option.
     */
    fun getSetting(userSettingsOption: UserSettingsOption): Int? {
        return settings[userSettingsOption]
    }
}
