/*
 * Hosts the login and signup screen. onCreate inflates the layout and injects the presenter and
 * view. It styles the system bars, moves the club logo below the status bar, and fills the access
 * fragment's carousel before setting it up. It then decides whether Smart Lock is used and
 * attaches the presenter to the view with the resulting settings. The presenter is subscribed in
 * onResume and unsubscribed in onPause.
 */
package velrato.android.virtuagym.presentation.screen.access.virtuagym.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.GoogleApiAvailabilityLight
import velrato.android.common.extensions.getStatusBarHeight
import velrato.android.common.presentation.base.BaseActivity
import velrato.android.virtuagym.BuildFlavourConfig
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.screen.access.virtuagym.presenter.AccessPresenter
import velrato.android.virtuagym.presentation.widget.splashscreen.view.AccessFragment
import velrato.android.virtuagym.pro.sportgooi.R
import javax.inject.Inject

/**
 * Activity that show to the user the login screen with the opportunity to register a new user.
 */
class AccessActivity : BaseActivity() {

    /**
     * Both fields are filled by the injection call in onCreate; reading them earlier throws
     * because they are lateinit.
     */
    @Inject lateinit var accessPresenter: AccessPresenter
    @Inject lateinit var accessView: AccessView

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only an OK result for request code 19 shows the limit-reached message; any other code or
        // result skips it.
        if (requestCode == 19 && resultCode == Activity.RESULT_OK) {
            accessPresenter.view.showLimitReached()
        }

        super.onActivityResult(requestCode, resultCode, data)

        // Runs after the base class handles the result, and only when the presenter's settings
        // enable Smart Lock.
        if (accessPresenter.settings.smartLockEnabled) {
            accessPresenter.googleSmartLockPresenter.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onBackPressed() {
        val accessFragment = supportFragmentManager.findFragmentById(R.id.access_fragment) as? AccessFragment
        // The as? cast yields null if the fragment is absent or of another type; then, as in the
        // INITIAL state, default back handling runs.
        if (accessFragment != null && accessFragment.animationState != AccessFragment.AnimationState.INITIAL) {
            accessFragment.showInitialState()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_access)
        // Injection must precede every use of accessPresenter or accessView below.
        Injector.getActivityComponent(this).injectAccessActivity(this)

        setSystemUI(BaseActivity.SystemUiDisplayOptions.TRANSPARENT_STATUSBAR_DARK_TRANSPARENT_NAV)

        val screenContainer = findViewById<ConstraintLayout>(R.id.screen_container)
        setNavigationBarColor(R.color.white_transparent, screenContainer)

        // Top margin equals the status bar height; for example, a 63 px status bar gives the logo
        // a 63 px top margin, and the other margins become 0.
        val params = findViewById<ImageView>(R.id.club_logo).layoutParams as ConstraintLayout.LayoutParams
        val statusBarHeight = resources.getStatusBarHeight()
        params.setMargins(0, statusBarHeight, 0, 0)
        findViewById<ImageView>(R.id.club_logo).layoutParams = params

        // Unlike the as? in onBackPressed, this cast throws if the layout has no AccessFragment at
        // that id.
        val accessFragment = supportFragmentManager.findFragmentById(R.id.access_fragment) as AccessFragment
        accessFragment.pagingEnabled = false
        accessFragment.titles.addAll(resources.getStringArray(R.array.fitness_welcome_titles).toList())
        accessFragment.subtitles.addAll(resources.getStringArray(R.array.fitness_welcome_subtitles).toList())
        // The !! makes a missing drawable throw here rather than later.
        accessFragment.images.addAll(listOf(
                R.drawable.fitness_frontpage_bg1,
                R.drawable.fitness_frontpage_bg2,
                R.drawable.fitness_frontpage_bg3,
                R.drawable.fitness_frontpage_bg4
        ).map { ContextCompat.getDrawable(this, it)!! })
        accessFragment.listener = AccessActivityListener(this)
        // The carousel is set up only after the titles, subtitles, images and listener are filled
        // in.
        accessFragment.setupCarousel()

        // All three conditions are needed: the intent extra (true when absent), a flavour that
        // does not disable Smart Lock, and Play Services reporting SUCCESS. For example, an extra
        // of false turns Smart Lock off whatever the rest say.
        val useSmartLock = intent.getBooleanExtra("extra_use_google_smart_lock", true) && !BuildFlavourConfig.smartLockDisabled
                && GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this, GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE) == ConnectionResult.SUCCESS // Ensure Google Play Services are available
        val settingsBuilder = AccessPresenter.Settings.Builder
        // One value drives both saving and auto-login, and auto-preload is set on.
        settingsBuilder.defaultSmartLockSaving = useSmartLock
        settingsBuilder.defaultSmartLockAutoLogin = useSmartLock
        settingsBuilder.defaultAutoPreload = true
        accessView.attachPresenter(accessPresenter, settingsBuilder.build())
    }

    override fun onPause() {
        super.onPause()
        // Pairs with subscribe in onResume, so subscriptions exist only while the activity is
        // resumed.
        accessPresenter.unsubscribe()
    }

    override fun onResume() {
        super.onResume()
        accessPresenter.subscribe()
    }

    companion object {
        const val initialIndex = 0
    }
}
