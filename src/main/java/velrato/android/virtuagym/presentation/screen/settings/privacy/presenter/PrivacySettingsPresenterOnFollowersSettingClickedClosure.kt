/*
 * Sets the followers-and-following privacy field of the shared record from the chosen option, then
 * refreshes its row.
 */
package velrato.android.virtuagym.presentation.screen.settings.privacy.presenter

import velrato.android.virtuagym.presentation.screen.settings.privacy.model.PrivacySettingsValueOption

class PrivacySettingsPresenterOnFollowersSettingClickedClosure(private val presenter: PrivacySettingsPresenter) : (PrivacySettingsValueOption) -> Unit {

    override fun invoke(it: PrivacySettingsValueOption) {
        // The field is written first, so the row shows what save will send.
        presenter.userPrivacy.viewFollowersAndFollowing = it.technicalValue
        presenter.view.updateFollowersSetting(it)
    }
}
