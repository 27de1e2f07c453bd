package sync

import rx.functions.Action1
import velrato.android.common.data.api.errorhandling.HttpError
import velrato.android.virtuagym.presentation.base.FitnessBaseActivity

/**
 * Reacts to an HTTP error from the sync: an authentication failure has set the account-error flag
 * by then, so the activity re-runs its login checks (and logs out when one applies).
 */
class HttpErrorHandler(private val activity: FitnessBaseActivity) : Action1<HttpError> {

    override fun call(error: HttpError?) {
        activity.handleLoginErrors()
    }
}
