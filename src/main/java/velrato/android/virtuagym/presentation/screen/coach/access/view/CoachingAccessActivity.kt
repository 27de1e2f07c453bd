/*
 * Shows the coach sign-in screen by filling a shared AccessFragment carousel with coach titles,
 * subtitles and backgrounds, then routing its login, sign-up and cancel callbacks to
 * CoachingAccessPresenter. The activity is also the presenter's view, so presenter.view must be
 * set in onCreate before the logged-out message and Smart Lock steps read it back. Sync-finished
 * and HTTP-error subscriptions are added in onResume and cleared in onPause, so they live only
 * while the screen is in the foreground. isViewActive decides whether any Google Smart Lock step
 * runs.
 */
package velrato.android.virtuagym.presentation.screen.coach.access.view

import android.content.Intent
import android.os.Bundle

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.GoogleApiAvailabilityLight

import velrato.android.common.data.analytics.AnalyticsEvent
import velrato.android.common.data.analytics.AnalyticsParameterBuilder
import velrato.android.common.data.analytics.AnalyticsParameterEvent
import velrato.android.common.data.analytics.AnalyticsScreen
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.branding.AccentColor
import velrato.android.common.presentation.base.BaseActivity
import velrato.android.common.presentation.widget.dialog.DialogFactory
import velrato.android.common.presentation.widget.dialog.loading.LoadingDialog
import velrato.android.virtuagym.BuildFlavourConfig
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.navigation.Navigator
import velrato.android.virtuagym.presentation.screen.coach.access.presenter.CoachingAccessPresenter
import velrato.android.virtuagym.presentation.screen.coach.access.presenter.CoachingAccessPresenterPreloadClosure
import velrato.android.virtuagym.presentation.screen.coach.access.presenter.CoachingAccessPresenterSubscribeToOnSyncFinishedClosure
import velrato.android.virtuagym.presentation.screen.coach.register.main.view.CoachOnboardingActivity
import velrato.android.virtuagym.presentation.widget.splashscreen.view.AccessFragment
import velrato.android.virtuagym.pro.sportgooi.R

import handler.HttpErrorHandler

import kotlinx.coroutines.launch

import javax.inject.Inject

class CoachingAccessActivity : BaseActivity(), CoachingAccessPresenter.View {

    @Inject
    lateinit var presenter: CoachingAccessPresenter

    @Inject
    lateinit var dialogFactory: DialogFactory

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var userDetails: UserDetails

