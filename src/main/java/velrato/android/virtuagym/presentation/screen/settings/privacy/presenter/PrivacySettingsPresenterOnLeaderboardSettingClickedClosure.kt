/*
 * Sets the leaderboard visibility field of the shared record from the chosen option, then
 * refreshes the leaderboard row.
 */
package velrato.android.virtuagym.presentation.screen.settings.privacy.presenter

import velrato.android.virtuagym.presentation.screen.settings.privacy.model.PrivacySettingsValueOption

class PrivacySettingsPresenterOnLeaderboardSettingClickedClosure(private val presenter: PrivacySettingsPresenter) : (PrivacySettingsValueOption) -> Unit {

    override fun invoke(it: PrivacySettingsValueOption) {
        // This is only a local edit; nothing is sent until the presenter saves.
        presenter.userPrivacy.visibleOnLeaderboard = it.technicalValue
        presenter.view.updateLeaderboardSetting(it)
    }
}
