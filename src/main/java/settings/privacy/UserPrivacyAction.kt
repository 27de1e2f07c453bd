package settings.privacy

import velrato.android.common.domain.api.userprivacy.jsonmodel.UserPrivacyJsonModel
import velrato.android.virtuagym.presentation.screen.settings.privacy.model.PrivacySettingsValueOption
import velrato.android.virtuagym.presentation.screen.settings.privacy.presenter.PrivacySettingsPresenter
import rx.functions.Action1

// branches 0 and 1 handle loading the settings, branches 2 and the rest handle saving them
public class UserPrivacyAction(
    public val presenter: PrivacySettingsPresenter,
    public val branch: Int
) : Action1<Any?> {
    /**
     * Branch 0 receives the loaded model, branch 1 a load error, branch 2 a save result and any
     * other branch a save error.
     */
    override fun call(e: Any?) {
        when (branch) {
            0 -> {
                // A null model is treated the same as a load failure, so the view is never shown
                // half-filled.
                val model = e as UserPrivacyJsonModel?
                if (model != null) {
                    presenter.userPrivacy = model
                    // findByTechnicalValue may return null for an unrecognised value; that section
                    // is then left unset instead of failing the whole load.
                    PrivacySettingsValueOption.findByTechnicalValue(model.viewProfile)?.let { presenter.view.updateFitProfileSetting(it) }
                    PrivacySettingsValueOption.findByTechnicalValue(model.viewFollowersAndFollowing)?.let { presenter.view.updateFollowersSetting(it) }
                    PrivacySettingsValueOption.findByTechnicalValue(model.viewExercises)?.let { presenter.view.updateActivitiesSetting(it) }
                    PrivacySettingsValueOption.findByTechnicalValue(model.viewProgressPictures)?.let { presenter.view.updateProgressPictureSetting(it) }
                    PrivacySettingsValueOption.findByTechnicalValue(model.viewNutrition)?.let { presenter.view.updateNutritionUpdatesAwardsSetting(it) }
                    PrivacySettingsValueOption.findByTechnicalValue(model.visibleName)?.let { presenter.view.updateVisibleNameSetting(it) }
                    PrivacySettingsValueOption.findByTechnicalValue(model.viewProgressAndChallenges)?.let { presenter.view.updateAchievementsChallengesSetting(it) }
                    PrivacySettingsValueOption.findByTechnicalValue(model.canSendMessagesAndBuddyInvites)?.let { presenter.view.updatePostAndFollowSetting(it) }
                    PrivacySettingsValueOption.findByTechnicalValue(model.visibleOnLeaderboard)?.let { presenter.view.updateLeaderboardSetting(it) }
                    // Loader, content and save button change only after every section has been
                    // filled, so a save cannot start from a partly shown state. The view's
                    // showSaveError is what makes the save item visible.
                    presenter.view.hideLoader()
                    presenter.view.showSettings()
                    presenter.view.showSaveError()
                } else {
                    presenter.processSettingsLoadFailed()
                }
            }
            1 -> presenter.processSettingsLoadFailed()
            2 -> {
                presenter.view.hideSaving()
                presenter.view.closeScreen()
            }
            else -> {
                presenter.view.hideSaving()
                // Any other branch expects a Throwable; any other value fails this cast with a
                // ClassCastException.
                val message = (e as Throwable).message
                // A throwable without a message still shows the error, with an empty string.
                presenter.view.showMessage(message ?: "")
            }
        }
    }
}
