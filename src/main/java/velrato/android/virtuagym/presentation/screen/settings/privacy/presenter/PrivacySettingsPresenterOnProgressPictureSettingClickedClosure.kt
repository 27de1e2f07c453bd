/*
 * Sets the progress-pictures privacy field of the shared record from the chosen option, then
 * refreshes the progress picture row.
 */
package velrato.android.virtuagym.presentation.screen.settings.privacy.presenter

import velrato.android.virtuagym.presentation.screen.settings.privacy.model.PrivacySettingsValueOption

class PrivacySettingsPresenterOnProgressPictureSettingClickedClosure(private val presenter: PrivacySettingsPresenter) : (PrivacySettingsValueOption) -> Unit {

    override fun invoke(it: PrivacySettingsValueOption) {
        // The presenter's userPrivacy and view must both be set already.
        presenter.userPrivacy.viewProgressPictures = it.technicalValue
        presenter.view.updateProgressPictureSetting(it)
    }
}
