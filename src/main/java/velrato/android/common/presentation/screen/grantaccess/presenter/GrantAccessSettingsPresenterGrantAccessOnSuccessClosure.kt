/*
 * Handles a successful grant-access change. It clears the change progress indicator, then lets the
 * shared helper show either the new expiry date or the revoked state.
 */
package velrato.android.common.presentation.screen.grantaccess.presenter

import velrato.android.common.presentation.screen.grantaccess.model.SupportAccessInteractor

class GrantAccessSettingsPresenterGrantAccessOnSuccessClosure internal constructor(private val presenter: GrantAccessSettingsPresenter) : Function1<SupportAccessInteractor.SupportAccessDetails, Unit> {

    override fun invoke(supportAccessDetails: SupportAccessInteractor.SupportAccessDetails) {
        presenter.view.hideChangeProgress()
        GrantAccessSettingsPresenter.showAccessUntil(presenter, supportAccessDetails.accessUntil)
    }
}
