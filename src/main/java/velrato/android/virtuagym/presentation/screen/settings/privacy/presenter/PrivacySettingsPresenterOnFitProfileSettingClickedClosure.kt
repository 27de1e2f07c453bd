/*
 * Sets the profile-view privacy field of the shared record from the chosen option, then refreshes
 * the fit profile row.
 */
package velrato.android.virtuagym.presentation.screen.settings.privacy.presenter

import velrato.android.virtuagym.presentation.screen.settings.privacy.model.PrivacySettingsValueOption

class PrivacySettingsPresenterOnFitProfileSettingClickedClosure(private val presenter: PrivacySettingsPresenter) : (PrivacySettingsValueOption) -> Unit {

    override fun invoke(it: PrivacySettingsValueOption) {
        // The presenter's userPrivacy and view must both be set already.
        presenter.userPrivacy.viewProfile = it.technicalValue
        presenter.view.updateFitProfileSetting(it)
    }
}
