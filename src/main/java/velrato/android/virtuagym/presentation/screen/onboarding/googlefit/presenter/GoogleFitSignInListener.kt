/*
 * Reacts to a finished Google Fit connection by copying body data into the user's details,
 * fetching step history, then asking the screen to redraw its card. The work runs in the
 * presenter's coroutine scope, and only the body-data read moves to the IO dispatcher. The
 * presenter's injected fields and its view must be set before onConnectionEnabled fires.
 */
package velrato.android.virtuagym.presentation.screen.onboarding.googlefit.presenter

import velrato.android.common.extensions.awaitSingle
import velrato.android.logging.Logger
import velrato.android.virtuagym.domain.googlefit.GoogleFitBodyInteractor
import velrato.android.virtuagym.domain.googlefit.GoogleFitBodyInteractorGetGoogleFitBodyDataClosure2
import velrato.android.virtuagym.domain.googlefit.GoogleFitInteractor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class GoogleFitSignInListener(private val presenter: GoogleFitIntakePresenter) : GoogleFitInteractor.Listener {
    /**
     * Left empty: syncing starts only once the connection is enabled.
     */
    override fun onPermissionsGranted() { }

    override fun onConnectionEnabled() {
        presenter.scope.launch {
            val bodyData = getGoogleFitBodyDataIfConnectionIsEnabled(presenter.googleFitBodyInteractor)

            // Height is written whenever Google Fit returns one, and the last-modified mark is
            // bumped with it.
            bodyData?.height?.let {
                presenter.userDetails.setHeight(it)
                presenter.userDetails.updateLastModified()
            }

            bodyData?.weight?.let {
                // Weight is saved only when it differs, so re-syncing an unchanged value, for
                // example 70.0 against a stored 70.0, adds no new weight entry.
                if (presenter.userDetails.weight != it) {
                    presenter.userDetails.setWeight(it)
                    presenter.bodyMetricWeightInteractor.saveWeight(it)
                }
            }

            // Awaited so the card is redrawn only after the step fetch completes.
            presenter.googleFitActivityInteractor.fetchStepHistory().awaitSingle()

            presenter.view.updateGoogleFitCard()
        }
    }

    // Returns null when the connection is off or the account lacks the needed scopes
    private suspend fun getGoogleFitBodyDataIfConnectionIsEnabled(
        interactor: GoogleFitBodyInteractor
    ): GoogleFitBodyInteractor.GoogleFitBodyData? {
        if (!interactor.googleFit.isConnectionEnabled()) {
            return null
        }
        val historyClient = interactor.googleFitClient.createHistoryClient()
        if (historyClient == null) {
            Logger.logWithDefaultTag("Google Fit Body History client - user account not authorized for scopes")
            // Turning the connection off means later checks at the top of this method return null
            // straight away.
            interactor.googleFit.disableConnection()
            return null
        }
        // Stored on the interactor, which is the only thing the IO-dispatched closure receives.
        interactor.historyClient = historyClient
        return withContext(Dispatchers.IO, GoogleFitBodyInteractorGetGoogleFitBodyDataClosure2(interactor))
    }
}
