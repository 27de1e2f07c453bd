/*
 * Success and HttpError callbacks for the client account screen. Both only reload the view's data,
 * so a failure shows no message of its own.
 */
package app.coachclient

import velrato.android.common.data.api.errorhandling.HttpError
import velrato.android.virtuagym.presentation.screen.coach.client.account.presenter.CoachClientAccountPresenter
import rx.functions.Action1

class CoachClientAccountAction(val presenter: CoachClientAccountPresenter): Action1<Void> {

    override fun call(nothing: Void?) {
        presenter.view.refreshData()
    }

}

class CoachClientAccountActionError(val presenter: CoachClientAccountPresenter): Action1<HttpError> {

    override fun call(error: HttpError?) {
        presenter.view.refreshData()
    }

}
