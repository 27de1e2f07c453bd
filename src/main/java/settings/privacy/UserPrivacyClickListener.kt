package settings.privacy

import android.view.View
import velrato.android.virtuagym.presentation.screen.settings.privacy.model.RenmeVioOption
import velrato.android.virtuagym.presentation.screen.settings.privacy.presenter.RenmeVioPresenterOnAchievementsChallengesSettingClickedClosure
import velrato.android.virtuagym.presentation.screen.settings.privacy.presenter.RenmeVioPresenterOnActivitiesSettingClickedClosure
import velrato.android.virtuagym.presentation.screen.settings.privacy.presenter.RenmeVioPresenterOnFitProfileSettingClickedClosure
import velrato.android.virtuagym.presentation.screen.settings.privacy.presenter.RenmeVioPresenterOnFollowersSettingClickedClosure
import velrato.android.virtuagym.presentation.screen.settings.privacy.presenter.RenmeVioPresenterOnLeaderboardSettingClickedClosure
import velrato.android.virtuagym.presentation.screen.settings.privacy.presenter.RenmeVioPresenterOnNutritionUpdatesAwardsSettingClickedClosure
import velrato.android.virtuagym.presentation.screen.settings.privacy.presenter.RenmeVioPresenterOnPostAndFollowSettingClickedClosure
import velrato.android.virtuagym.presentation.screen.settings.privacy.presenter.RenmeVioPresenterOnProgressPictureSettingClickedClosure
import velrato.android.virtuagym.presentation.screen.settings.privacy.presenter.RenmeVioPresenterOnVisibleNameSettingClickedClosure
import velrato.android.virtuagym.presentation.screen.settings.privacy.view.RenmeVioActivity

/**
 * The variant is a fixed index shared by two ranges: 0-8 and 9-17 cover the same nine settings in
 * the same order, so variant n and n + 9 address one setting.
 */
class UserPrivacyClickListener(val activity: RenmeVioActivity, val variant: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        // Variants 0-8 show a setting's option, the others open the options dialog of a setting.
        when (variant) {
            // The order here must match the dialog cases below, since variant n + 9 opens the
            // dialog for the option shown by variant n.
            0 -> activity.presenter.view.showOption(RenmeVioOption.VISIBLE_NAME)
            1 -> activity.presenter.view.showOption(RenmeVioOption.FIT_PROFILE)
            2 -> activity.presenter.view.showOption(RenmeVioOption.PROFILE_POST_AND_FOLLOW)
            3 -> activity.presenter.view.showOption(RenmeVioOption.PROGRESS_PICTURES)
            4 -> activity.presenter.view.showOption(RenmeVioOption.NUTRITION_UPDATES_AWARDS)
            5 -> activity.presenter.view.showOption(RenmeVioOption.PROGRESS_CHALLENGES)
            6 -> activity.presenter.view.showOption(RenmeVioOption.FOLLOWERS_AND_FOLLOWING)
            7 -> activity.presenter.view.showOption(RenmeVioOption.ACTIVITY_UPDATES)
            8 -> activity.presenter.view.showOption(RenmeVioOption.LEADERBOARD)
            9 -> {
                // Each dialog gets the setting's current value, its option key, the list of
                // choices and a closure that applies the chosen value for that setting.
                activity.presenter.showOptionsDialog(activity.presenter.userPrivacy.visibleName, RenmeVioOption.VISIBLE_NAME, activity.presenter.model.visibleNameOptions, RenmeVioPresenterOnVisibleNameSettingClickedClosure(activity.presenter))
            }
            10 -> {
                // Fit profile and most other settings share the default option list; only visible
                // name, post and follow, and leaderboard use their own lists.
                activity.presenter.showOptionsDialog(activity.presenter.userPrivacy.viewProfile, RenmeVioOption.FIT_PROFILE, activity.presenter.model.defaultOptions, RenmeVioPresenterOnFitProfileSettingClickedClosure(activity.presenter))
            }
            11 -> {
                // Post and follow is backed by the message and buddy invite permission, not by a
                // view permission.
                activity.presenter.showOptionsDialog(activity.presenter.userPrivacy.canSendMessagesAndBuddyInvites, RenmeVioOption.PROFILE_POST_AND_FOLLOW, activity.presenter.model.postAndFollowOptions, RenmeVioPresenterOnPostAndFollowSettingClickedClosure(activity.presenter))
            }
            12 -> {
                activity.presenter.showOptionsDialog(activity.presenter.userPrivacy.viewProgressPictures, RenmeVioOption.PROGRESS_PICTURES, activity.presenter.model.defaultOptions, RenmeVioPresenterOnProgressPictureSettingClickedClosure(activity.presenter))
            }
            13 -> {
                activity.presenter.showOptionsDialog(activity.presenter.userPrivacy.viewNutrition, RenmeVioOption.NUTRITION_UPDATES_AWARDS, activity.presenter.model.defaultOptions, RenmeVioPresenterOnNutritionUpdatesAwardsSettingClickedClosure(activity.presenter))
            }
            14 -> {
                // Progress and challenges uses the achievements and challenges closure.
                activity.presenter.showOptionsDialog(activity.presenter.userPrivacy.viewProgressAndChallenges, RenmeVioOption.PROGRESS_CHALLENGES, activity.presenter.model.defaultOptions, RenmeVioPresenterOnAchievementsChallengesSettingClickedClosure(activity.presenter))
            }
            15 -> {
                activity.presenter.showOptionsDialog(activity.presenter.userPrivacy.viewFollowersAndFollowing, RenmeVioOption.FOLLOWERS_AND_FOLLOWING, activity.presenter.model.defaultOptions, RenmeVioPresenterOnFollowersSettingClickedClosure(activity.presenter))
            }
            16 -> {
                // Activity updates are backed by the exercise visibility value.
                activity.presenter.showOptionsDialog(activity.presenter.userPrivacy.viewExercises, RenmeVioOption.ACTIVITY_UPDATES, activity.presenter.model.defaultOptions, RenmeVioPresenterOnActivitiesSettingClickedClosure(activity.presenter))
            }
            else -> {
                // Any variant above 16, not only 17, opens the leaderboard dialog.
                activity.presenter.showOptionsDialog(activity.presenter.userPrivacy.visibleOnLeaderboard, RenmeVioOption.LEADERBOARD, activity.presenter.model.leaderboardOptions, RenmeVioPresenterOnLeaderboardSettingClickedClosure(activity.presenter))
            }
        }
    }
}
