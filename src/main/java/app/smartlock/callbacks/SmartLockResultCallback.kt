/*
 * Handles Smart Lock results for the presenter in two modes picked by resultType. Type 0 treats
 * the result as a credential request: a success stores the credential on the presenter and hands
 * it to the view, while a resolution-required status opens the system resolution under RC_READ,
 * and any other status does nothing. Any other type treats the result as a save and opens a
 * resolution under RC_SAVE only when the save failed but one is offered.
 */
package app.smartlock.callbacks

import android.content.IntentSender
import com.google.android.gms.auth.api.credentials.CredentialRequestResult
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Result
import com.google.android.gms.common.api.ResultCallback
import velrato.android.common.presentation.google.smartlock.presenter.GoogleSmartLockPresenter
import velrato.android.logging.Logger

class SmartLockResultCallback(
    val presenter: GoogleSmartLockPresenter,
    val resultType: Int
) : ResultCallback<Result> {

    override fun onResult(result: Result) {
        when (resultType) {
            0 -> {
                val smartLockResult = result as CredentialRequestResult
                val status = smartLockResult.status
                if (status.isSuccess) {
                    // The !! throws if a successful status comes without a credential.
                    val credential = smartLockResult.credential!!
                    presenter.readCredential = credential
                    presenter.view.onCredentialRetrieved(credential)
                } else if (status.statusCode == CommonStatusCodes.RESOLUTION_REQUIRED) {
                    val resolutionStatus = smartLockResult.status
                    try {
                        // The resolution's outcome returns to the view's activity with RC_READ as
                        // its request code; a failed send is only logged.
                        resolutionStatus.startResolutionForResult(presenter.view.activity, GoogleSmartLockPresenter.RC_READ)
                    } catch (e: IntentSender.SendIntentException) {
                        Logger.recordThrowable(e)
                    }

                }
            }
            else -> {
                val resultStatus = result.status
                if (!resultStatus.isSuccess && resultStatus.hasResolution()) {
                    try {
                        resultStatus.startResolutionForResult(presenter.view.activity, GoogleSmartLockPresenter.RC_SAVE)
                    } catch (ignored: IntentSender.SendIntentException) {
                    }

                }
            }
        }
    }
}
