/*
 * Holds the state that GoogleFitConnectionOverviewPresenterEnableGoogleFitClosure reads: two
 * injected interactors, the view and one CompositeSubscription. The subscriptions it adds to that
 * composite are collected here. The view is lateinit and must be assigned before any closure
 * callback fires.
 */
package velrato.android.virtuagym.presentation.screen.connectionoverview.googlefit.presenter

import velrato.android.common.presentation.base.Presenter
import velrato.android.virtuagym.domain.googlefit.GoogleFitActivityInteractor
import velrato.android.virtuagym.domain.googlefit.GoogleFitInteractor
import velrato.android.virtuagym.presentation.screen.connectionoverview.base.presenter.ConnectionOverviewPresenter
import javax.inject.Inject
import rx.subscriptions.CompositeSubscription

class GoogleFitConnectionOverviewPresenter @Inject constructor() : Presenter() {
    @Inject lateinit var googleFitInteractor: GoogleFitInteractor
    @Inject lateinit var googleFitActivityInteractor: GoogleFitActivityInteractor

    lateinit var view: ConnectionOverviewPresenter.View

    val subscriptions = CompositeSubscription()

}
