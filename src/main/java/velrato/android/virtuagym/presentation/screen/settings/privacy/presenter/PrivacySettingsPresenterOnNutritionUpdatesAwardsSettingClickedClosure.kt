/*
 * Sets the nutrition privacy field of the shared record from the chosen option, then refreshes the
 * nutrition updates and awards row.
 */
package velrato.android.virtuagym.presentation.screen.settings.privacy.presenter

import velrato.android.virtuagym.presentation.screen.settings.privacy.model.PrivacySettingsValueOption

class PrivacySettingsPresenterOnNutritionUpdatesAwardsSettingClickedClosure(private val presenter: PrivacySettingsPresenter) : (PrivacySettingsValueOption) -> Unit {

    override fun invoke(it: PrivacySettingsValueOption) {
        // The presenter's userPrivacy must be set already, or this throws.
        presenter.userPrivacy.viewNutrition = it.technicalValue
        presenter.view.updateNutritionUpdatesAwardsSetting(it)
    }
}
