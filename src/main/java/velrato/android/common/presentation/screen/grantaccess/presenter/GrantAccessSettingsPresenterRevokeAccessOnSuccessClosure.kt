/*
 * Handles a successful revoke by hiding the change progress and showing the revoked state
 * directly. The ApiResponse content is never read.
 */
package velrato.android.common.presentation.screen.grantaccess.presenter

import velrato.android.common.data.api.response.ApiResponse

class GrantAccessSettingsPresenterRevokeAccessOnSuccessClosure internal constructor(private val presenter: GrantAccessSettingsPresenter) : Function1<ApiResponse, Unit> {

    override fun invoke(apiResponse: ApiResponse) {
        presenter.view.hideChangeProgress()
        presenter.view.showAccessRevoked()
    }
}
