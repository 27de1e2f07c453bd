/*
 * Base activity that checks the stored login state on each resume and sends the user to the
 * coaching access screen when it is not usable. When the check passes, it notifies the review
 * dialog presenter and subscribes to HTTP errors from SyncBus. It clears that subscription on
 * pause. Logging out ends the session in a coroutine before it navigates, and a successful review
 * request launches the in-app review flow.
 */
package velrato.android.virtuagym.presentation.base

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.google.android.play.core.review.ReviewManagerFactory
import velrato.android.common.VelratoAppBase
import velrato.android.common.data.session.SessionHandler
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.sync.SyncBus
import velrato.android.common.presentation.base.BaseActivity
import velrato.android.common.presentation.widget.dialog.rate.ReviewDialogPresenter
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.navigation.Navigator
import velrato.android.virtuagym.pro.sportgooi.R
import javax.inject.Inject
import kotlinx.coroutines.launch
import rx.subscriptions.CompositeSubscription
import sync.HttpErrorHandler

/**
 * Base activity that handles
 * - checking account details and logging out if necessary
 * - subscribing to the [SyncBus] for handling errors
 */
abstract class FitnessBaseActivity : BaseActivity(), ReviewDialogPresenter.View {

    @Inject
    lateinit var reviewDialogPresenter: ReviewDialogPresenter
    @Inject
    lateinit var syncBus: SyncBus
    @Inject
    lateinit var userDetails: UserDetails
    @Inject
    lateinit var sessionHandler: SessionHandler
    @Inject
    lateinit var fitnessNavigator: Navigator

    /**
     * CompositeSubscription.clear unsubscribes and empties the set but keeps it usable, so each
     * onResume can add a fresh subscription.
     */
    val subscriptions = CompositeSubscription()

    /**
     * Subclasses set this false to skip the login checks in onResume.
     */
    protected var checkAccountOnResume = true


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        Injector.getActivityComponent(this).injectFitnessBaseActivity(this)
    }

    override fun onPause() {
        super.onPause()
        subscriptions.clear()
    }

    override fun onResume() {
        super.onResume()
        // When a login error was handled, the activity is leaving for the coaching access screen,
        // so the review presenter and the HTTP error subscription are skipped.
        if (checkAccountOnResume && handleLoginErrors()) return


        reviewDialogPresenter.onViewResumed(this)

        subscriptions.add(syncBus.subscribeHttpError(HttpErrorHandler(this)))
    }

    /**
     * Checks run in a fixed order, and the first match wins. The order is Facebook auth type, then
     * no non-default auth type, then the account error flag, then coaching features without coach
     * clubs. For example, a Facebook login with the error flag set gets the Facebook message.
     * Returns true whenever it navigated away.
     */
    fun handleLoginErrors(): Boolean {
        val accountError = VelratoAppBase.prefs.getBoolean("acount_error", false);
        val notLoggedIn = !VelratoAppBase.prefs.hasNonDefaultAuthType();
        val isFacebookLogin = "authtype.facebook" == VelratoAppBase.prefs.getAuthType();

        if (isFacebookLogin) {
            logoutWithMessage(getString(R.string.facebook_logged_out_message))
            return true
        }

        if (notLoggedIn) {
            // When not logged in, this opens coaching access with an empty message and finishes at
            // once, without ending a session.
            fitnessNavigator.openCoachingAccess("", true)
            finish()
            return true
        }
        if (accountError) {
            logoutWithMessage(getString(R.string.logged_out_account_error_message))
            return true
        }

        if (userDetails.hasCoachingFeatures() && !userDetails.hasCoachClubs) {
            logoutWithMessage(getString(R.string.no_coach_error))
            return true
        }

        return false
    }

    fun logoutWithMessage(message: String) {
        // Navigation and finish happen only after endSession returns. If the lifecycle is
        // destroyed first, the coroutine is cancelled and neither runs.
        lifecycleScope.launch {
            sessionHandler.endSession()

            fitnessNavigator.openCoachingAccess(message, true)
            finish()
        }
    }

    override fun showRateDialog() {
        // The launch needs the ReviewInfo from a successful request; if the request fails, nothing
        // is shown. The outcome of the launched flow is ignored.
        val manager = ReviewManagerFactory.create(this)
        val request = manager.requestReviewFlow()
        // task.result is read only when the task succeeded.
        request.addOnCompleteListener { task ->
            if (!task.isSuccessful) return@addOnCompleteListener
            val reviewInfo = task.result

            val flow = manager.launchReviewFlow(this, reviewInfo)
            flow.addOnCompleteListener {
            }
        }
    }

    companion object {

        const val DEFAULT_VALUE = 0
    }
}
