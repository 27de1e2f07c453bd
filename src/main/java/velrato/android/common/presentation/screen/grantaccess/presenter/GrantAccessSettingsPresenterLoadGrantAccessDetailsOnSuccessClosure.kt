/*
 * Handles loaded support-access details. It hides the loader and reveals the settings panel, then
 * lets the shared helper show the expiry date or the revoked state through presenter.view.
 */
package velrato.android.common.presentation.screen.grantaccess.presenter

import velrato.android.common.presentation.screen.grantaccess.model.SupportAccessInteractor

internal class GrantAccessSettingsPresenterLoadGrantAccessDetailsOnSuccessClosure(private val presenter: GrantAccessSettingsPresenter) : Function1<SupportAccessInteractor.SupportAccessDetails, Unit> {

    override fun invoke(supportAccessDetails: SupportAccessInteractor.SupportAccessDetails) {
        presenter.view.hideLoader()
        presenter.view.showGrantAccessSettings()
        GrantAccessSettingsPresenter.showAccessUntil(presenter, supportAccessDetails.accessUntil)
    }
}
