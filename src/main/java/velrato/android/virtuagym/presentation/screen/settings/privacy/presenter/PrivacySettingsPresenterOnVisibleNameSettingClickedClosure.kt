/*
 * Sets the visible-name privacy field of the shared record from the chosen option, then refreshes
 * the visible name row.
 */
package velrato.android.virtuagym.presentation.screen.settings.privacy.presenter

import velrato.android.virtuagym.presentation.screen.settings.privacy.model.PrivacySettingsValueOption

class PrivacySettingsPresenterOnVisibleNameSettingClickedClosure(private val presenter: PrivacySettingsPresenter) : (PrivacySettingsValueOption) -> Unit {

    override fun invoke(it: PrivacySettingsValueOption) {
        // The field is written before the row updates, so the screen matches what save will send.
        presenter.userPrivacy.visibleName = it.technicalValue
        presenter.view.updateVisibleNameSetting(it)
    }
}
