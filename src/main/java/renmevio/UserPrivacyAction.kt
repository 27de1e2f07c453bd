package renmevio

import velrato.android.common.domain.api.userprivacy.jsonmodel.UserPrivacyJsonModel
import velrato.android.virtuagym.presentation.screen.settings.privacy.model.RenmeVioValueOption
import velrato.android.virtuagym.presentation.screen.settings.privacy.presenter.RenmeVioPresenter
import rx.functions.Action1

// branches 0 and 1 handle loading the settings, branches 2 and the rest handle saving them
public class UserPrivacyAction(
    public val presenter: RenmeVioPresenter,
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
                    // fromValue may return null for an unrecognised value; that section is then
                    // left unset instead of failing the whole load.
                    RenmeVioValueOption.fromValue(model.profileVisibility)?.let { presenter.view.showProfileVisibility(it) }
                    RenmeVioValueOption.fromValue(model.friendsVisibility)?.let { presenter.view.showFriendsVisibility(it) }
                    RenmeVioValueOption.fromValue(model.activityVisibility)?.let { presenter.view.showActivityVisibility(it) }
                    RenmeVioValueOption.fromValue(model.progressVisibility)?.let { presenter.view.showProgressVisibility(it) }
                    RenmeVioValueOption.fromValue(model.bodyMetricsVisibility)?.let { presenter.view.showBodyMetricsVisibility(it) }
                    RenmeVioValueOption.fromValue(model.photosVisibility)?.let { presenter.view.showPhotosVisibility(it) }
                    RenmeVioValueOption.fromValue(model.achievementsVisibility)?.let { presenter.view.showAchievementsVisibility(it) }
                    RenmeVioValueOption.fromValue(model.groupsVisibility)?.let { presenter.view.showGroupsVisibility(it) }
                    RenmeVioValueOption.fromValue(model.challengesVisibility)?.let { presenter.view.showChallengesVisibility(it) }
                    // Loader, content and save button change only after every section has been
                    // filled, so a save cannot start from a partly shown state.
                    presenter.view.hideLoader()
                    presenter.view.showContent()
                    presenter.view.showSaveButton()
                } else {
                    presenter.processSettingsLoadFailed()
                }
            }
            1 -> presenter.processSettingsLoadFailed()
            2 -> {
                presenter.view.hideProgressDialog()
                presenter.view.closeScreen()
            }
            else -> {
                presenter.view.hideProgressDialog()
                // Any other branch expects a Throwable; any other value fails this cast with a
                // ClassCastException.
                val message = (e as Throwable).message
                // A throwable without a message still shows the error, with an empty string.
                presenter.view.showSaveError(message ?: "")
            }
        }
    }
}
