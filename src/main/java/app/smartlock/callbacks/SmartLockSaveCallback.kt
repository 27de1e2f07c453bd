/*
 * Completes a credential save: the result must be a Status or the cast throws, and only on success
 * does the presenter save the given email and password, with failures dropped.
 */
package app.smartlock.callbacks

import com.google.android.gms.common.api.Result
import com.google.android.gms.common.api.ResultCallback
import com.google.android.gms.common.api.Status
import velrato.android.common.presentation.google.smartlock.presenter.GoogleSmartLockPresenter

class SmartLockSaveCallback(
    val presenter: GoogleSmartLockPresenter,
    val email: String,
    val password: String
) : ResultCallback<Result> {

    override fun onResult(result: Result) {
        if ((result as Status).isSuccess) {
            presenter.saveCredential(email, password)
        }
    }
}
