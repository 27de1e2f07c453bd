package handler

import app.dispatch4.ActionDispatcher
import rx.functions.Action1
import velrato.android.common.data.api.errorhandling.HttpError
import velrato.android.virtuagym.presentation.screen.coach.access.presenter.CoachingAccessPresenter

/** Hands a sync HTTP error to the presenter; the work is the [ActionDispatcher] built for it. */
class HttpErrorHandler(presenter: CoachingAccessPresenter) : Action1<HttpError> {
    private val dispatcher = ActionDispatcher(presenter)

    override fun call(error: HttpError?) = dispatcher.call(error)
}
