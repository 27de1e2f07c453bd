package handler

import kotlinx.coroutines.launch
import rx.functions.Action1
import velrato.android.common.data.api.errorhandling.HttpError
import velrato.android.virtuagym.presentation.screen.coach.access.presenter.CoachingAccessPresenter
import velrato.android.virtuagym.presentation.screen.coach.access.presenter.CoachingAccessPresenterSubscribeToOnSyncErrorClosure1x1

/** Hands a sync HTTP error to the presenter, which ends the session and shows the login error. */
class HttpErrorHandler(private val presenter: CoachingAccessPresenter) : Action1<HttpError> {

    override fun call(error: HttpError?) {
        presenter.scope.launch(block = CoachingAccessPresenterSubscribeToOnSyncErrorClosure1x1(presenter, error))
    }
}
