/*
 * Drives the main settings screen. It enables or disables sync based on network state, shows
 * either the latest stored API error or how long ago the last sync ran, and starts logout. While
 * the last sync is recent, a one-second timer keeps the relative time text current but skips
 * updates while isSyncing is set. The sync callback closures set and clear that flag and restart
 * the timer. The view must be assigned before any method that touches it runs.
 */
package velrato.android.virtuagym.presentation.screen.settings.main.presenter

import android.text.format.DateUtils
import velrato.android.common.VelratoAppBase
import velrato.android.common.data.analytics.FirebaseAnalyticsInteractor
import velrato.android.common.data.network.NetworkDetector
import velrato.android.common.data.session.SessionHandler
import velrato.android.common.domain.sync.CommonSyncTimestampTracker
import velrato.android.common.domain.sync.worker.SyncWorkerManager
import velrato.android.common.extensions.applySchedulers
import velrato.android.common.extensions.subscribeOnNext
import velrato.android.common.presentation.base.ScreenPresenter
import velrato.android.virtuagym.presentation.navigation.Navigator
import rx.Observable
import rx.Subscription
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.launch

class SettingsPresenter @Inject constructor() : ScreenPresenter() {
    val subscriptions = CompositeSubscription()

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var networkDetector: NetworkDetector

    @Inject
    lateinit var sessionHandler: SessionHandler

    @Inject
    lateinit var analyticsInteractor: FirebaseAnalyticsInteractor

    @Inject
    lateinit var syncWorkerManager: SyncWorkerManager

    lateinit var view: View

    /**
     * Set true by the work-state callback once sync work is RUNNING, and set false by the success
     * and failure callbacks.
     */
    var isSyncing = false

    var timerSubscription: Subscription? = null

    interface View {
        fun showError(errorMessage: String)
        fun showSyncEnabled()
        fun showSyncDisabled()
        fun showSyncSuccess()
        fun showLogoutProgress()
        fun showLoading()
        fun hideLoading()
        fun showLastSyncTime(lastSyncText: CharSequence)
        fun finish()
    }

    fun scheduleSyncTextUpdates() {
        val syncTimestampTracker = CommonSyncTimestampTracker.create(CommonSyncTimestampTracker.Options.SYNC)
        val lastSyncTime = syncTimestampTracker.getLastSyncTimestamp()
        // Despite its name, this is the milliseconds since the last sync. For example, a sync 20 s
        // ago gives 20000, which is below ONE_MINUTE, so the timer starts.
        val timezoneOffset = System.currentTimeMillis() - lastSyncTime

        val timerIntervalInSeconds = 1
        val ONE_MINUTE: Long = 1000.toLong() * 60

        // Removing the earlier timer from the composite also unsubscribes it, so a repeated call
        // does not leave the old timer running beside the new one.
        timerSubscription?.let { subscriptions.remove(it) }
        updateLastSyncText()
        // Refresh the relative sync time every second for a minute if the last sync was less than a minute ago
        if (timezoneOffset < ONE_MINUTE) {
            timerSubscription = Observable.interval(timerIntervalInSeconds.toLong(),
                timerIntervalInSeconds.toLong(),
                TimeUnit.SECONDS, Schedulers.io())
                .take(60)
                .applySchedulers()
                .subscribeOnNext {
                    if (!isSyncing) {
                        updateLastSyncText()
                    }
                }
            timerSubscription?.let { subscriptions.add(it) }
        }
    }

    /**
     * Shows the logging-out dialog, then ends the session and leaves for the access screen.
     */
    fun logout() {
        view.showSyncSuccess()
        // The closure ends the session, shows logout progress, opens the coaching access screen
        // and then finishes the view, in that order.
        scope.launch(block = SettingsPresenterLogoutClosure(this))
    }

    fun refreshSyncAvailability() {
        if (networkDetector.isConnected()) {
            view.showSyncEnabled()
        } else {
            view.showSyncDisabled()
        }
    }

    fun updateLastSyncText() {
        val latestError = VelratoAppBase.prefs.getString("latest_api_error", "")
        // A stored non-empty error is shown in place of the sync time unless the preferences mark
        // it hidden.
        if (latestError.isNotEmpty() && !VelratoAppBase.prefs.isApiErrorHidden()) {
            view.showError(latestError)
        } else {
            val syncTimestampTracker = CommonSyncTimestampTracker.create(CommonSyncTimestampTracker.Options.SYNC)
            val lastSyncTime = syncTimestampTracker.getLastSyncTimestamp()
            val formattedTime: CharSequence

            // A timestamp of zero or less shows a dash. Otherwise a minResolution of 0 lets the
            // span be given in seconds, in abbreviated form.
            formattedTime = if (lastSyncTime > 0)
                DateUtils.getRelativeTimeSpanString(lastSyncTime, System.currentTimeMillis(), 0L, DateUtils.FORMAT_ABBREV_ALL)
            else
                "-"
            view.showLastSyncTime(formattedTime)
        }
    }
}
