/*
 * Sets the progress-and-challenges privacy field of the shared record from the chosen option, then
 * refreshes the matching row.
 */
package velrato.android.virtuagym.presentation.screen.settings.privacy.presenter

import velrato.android.virtuagym.presentation.screen.settings.privacy.model.PrivacySettingsValueOption

class PrivacySettingsPresenterOnAchievementsChallengesSettingClickedClosure(private val presenter: PrivacySettingsPresenter) : (PrivacySettingsValueOption) -> Unit {

    override fun invoke(it: PrivacySettingsValueOption) {
        // The presenter's userPrivacy must be set already, or this throws.
        presenter.userPrivacy.viewProgressAndChallenges = it.technicalValue
        presenter.view.updateAchievementsChallengesSetting(it)
    }
}
