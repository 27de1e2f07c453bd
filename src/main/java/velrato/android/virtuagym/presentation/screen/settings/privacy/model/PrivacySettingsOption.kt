/*
 * Names the nine privacy settings the privacy screen edits, each tied to a title string and an
 * explanation string resource. The presenter's showOptionsDialog receives one of these alongside
 * the list of value choices and uses its nameResId as the dialog title.
 */
package velrato.android.virtuagym.presentation.screen.settings.privacy.model

import velrato.android.virtuagym.pro.sportgooi.R

/**
 * Each setting pairs a title and an explanation string; declaration order is the order values()
 * returns.
 */
enum class PrivacySettingsOption(val nameResId: Int, val explanationResId: Int) {
    VISIBLE_NAME(R.string.privacy_visible_name_title, R.string.privacy_visible_name_explanation),
    FIT_PROFILE(R.string.privacy_fit_profile_title, R.string.privacy_fit_profile_explanation),
    PROFILE_POST_AND_FOLLOW(R.string.privacy_profile_post_and_follow_title, R.string.privacy_profile_post_and_follow_explanation),
    PROGRESS_PICTURES(R.string.privacy_progress_pictures_title, R.string.privacy_progress_pictures_explanation),
    /**
     * Its title and explanation are the privacy_nutrition_updates strings, while the constant
     * keeps the NUTRITION_UPDATES_AWARDS name in code.
     */
    NUTRITION_UPDATES_AWARDS(R.string.privacy_nutrition_updates_title, R.string.privacy_nutrition_updates_explanation),
    PROGRESS_CHALLENGES(R.string.privacy_progress_and_challenges_title, R.string.privacy_progress_and_challenges_explanation),
    FOLLOWERS_AND_FOLLOWING(R.string.privacy_followers_title, R.string.privacy_followers_explanation),
    ACTIVITY_UPDATES(R.string.privacy_activity_updates_title, R.string.privacy_activity_updates_explanation),
    LEADERBOARD(R.string.privacy_leaderboard_title, R.string.privacy_leaderboard_explanation);
}
