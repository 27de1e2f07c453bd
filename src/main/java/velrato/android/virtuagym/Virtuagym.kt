/*
 * Application subclass that sets up the app process at launch and reacts when the app as a whole
 * goes to the foreground or background. The init block publishes the instance and build flavour
 * settings at construction. onCreate then opens the fitness database, registers for process
 * lifecycle events, installs the injector factory and injects the annotated fields. It then
 * launches notification-channel and crash-report setup as coroutines. On ON_START and ON_STOP it
 * updates isStarted; ON_STOP also reschedules the workout reminder and enqueues a unique
 * background sync.
 */
package velrato.android.virtuagym

import android.annotation.SuppressLint
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.coroutineScope
import androidx.multidex.MultiDex
import androidx.work.Configuration
import androidx.work.ExistingWorkPolicy
import androidx.work.WorkInfo
import com.google.firebase.crashlytics.FirebaseCrashlytics
import velrato.android.common.VelratoAppBase
import velrato.android.common.data.LifecycleWorkStateObserver
import velrato.android.common.domain.model.user.UserMapper
import velrato.android.common.domain.notification.NotificationType
import velrato.android.common.domain.sync.worker.SyncWorkerManager
import velrato.android.common.injection.CommonInjector
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.data.notification.reminder.ReminderNotificationController
import velrato.android.virtuagym.domain.db.FitnessDatabase
import velrato.android.virtuagym.domain.sync.worker.FitnessSyncWorkerType
import kotlinx.coroutines.launch
import rx.plugins.RxJavaHooks
import javax.inject.Inject

class Virtuagym : VelratoAppBase(), Configuration.Provider, LifecycleObserver {

    /**
     * Assigned in onCreate; like every lateinit field here, reading it before assignment throws.
     */
    lateinit var fitnessDatabase: FitnessDatabase

    /**
     * Starts true, set true on process ON_START and false on ON_STOP.
     */
    var isStarted = true

    /**
     * Runs during construction, before attachBaseContext and onCreate, so instance and the flavour
     * values exist before any other startup code reads them.
     */
    init {
        instance = this
        BuildFlavourConfig.flavour = "cma"
        BuildFlavourConfig.enabled = true
        BuildFlavourConfig.buildNumber = 12633
    }

