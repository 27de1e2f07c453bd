/*
 * Reacts to GoogleFitInteractor.Listener events for its presenter. Granted permissions show
 * loading on the presenter's view. An enabled connection starts a step-history fetch and adds that
 * subscription to the presenter's composite.
 */
package velrato.android.virtuagym.presentation.screen.connectionoverview.googlefit.presenter

import velrato.android.common.extensions.ioToMainSingle
import velrato.android.common.extensions.subscribeOnSuccess
import velrato.android.virtuagym.domain.googlefit.GoogleFitInteractor

class GoogleFitConnectionOverviewPresenterEnableGoogleFitClosure(private val presenter: GoogleFitConnectionOverviewPresenter) : GoogleFitInteractor.Listener {

    override fun onPermissionsGranted() {
        presenter.view.showLoading()
    }

    /**
     * Adding the subscription to the presenter's CompositeSubscription ties the fetch to whatever
     * clears or unsubscribes that composite.
     */
    override fun onConnectionEnabled() {
        presenter.subscriptions.add(subscribeOnSuccess(
                presenter.googleFitActivityInteractor
                        .fetchStepHistory()
                        .ioToMainSingle()
        ) { presenter.view.showLoading() })
    }
}