    /**
     * Holds the dialog from the latest showProgress call, or null before the first call.
     */
    private var loadingDialog: LoadingDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_coaching_access)
        // Injection comes after setContentView but before any use of the @Inject fields below,
        // which are unset until this call.
        Injector.getActivityComponent(this).injectCoachingAccessActivity(this)
        setSystemUI(BaseActivity.SystemUiDisplayOptions.TRANSPARENT_STATUSBAR_DARK_TRANSPARENT_NAV)
        val rootView = findViewById<ConstraintLayout>(R.id.root_view)
        setNavigationBarColor(R.color.white_transparent, rootView)

        // The cast fails if the layout's access_fragment is not an AccessFragment.
        val fragment = supportFragmentManager.findFragmentById(R.id.access_fragment) as AccessFragment
        fragment.apply {
            // Titles, subtitles and images are matched by position, so the string arrays and the
            // four drawables should stay the same length and order.
            titles.addAll(this@CoachingAccessActivity.resources.getStringArray(R.array.coach_frontpage_titles).toList())
            subtitles.addAll(this@CoachingAccessActivity.resources.getStringArray(R.array.coach_frontpage_subtitles).toList())
            images.addAll(listOf(R.drawable.coach_frontpage_bg1,
                    R.drawable.coach_frontpage_bg2,
                    R.drawable.coach_frontpage_bg3,
                    R.drawable.coach_frontpage_bg4).map { ContextCompat.getDrawable(this@CoachingAccessActivity, it)!! })
            listener = object : AccessFragment.Listener {
                override fun onLogin(email: String, password: String) {
                    this@CoachingAccessActivity.presenter.loginWithEmail(email, password)
                }

                override fun onSignUp(email: String, password: String) {
                    // The new activity is started from the presenter navigator's activity, not
                    // from this activity directly.
                    val navigator = this@CoachingAccessActivity.presenter.navigator
                    val intent = Intent(navigator.activity, CoachOnboardingActivity::class.java).apply {
                        // The entered credentials go to onboarding as the extras "coach_email" and
                        // "coach_password".
                        putExtra("coach_email", email)
                        putExtra("coach_password", password)
                    }
                    navigator.activity.startActivity(intent)
                    navigator.activity.overridePendingTransition(R.anim.activity_fade_in, R.anim.activity_fade_out)
                }

                // Despite its name, this path counts as a successful login: it shows the
                // logging-in state, logs ACTION_LOGIN_SUCCESSFUL with method "vgOauth", then
                // starts the login sync.
                override fun onCancel() {
                    val presenter = this@CoachingAccessActivity.presenter
                    presenter.showLoggingIn()
                    val analyticsParameterBuilder = AnalyticsParameterBuilder()
                    analyticsParameterBuilder.addParameter(AnalyticsParameterEvent.METHOD, "vgOauth")
                    presenter.analyticsInteractor.trackActionWithParameters(AnalyticsEvent.ACTION_LOGIN_SUCCESSFUL, analyticsParameterBuilder)
                    presenter.startLoginSync()
                }

                override fun onAnimationStateChanged(currentState: AccessFragment.AnimationState) {
                    // no-op
                }
            }
            // Runs after the titles, subtitles, images and listener are set.
            setupCarousel()
        }
        // Must run before the presenter.view calls below, which go through this reference.
        presenter.view = this

        // Preload fitness data if needed
        with(presenter) {
            // The preload is launched in the presenter's scope only when the preloader reports
            // that data is missing.
            if (fitnessPreloader.needsPreload()){
                scope.launch(block = CoachingAccessPresenterPreloadClosure(presenter))
            }
        }

        val loginMessage = presenter.view.getMessage()
        // A null, empty or blank "extra_logged_message" shows no dialog; any other text appears
        // under the logged_out title.
        if (loginMessage != null && loginMessage.isNotBlank()) {
            val title = presenter.resourceRetriever.getString(R.string.logged_out)
            presenter.view.showErrorDialog(title, loginMessage)
        }

        if (isViewActive) {
            // The presenter is attached before credentials are requested, so the Smart Lock result
            // can reach it.
            presenter.googleSmartLockPresenter.attachView(presenter)
            presenter.googleSmartLockPresenter.requestCredentials()
        }
    }

    public override fun onPause() {
        super.onPause()
        // Clearing here pairs with the adds in onResume, so repeated pause and resume cycles do
        // not stack duplicate sync subscriptions.
        presenter.subscriptions.clear()
        if (presenter.view.isViewActive) {
            presenter.googleSmartLockPresenter.disconnectClient()
        }
    }

    override fun onResume() {
        super.onResume()
        presenter.subscriptions.apply {
            add(presenter.syncBus.subscribeSyncFinished(CoachingAccessPresenterSubscribeToOnSyncFinishedClosure(presenter)))
            add(presenter.syncBus.subscribeHttpError(HttpErrorHandler(presenter)))
        }

        // A user who is already subscribed is sent down the logged-in path each time the screen
        // resumes.
        if (presenter.userDetails.isSubscribed) {
            presenter.onLoggedIn()
        }

        presenter.analyticsInteractor.trackScreen(AnalyticsScreen.COACH_ACCESS)
    }

    override fun onBackPressed() {
        val fragment = supportFragmentManager.findFragmentById(R.id.access_fragment) as? AccessFragment
        // When the carousel has left its initial state, back returns it there, and only a second
        // press leaves the activity.
        if (fragment != null && fragment.animationState != AccessFragment.AnimationState.INITIAL) {
            fragment.showInitialState()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Each call dismisses any dialog already shown, then creates a new non-cancelable dialog and
     * replaces the reference, so hideProgress dismisses the one that is showing.
     */
    override fun showProgress(loadingMessage: String, accentColor: AccentColor) {
        loadingDialog?.dismiss()
        loadingDialog = LoadingDialog(this, loadingMessage).apply {
            this.color = accentColor.getColor()
        }
        loadingDialog?.setCancelable(false)
        loadingDialog?.show()
    }

    override fun hideProgress() {
        // The reference is kept after dismissing, so a later showProgress dismisses it again
        // before replacing it.
        loadingDialog?.dismiss()
    }

    /**
     * A result that arrives with no data Intent, e.g. a cancelled save, is passed on as null.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        val view = presenter.view
        if (view.isViewActive) {
            // Results reach the Smart Lock presenter only while isViewActive holds, matching the
            // gate used when credentials are requested.
            presenter.googleSmartLockPresenter.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun goToHome() {
        navigator.openHome()
        // Finishing removes this screen, so back from home does not return to sign-in.
        finish()
    }

    override val activity: FragmentActivity
        get() = this

    /**
     * Every Smart Lock step is gated on this value, which is recomputed on each read.
     */
    override val isViewActive: Boolean
        get() {
            // The extra defaults to true, so Smart Lock is on unless the launcher passes false.
            val useSmartLock = intent.getBooleanExtra("extra_use_google_smart_lock", true)

            // All four conditions must hold. For example, a user with coaching features, or a
            // device where Play Services reports anything other than SUCCESS, gives false.
            return useSmartLock &&
                    !BuildFlavourConfig.enabled &&
                    !userDetails.hasCoachingFeatures() &&
                    GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this, GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE) == ConnectionResult.SUCCESS
        }

    override fun getMessage(): String? {
        // Returns null when the launching intent carries no such extra.
        return intent.getStringExtra("extra_logged_message")
    }

    override fun showErrorDialog(title: String, message: String) {
        val dialog = dialogFactory.getMessageDialogWithTitle(title, message)
        dialog.show()
    }

    companion object
}
