/*
 * Runs the settings screen: it decides which setting rows are visible from the injected user and
 * club details, sends row taps to the presenter's navigator, and implements the presenter's view
 * callbacks. onCreate injects dependencies, builds the toolbar, hides rows, attaches click
 * handlers and only then hands itself to the presenter. onResume refreshes sync availability and
 * schedules sync text updates, and onPause clears the presenter's subscriptions, so those updates
 * run only while the screen is visible. Logging out first checks WorkManager for a queued or
 * running sync. Only when there is none does the confirmation prompt that calls presenter.logout
 * appear.
 */
package velrato.android.virtuagym.presentation.screen.settings.main.view

import android.app.Dialog
import android.os.Bundle
import android.widget.TextView
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.cardio.DialogShower
import app.ui.click.IntentFactory
import velrato.android.common.data.analytics.AnalyticsScreen
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.branding.AccentColor
import velrato.android.common.domain.model.club.ClubFeatures
import velrato.android.common.domain.sync.worker.SyncType
import velrato.android.common.extensions.addNavigationBarPadding
import velrato.android.common.extensions.addStatusBarPadding
import velrato.android.common.extensions.addToolbarElevationOnScroll
import velrato.android.common.extensions.hide
import velrato.android.common.extensions.setOnClick
import velrato.android.common.presentation.base.BaseActivity
import velrato.android.common.presentation.navigation.ActivityTransition
import velrato.android.common.presentation.screen.grantaccess.view.GrantAccessSettingsActivity
import velrato.android.common.presentation.widget.dialog.DialogFactory
import velrato.android.common.presentation.widget.dialog.base.OkCancelDialog
import velrato.android.common.presentation.widget.dialog.loading.LoadingDialog
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.screen.settings.help.view.HelpSettingsActivity
import velrato.android.virtuagym.presentation.screen.settings.main.presenter.SettingsPresenter
import velrato.android.virtuagym.presentation.screen.settings.notification.view.NotificationSettingsActivity
import velrato.android.virtuagym.presentation.screen.settings.privacy.view.PrivacySettingsActivity
import velrato.android.virtuagym.pro.sportgooi.R
import kotlinx.android.synthetic.main.activity_settings.*
import app.map.ViewActionRunnable
import javax.inject.Inject

class SettingsActivity : BaseActivity(), SettingsPresenter.View {

    @Inject lateinit var userDetails: UserDetails
    @Inject lateinit var clubFeatures: ClubFeatures
    @Inject lateinit var presenter: SettingsPresenter
    @Inject lateinit var accentColor: AccentColor
    @Inject lateinit var dialogFactory: DialogFactory

