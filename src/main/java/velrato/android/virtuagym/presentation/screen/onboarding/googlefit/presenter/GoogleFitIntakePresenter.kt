/*
 * Holds the injected Google Fit interactors, user details and weight interactor that the
 * onboarding screen and its sign-in listener reach through, plus a back-reference to the screen.
 * All of them are field-injected after construction, so none can be used until injection has run.
 */
package velrato.android.virtuagym.presentation.screen.onboarding.googlefit.presenter

import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.model.bodymetric.BodyMetricWeightInteractor
import velrato.android.common.presentation.base.Presenter
import velrato.android.virtuagym.domain.googlefit.GoogleFitActivityInteractor
import velrato.android.virtuagym.domain.googlefit.GoogleFitBodyInteractor
import velrato.android.virtuagym.domain.googlefit.GoogleFitInteractor
import javax.inject.Inject

class GoogleFitIntakePresenter @Inject constructor() : Presenter() {
    @Inject lateinit var googleFitInteractor: GoogleFitInteractor
    @Inject lateinit var googleFitBodyInteractor: GoogleFitBodyInteractor
    @Inject lateinit var googleFitActivityInteractor: GoogleFitActivityInteractor
    @Inject lateinit var userDetails: UserDetails
    @Inject lateinit var bodyMetricWeightInteractor: BodyMetricWeightInteractor
    /**
     * Assigned by the fragment at the end of onViewCreated; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var view: View

    interface View {
        fun updateGoogleFitCard()
    }
}
