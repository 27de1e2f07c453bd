/*
 * Onboarding step that shows one Google Fit connection card and lets the user connect or
 * disconnect. onViewCreated injects dependencies, inflates the layout, builds the card's view
 * holder with a listener that hands clicks to the presenter's interactor, binds the card, and
 * registers itself as the presenter's view. The sign-in result that arrives through
 * onActivityResult is passed on to the interactor. Each redraw rebinds the card from a new list
 * item built from the current GoogleFit state.
 */
package velrato.android.virtuagym.presentation.screen.onboarding.googlefit.view

import android.content.Intent
import android.os.Bundle
import android.view.View
import velrato.android.common.data.analytics.AnalyticsScreen
import velrato.android.common.data.analytics.FirebaseAnalyticsInteractor
import velrato.android.common.presentation.screen.breadcrumbfragment.BreadCrumbFragment
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.domain.model.connection.googlefit.GoogleFit
import velrato.android.virtuagym.presentation.screen.connectionoverview.base.view.ConnectionGoogleFitItemDelegateAdapter
import velrato.android.virtuagym.presentation.screen.connectionoverview.googlefit.model.GoogleFitConnectionListItem
import velrato.android.virtuagym.presentation.screen.onboarding.googlefit.presenter.GoogleFitIntakePresenter
import velrato.android.virtuagym.presentation.screen.onboarding.googlefit.presenter.GoogleFitSignInListener
import velrato.android.virtuagym.pro.sportgooi.R
import javax.inject.Inject

class GoogleFitIntakeFragment : BreadCrumbFragment(), GoogleFitIntakePresenter.View {

    @Inject open lateinit var presenter: GoogleFitIntakePresenter
    @Inject open lateinit var googleFit: GoogleFit
    @Inject open lateinit var firebaseAnalyticsInteractor: FirebaseAnalyticsInteractor

    lateinit var viewHolder: ConnectionGoogleFitItemDelegateAdapter.ViewHolder

    /**
     * Nothing to load; the card reads its state from the injected GoogleFit.
     */
    override fun onLoadData() {}

    /**
     * Asks the attached listener, if any, to navigate back; with no listener this does nothing.
     */
    override fun setUpContent() {
        listener?.onNavigateBack()
    }

    override fun getAnalyticsScreen(): AnalyticsScreen {
        return AnalyticsScreen.INTAKE_HEALTH_CONNECTION
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so coming back to this screen is tracked again.
        firebaseAnalyticsInteractor.trackScreen(AnalyticsScreen.INTAKE_HEALTH_CONNECTION)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Comes after super.onViewCreated, so injected fields are usable only from here on; every
        // line below depends on it.
        Injector.getFragmentComponent(this).injectGoogleFitIntakeFragment(this)

        setTitle(R.string.intake_google_fit_title)
        setSubtitle(R.string.intake_google_fit_subtitle)

        val contentView = View.inflate(context, R.layout.fragment_intake_google_fit, null)
        setContentView(contentView)

        val cardListener = object : ConnectionGoogleFitItemDelegateAdapter.Listener {
            override fun onSignInClicked() {
                // Starts the connect flow, whose listener syncs body data and steps once connected.
                presenter.googleFitInteractor.connect(GoogleFitSignInListener(presenter))
            }

            override fun onTipClicked() { }

            override fun onDisableClicked() {
                // Disconnects; the card then redraws from the updated connection state.
                presenter.googleFitInteractor.disconnect()
                // Goes through presenter.view, which is this fragment once onViewCreated has
                // finished.
                presenter.view.updateGoogleFitCard()
            }
        }

        viewHolder = ConnectionGoogleFitItemDelegateAdapter.ViewHolder(contentView, false, cardListener)

        // Draws the card once with the current state before any callback can ask for a redraw.
        updateGoogleFitCard()

        // Set last; the sign-in listener and the disable click both rely on it.
        presenter.view = this
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the request and result codes are passed on; the returned Intent is not.
        presenter.googleFitInteractor.onActivityResult(requestCode, resultCode)
    }

    override fun updateGoogleFitCard() {
        // A fresh item is built on each call, so the card always reflects the current connection
        // state.
        viewHolder.bind(GoogleFitConnectionListItem(googleFit))
    }

    companion object {}
}
