/*
 * Sets the exercises privacy field of the shared record from the chosen option, then refreshes the
 * activities row on the screen.
 */
package velrato.android.virtuagym.presentation.screen.settings.privacy.presenter

import velrato.android.virtuagym.presentation.screen.settings.privacy.model.PrivacySettingsValueOption

class PrivacySettingsPresenterOnActivitiesSettingClickedClosure(private val presenter: PrivacySettingsPresenter) : (PrivacySettingsValueOption) -> Unit {

    override fun invoke(it: PrivacySettingsValueOption) {
        // The value is changed only locally until the presenter's save sends it.
        presenter.userPrivacy.viewExercises = it.technicalValue
        presenter.view.updateActivitiesSetting(it)
    }
}
