/*
 * Routes a click on the privacy settings screen by the variant fixed at construction. Variants 0
 * to 8 ask the presenter's view to show one option, and variants 9 onward open an options dialog
 * for that same setting, so variant v and v + 9 always refer to one option. Each dialog gets the
 * current value from the presenter's userPrivacy, a list of choices from its model, and a closure
 * built around the presenter.
 */
package settings.privacy

import android.view.View
import velrato.android.virtuagym.presentation.screen.settings.privacy.model.PrivacySettingsOption
import velrato.android.virtuagym.presentation.screen.settings.privacy.presenter.PrivacySettingsPresenterOnAchievementsChallengesSettingClickedClosure
import velrato.android.virtuagym.presentation.screen.settings.privacy.presenter.PrivacySettingsPresenterOnActivitiesSettingClickedClosure
import velrato.android.virtuagym.presentation.screen.settings.privacy.presenter.PrivacySettingsPresenterOnFitProfileSettingClickedClosure
import velrato.android.virtuagym.presentation.screen.settings.privacy.presenter.PrivacySettingsPresenterOnFollowersSettingClickedClosure
import velrato.android.virtuagym.presentation.screen.settings.privacy.presenter.PrivacySettingsPresenterOnLeaderboardSettingClickedClosure
import velrato.android.virtuagym.presentation.screen.settings.privacy.presenter.PrivacySettingsPresenterOnNutritionUpdatesAwardsSettingClickedClosure
import velrato.android.virtuagym.presentation.screen.settings.privacy.presenter.PrivacySettingsPresenterOnPostAndFollowSettingClickedClosure
import velrato.android.virtuagym.presentation.screen.settings.privacy.presenter.PrivacySettingsPresenterOnProgressPictureSettingClickedClosure
import velrato.android.virtuagym.presentation.screen.settings.privacy.presenter.PrivacySettingsPresenterOnVisibleNameSettingClickedClosure
import velrato.android.virtuagym.presentation.screen.settings.privacy.view.PrivacySettingsActivity

class UserPrivacyClickListener(val activity: PrivacySettingsActivity, val variant: Int) : View.OnClickListener {

    /**
     * Any variant above 16, and any negative one, lands in the else branch and opens the
     * leaderboard dialog, so only 0 to 8 reach the plain option display.
     */
    override fun onClick(view: View) {
        // Variants 0-8 show a setting's option, the others open the options dialog of a setting.
        when (variant) {
            // Variant 0 and variant 9 both concern VISIBLE_NAME; the first only shows the option,
            // the second opens its dialog.
            0 -> activity.presenter.view.showOption(PrivacySettingsOption.VISIBLE_NAME)
            1 -> activity.presenter.view.showOption(PrivacySettingsOption.FIT_PROFILE)
            2 -> activity.presenter.view.showOption(PrivacySettingsOption.PROFILE_POST_AND_FOLLOW)
            3 -> activity.presenter.view.showOption(PrivacySettingsOption.PROGRESS_PICTURES)
            4 -> activity.presenter.view.showOption(PrivacySettingsOption.NUTRITION_UPDATES_AWARDS)
            5 -> activity.presenter.view.showOption(PrivacySettingsOption.PROGRESS_CHALLENGES)
            6 -> activity.presenter.view.showOption(PrivacySettingsOption.FOLLOWERS_AND_FOLLOWING)
            7 -> activity.presenter.view.showOption(PrivacySettingsOption.ACTIVITY_UPDATES)
            // LEADERBOARD is the last shown option; its dialog counterpart is the else branch
            // rather than a numbered case.
            8 -> activity.presenter.view.showOption(PrivacySettingsOption.LEADERBOARD)
            9 -> {
                // The visible name setting takes its own choice list, visibleNameOptions, instead
                // of the defaultOptions shared by most settings.
                activity.presenter.showOptionsDialog(activity.presenter.userPrivacy.visibleName, PrivacySettingsOption.VISIBLE_NAME, activity.presenter.model.visibleNameOptions, PrivacySettingsPresenterOnVisibleNameSettingClickedClosure(activity.presenter))
            }
            10 -> {
                // Arguments go in a fixed order: current value, option, choice list, then a
                // closure constructed with the presenter.
                activity.presenter.showOptionsDialog(activity.presenter.userPrivacy.viewProfile, PrivacySettingsOption.FIT_PROFILE, activity.presenter.model.defaultOptions, PrivacySettingsPresenterOnFitProfileSettingClickedClosure(activity.presenter))
            }
            11 -> {
                // Post-and-follow reads canSendMessagesAndBuddyInvites as its current value and
                // offers postAndFollowOptions.
                activity.presenter.showOptionsDialog(activity.presenter.userPrivacy.canSendMessagesAndBuddyInvites, PrivacySettingsOption.PROFILE_POST_AND_FOLLOW, activity.presenter.model.postAndFollowOptions, PrivacySettingsPresenterOnPostAndFollowSettingClickedClosure(activity.presenter))
            }
            12 -> {
                activity.presenter.showOptionsDialog(activity.presenter.userPrivacy.viewProgressPictures, PrivacySettingsOption.PROGRESS_PICTURES, activity.presenter.model.defaultOptions, PrivacySettingsPresenterOnProgressPictureSettingClickedClosure(activity.presenter))
            }
            13 -> {
                activity.presenter.showOptionsDialog(activity.presenter.userPrivacy.viewNutrition, PrivacySettingsOption.NUTRITION_UPDATES_AWARDS, activity.presenter.model.defaultOptions, PrivacySettingsPresenterOnNutritionUpdatesAwardsSettingClickedClosure(activity.presenter))
            }
            14 -> {
                // Example: variant 14 maps to PROGRESS_CHALLENGES, matching variant 5, and its
                // current value comes from viewProgressAndChallenges.
                activity.presenter.showOptionsDialog(activity.presenter.userPrivacy.viewProgressAndChallenges, PrivacySettingsOption.PROGRESS_CHALLENGES, activity.presenter.model.defaultOptions, PrivacySettingsPresenterOnAchievementsChallengesSettingClickedClosure(activity.presenter))
            }
            15 -> {
                activity.presenter.showOptionsDialog(activity.presenter.userPrivacy.viewFollowersAndFollowing, PrivacySettingsOption.FOLLOWERS_AND_FOLLOWING, activity.presenter.model.defaultOptions, PrivacySettingsPresenterOnFollowersSettingClickedClosure(activity.presenter))
            }
            16 -> {
                // ACTIVITY_UPDATES takes its current value from the viewExercises field, paired
                // with the closure for activities.
                activity.presenter.showOptionsDialog(activity.presenter.userPrivacy.viewExercises, PrivacySettingsOption.ACTIVITY_UPDATES, activity.presenter.model.defaultOptions, PrivacySettingsPresenterOnActivitiesSettingClickedClosure(activity.presenter))
            }
            else -> {
                // Fallback case: reads visibleOnLeaderboard and offers leaderboardOptions, the
                // third setting with its own choice list besides visible name and post and follow.
                activity.presenter.showOptionsDialog(activity.presenter.userPrivacy.visibleOnLeaderboard, PrivacySettingsOption.LEADERBOARD, activity.presenter.model.leaderboardOptions, PrivacySettingsPresenterOnLeaderboardSettingClickedClosure(activity.presenter))
            }
        }
    }
}