    /**
     * Created only in showSyncSuccess, so showLogoutProgress must check isInitialized before
     * dismissing it.
     */
    lateinit var loggingOutDialog: LoadingDialog

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_settings)
        // Injection must come before the userDetails and clubFeatures reads below, because reading
        // an unset lateinit field throws.
        Injector.getActivityComponent(this).injectSettingsActivity(this)

        setSupportActionBar(toolbar)
        toolbar.addStatusBarPadding()

        supportActionBar?.setTitle(R.string.settings)
        displayBackArrow(toolbar)

        scroll_view.addToolbarElevationOnScroll(toolbar)
        setSystemUI(SystemUiDisplayOptions.WHITE_STATUSBAR_LIGHT_TRANSPARENT_NAV)
        setNavigationBarColor(R.color.white_fifty_percent_alpha, root_view)

        // The version number is appended as a fixed literal after the localized label.
        app_version.text = "${resources.getString(R.string.settings_label_version)} 9.9.6"

        dev_settings.hide()

        // Users with coaching features never see the notification or help rows.
        if (userDetails.hasCoachingFeatures()) {
            notification_settings.hide()
            help_settings.hide()
        }

        if (!clubFeatures.isActivityCalendarEnabled()) {
            player_settings.hide()
        }

        // The employee-club and non-fitness-club checks apply only when logged in, so a logged-out
        // user keeps these rows. Example: logged in, not in an employee club and in a non-fitness
        // club hides the access, privacy and devices rows.
        if (userDetails.isLoggedIn) {
            if (!userDetails.isInEmployeeClub) {
                access_settings.hide()
            }
            if (clubFeatures.isNonFitnessClub()) {
                privacy_settings.hide()
                devices_connections_settings.hide()
            }
        }

        // View.post defers this runnable to the UI message queue, so it runs after onCreate
        // returns rather than during it.
        empty_spacing.post(ViewActionRunnable(this))

        dev_settings.setOnClick {
            presenter.navigator.openDevSettings()
        }

        account_settings.setOnClick {
            presenter.navigator.openAccountSettings()
        }

        player_settings.setOnClick {
            presenter.navigator.openTrainingSettings()
        }

        // The notification, privacy, help and access rows build their intent here and open with
        // the push-in-from-right transition. The other rows use a dedicated navigator method.
        notification_settings.setOnClick {
            val navigator = presenter.navigator
            val activity = navigator.activity
            navigator.startTransitionActivity(
                IntentFactory.createIntent(activity, "context", activity, NotificationSettingsActivity::class.java),
                ActivityTransition.PUSH_IN_FROM_RIGHT
            )
        }

        devices_connections_settings.setOnClick {
            presenter.navigator.openConnectionOverview()
        }

        privacy_settings.setOnClick {
            val navigator = presenter.navigator
            val activity = navigator.activity
            navigator.startTransitionActivity(
                IntentFactory.createIntent(activity, "context", activity, PrivacySettingsActivity::class.java),
                ActivityTransition.PUSH_IN_FROM_RIGHT
            )
        }

        help_settings.setOnClick {
            val navigator = presenter.navigator
            val activity = navigator.activity
            navigator.startTransitionActivity(
                IntentFactory.createIntent(activity, "context", activity, HelpSettingsActivity::class.java),
                ActivityTransition.PUSH_IN_FROM_RIGHT
            )
        }

        access_settings.setOnClick {
            val navigator = presenter.navigator
            val activity = navigator.activity
            navigator.startTransitionActivity(
                IntentFactory.createIntent(activity, "context", activity, GrantAccessSettingsActivity::class.java),
                ActivityTransition.PUSH_IN_FROM_RIGHT
            )
        }

        // Sync taps go to a separate listener object that receives this activity.
        sync_settings.setOnClick(SettingsActivityInitClickListenersClosure9(this))

        logout_settings.setOnClick {
            val syncType = SyncType.DEFAULT
            val workManager = WorkManager.getInstance(presenter.syncWorkerManager.context)
            // Sync work is looked up by the unique work name of the DEFAULT sync type. An empty
            // list means no sync is active.
            val states = workManager.getWorkInfosForUniqueWork(syncType.type).get()
            // A queued or running sync blocks the logout
            val isSyncActive = states.any { info ->
                info.state == WorkInfo.State.ENQUEUED || info.state == WorkInfo.State.RUNNING
            }
            // Only ENQUEUED or RUNNING blocks logout. Example: a single SUCCEEDED entry gives
            // false, so the logout confirmation opens instead of the sync-in-progress notice.
            if (isSyncActive) {
                presenter.view.showLoading()
            } else {
                presenter.view.hideLoading()
            }
        }

        scroll_view.addNavigationBarPadding()

        // The presenter gets its view before onResume schedules sync text updates, since those
        // updates call back into this view.
        presenter.view = this
    }

    override fun onPause() {
        super.onPause()
        // Clearing subscriptions on pause stops sync text updates while hidden; onResume refreshes
        // sync availability and schedules them again.
        presenter.subscriptions.clear()
    }

    override fun onResume() {
        super.onResume()
        // Availability is refreshed before text updates are scheduled, so the row's enabled state
        // is current when those updates start arriving.
        presenter.refreshSyncAvailability()
        presenter.scheduleSyncTextUpdates()
        // The screen is tracked again on every resume, not only on first creation.
        presenter.analyticsInteractor.trackScreen(AnalyticsScreen.SETTINGS)
    }

    /**
     * Clears any running animation on the icon and resets its X and Y rotation to zero, so it
     * rests unrotated once sync is enabled.
     */
    override fun showSyncEnabled() {
        sync_settings.enable()
        sync_settings.getNavigationIcon().clearAnimation()
        sync_settings.getNavigationIcon().rotationY = 0f
        sync_settings.getNavigationIcon().rotationX = 0f
    }

    override fun showSyncDisabled() {
        sync_settings.disable()
    }

    /**
     * The subtitle is emptied so only the error text shows. showLastSyncTime undoes this by hiding
     * the error view again.
     */
    override fun showError(message: String) {
        sync_settings.setSubtitle("")
        sync_settings.setErrorMessage(message)
    }

    /**
     * The exit animation is applied on every finish, including one triggered from the back arrow.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.push_in_from_background_right, R.anim.push_out_to_right)
    }

    /**
     * Each call creates a new non-cancelable dialog tinted with the accent colour and stores it in
     * the field that showLogoutProgress later dismisses.
     */
    override fun showSyncSuccess() {
        loggingOutDialog = LoadingDialog(this, R.string.logging_out)
        loggingOutDialog.color = accentColor.getColorValue()
        loggingOutDialog.setCancelable(false)
        loggingOutDialog.show()
    }

    /**
     * Shows an info dialog telling the user a sync is in progress. The logout handler calls this
     * when sync work is queued or running.
     */
    override fun showLoading() {
        DialogShower.showDialog(R.string.info, dialogFactory, R.string.logout_sync_in_progress)
    }

    /**
     * Dismisses the logging-out dialog. The guard keeps this from throwing if showSyncSuccess
     * never ran.
     */
    override fun showLogoutProgress() {
        if (::loggingOutDialog.isInitialized) {
            loggingOutDialog.dismiss()
        }
    }

    /**
     * Reached from the logout handler when no sync is active. Only OK triggers presenter.logout.
     * Cancel just closes the prompt.
     */
    override fun hideLoading() {
        // Show confirmation dialog
        val dialog = dialogFactory.getPromptDialog(R.string.dialog_title_logout, R.string.logout_confirmation)
        dialog.setListener(object : OkCancelDialog.Listener {
            override fun onCancelClicked(dialog: Dialog?) {
                dialog?.cancel()
            }

            override fun onOkClicked(dialog: Dialog?) {
                presenter.logout()
                dialog?.dismiss()
            }
        })
        dialog.show()
    }

    override fun showLastSyncTime(syncTimeMessage: CharSequence) {
        sync_settings.setSubtitle(syncTimeMessage.toString())
        // The error view is hidden so an error left by showError does not stay beside a fresh sync
        // time.
        val syncSettingsErrorMessage = sync_settings.findViewById<TextView>(R.id.error_message)
        syncSettingsErrorMessage.hide()
    }
}