    public override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // Called after super so the base context is attached; on API 21 and later MultiDex.install
        // does nothing.
        MultiDex.install(this)
    }

    /**
     * WorkManager reads this when it initializes on demand through Configuration.Provider; only
     * INFO and higher levels are logged.
     */
    override fun getWorkManagerConfiguration() = Configuration.Builder()
        .setMinimumLoggingLevel(Log.INFO)
        .build()

    override val versionName: String
        get() = "9.9.6"

    @Inject internal lateinit var userMapper: UserMapper
    @Inject internal lateinit var syncWorkerManager: SyncWorkerManager
    @Inject internal lateinit var reminderNotificationController: ReminderNotificationController

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onAppBackgrounded() {
        isStarted = false
        // Uses an injected field, so injection in onCreate must have happened before the first
        // ON_STOP.
        reminderNotificationController.rescheduleWorkoutReminder()

        queueToBackgroundSync()
    }

    /**
     * With KEEP, if work under the same unique name is already enqueued or running, the new
     * request is dropped, so backgrounding twice does not stack two syncs.
     */
    private fun queueToBackgroundSync() {
        val workInfos = syncWorkerManager.enqueueUniqueSync(
            FitnessSyncWorkerType.TO_BACKGROUND_SYNC.type,
            ExistingWorkPolicy.KEEP
        )
        val onSuccess = {}
        val onOtherState = { _: WorkInfo -> }
        // The failure callback is passed as null, and both other callbacks do nothing.
        workInfos.observeForever(LifecycleWorkStateObserver(workInfos, onSuccess, null, onOtherState))
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onAppStarted() {
        isStarted = true
    }

    override fun onCreate() {
        super.onCreate()

        fitnessDatabase = FitnessDatabase(baseContext)
        // Reading writableDatabase forces the database open during startup instead of at first
        // use.
        fitnessDatabase.writableDatabase
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)

        CommonInjector.factory = Injector.ComponentFactory(this)
        // Must run before runAsyncSetup, which reads userMapper and prefs; the injected
        // lateinit fields throw if read earlier.
        Injector.getApplicationComponent().injectVirtuagym(this)

        runAsyncSetup()

        initRxJavaPlugins()
    }

    private fun runAsyncSetup() {
        // The process lifecycle is never destroyed, so these jobs are not cancelled. This scope
        // dispatches on the main thread, so both child jobs run there one after another, not in
        // parallel.
        val scope = ProcessLifecycleOwner.get().lifecycle.coroutineScope
        scope.launch {
            launch { setupNotificationChannels(applicationContext) }
            launch { initCrashlytics() }
        }
    }

    private fun initRxJavaPlugins() {
        // Records where each Rx chain was assembled, so errors point to their creation site at
        // some runtime cost.
        RxJavaHooks.enableAssemblyTracking()
    }

    private fun setupNotificationChannels(context: Context) {
        // Notification channels exist only from API 26; on older versions nothing is created.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channels = mutableListOf(
                NotificationChannel(
                    "virtuagym_push_notifications",
                    "Virtuagym - Push Notifications",
                    NotificationManager.IMPORTANCE_LOW
                ).apply {
                    enableLights(false)
                    enableVibration(true)
                },
                NotificationChannel(
                    "virtuagym_neo_health_go_reminders",
                    "Virtuagym - Neo Health Go",
                    NotificationManager.IMPORTANCE_LOW
                ).apply {
                    enableLights(false)
                    enableVibration(false)
                },
                NotificationChannel(
                    NotificationType.WORKOUT.notificationChannel,
                    "Virtuagym - Workout Reminder",
                    NotificationManager.IMPORTANCE_LOW
                ).apply {
                    enableLights(false)
                    enableVibration(true)
                },
                NotificationChannel(
                    NotificationType.CLASS_REMINDER.notificationChannel,
                    "Virtuagym - Event Reminder",
                    NotificationManager.IMPORTANCE_HIGH
                ).apply {
                    enableLights(false)
                    enableVibration(true)
                },
                NotificationChannel(
                    NotificationType.MEDIA_CONTROLS.notificationChannel,
                    "Virtuagym - Media Controls",
                    NotificationManager.IMPORTANCE_DEFAULT
                )
            )

            (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
                .createNotificationChannels(channels)
        }
    }

    private fun initCrashlytics() {
        // User details are attached only when prefs report a non-default auth type; otherwise
        // crash reports carry none of these keys.
        if (prefs.hasNonDefaultAuthType()) {
            val user = userMapper.currentUser
            FirebaseCrashlytics.getInstance().setUserId(user.remoteId.toString())
            // Null values are sent as empty strings so every key is always present once this
            // branch runs.
            FirebaseCrashlytics.getInstance().setCustomKey("AUTHTYPE", prefs.getAuthType() ?: "")
            FirebaseCrashlytics.getInstance().setCustomKey("TIMEZONE", user.timezone ?: "")
            FirebaseCrashlytics.getInstance().setCustomKey("LANGUAGE", user.language ?: "")
            FirebaseCrashlytics.getInstance().setCustomKey("CLUB_ID", prefs.getPrimaryClubId().toString())
            FirebaseCrashlytics.getInstance().setCustomKey("IS_PRO", user.isPro.toString())
        }
    }

    companion object {

        /**
         * Set in init, so it is available from construction onward; it holds the Application,
         * which lives as long as the process.
         */
        @SuppressLint("StaticFieldLeak")
        lateinit var instance: Virtuagym
    }
}
