package sync

import app.dispatch4.ActionDispatcher
import rx.functions.Action1
import velrato.android.common.data.api.errorhandling.HttpError
import velrato.android.virtuagym.presentation.base.FitnessBaseActivity

/** Shows the activity's HTTP error; the work is the [ActionDispatcher] built for the activity. */
class HttpErrorHandler(activity: FitnessBaseActivity) : Action1<HttpError> {
    private val dispatcher = ActionDispatcher(activity)

    override fun call(error: HttpError?) = dispatcher.call(error)
}
