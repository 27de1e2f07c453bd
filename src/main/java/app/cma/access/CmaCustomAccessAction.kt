/*
 * Handles three Rx callbacks of the custom-access connect flow, chosen by kind. Kind 0 takes a
 * Throwable and kind 1 takes the connect ApiResponse; any other kind takes an HttpError. Each
 * branch casts the value to its own type, so pairing a kind with the wrong value throws
 * ClassCastException. A successful connect hands the presenter's email and password to the login
 * step.
 */
package app.cma.access

import velrato.android.common.data.api.errorhandling.HttpError
import velrato.android.common.data.api.response.ApiResponse
import velrato.android.virtuagym.presentation.screen.cma.customaccess.CmaCustomAccessPresenter
import rx.functions.Action1

class CmaCustomAccessAction(val presenter: CmaCustomAccessPresenter, private val kind: Int) : Action1<Any?> {
    override fun call(value: Any?) {
        when (kind) {
            0 -> { 
                val throwable = value as Throwable
                presenter.accessView.hideProgress()
                presenter.accessView.showError(throwable.message)
            }
            1 -> { 
                val connectResponse = value as ApiResponse?
                presenter.accessView.hideProgress()
            
                // A null response is treated as a failed connection, not as an API error.
                if (connectResponse == null) {
                    presenter.accessView.showConnectionError()
                } else if (connectResponse.isSuccess) {
                    // If connecting succeeded, attempt to login
                    presenter.accessPresenter.attemptLogin(presenter.email, presenter.password)
                } else {
                    // Show errors returned by the API
                    val error = HttpError(connectResponse)
                    presenter.showErrors(error)
                }
            }
            else -> { 
                // Every kind other than 0 and 1 lands here.
                val error = value as HttpError
                presenter.showErrors(error)
            }
        }
    }
}
