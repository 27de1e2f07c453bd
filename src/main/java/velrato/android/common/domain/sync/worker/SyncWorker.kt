/*
 * Runs a background sync as a WorkManager job. doWork first calls prepareSync, then refuses to run
 * when there is no network, when shouldTriggerAutoSync says no, or when the optional server-load
 * check fails; handleFailure turns each refusal into a failure result. Otherwise it stores the
 * start time in preferences, awaits the subclass's RxJava Single, runs the post-sync hook and
 * marks success. The stored start time and the finish timestamp in CommonSyncTimestampTracker are
 * shared state that decides whether the next run may start. Failures carry a SyncFailure's reason
 * and message as output Data, which the Data constructor can read back.
 */
package velrato.android.common.domain.sync.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.WorkerParameters
import velrato.android.common.VelratoAppBase
import velrato.android.common.data.api.RetrofitApiClient
import velrato.android.common.data.api.errorhandling.HttpError
import velrato.android.common.data.network.NetworkDetector
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.sync.CommonSyncTimestampTracker
import velrato.android.common.domain.sync.SyncBus
import velrato.android.common.extensions.awaitSingle
import velrato.android.logging.Logger
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import rx.Single

/**
 * Workers extend the CoroutineWorker class, to make it easier to write asynchronous work.
 * The class provides a suspend function CoroutineWorker.doWork() that's already configured to be called on a background thread.
 * Warning: In the case of an Exception being thrown the job will NOT be retried, it is reported with Result.failure().
 */
abstract class SyncWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {

    /**
     * These fields must be injected before doWork runs, because reading an unset lateinit property
     * throws.
     */
    @Inject lateinit var networkDetector: NetworkDetector
    @Inject lateinit var syncBus: SyncBus
    @Inject lateinit var apiClient: RetrofitApiClient

    /**
     * Reason and message of a failed sync, passed on as the output data of the work result.
     */
    class SyncFailure {

        /**
         * This is built lazily on first access, after a constructor has set reason and message.
         * For example, NO_NETWORK with the default message gives reason "no_network" and message
         * "".
         */
        val data: Data by lazy {
            Data.Builder().putString("reason", reason.technicalName)
                .putString("message", message)
                .build()
        }

        lateinit var reason: Type
        lateinit var message: String

        constructor(reason: Type, message: String = "") {
            this.reason = reason
            this.message = message
        }

        constructor(throwable: Throwable) {
            reason = Type.EXCEPTION
            message = throwable.message ?: ""
        }

        constructor(data: Data) {
            // A missing reason key reads as "", which fromString maps to EXCEPTION.
            reason = Type.fromString(data.getString("reason") ?: "")
            message = data.getString("message") ?: ""
        }

        enum class Type(val technicalName: String) {
            NO_NETWORK("no_network"), TIME_LIMIT("time_limit"), HIGH_LOAD("high_load"), EXCEPTION("exception");

            companion object {
                @JvmStatic
                fun fromString(technicalName: String): Type {
                    // Any name that matches no entry falls back to EXCEPTION, so decoding never
                    // fails.
                    return values().find { it.technicalName == technicalName } ?: EXCEPTION
                }
            }
        }
    }

    abstract fun getWorkerType(): SyncWorkerManager.SyncWorkerType

    /**
     * doWork awaits this Single and discards the emitted number. Only success or error affects the
     * result.
     */
    abstract fun createSyncRequest(): Single<Number>

    /**
     * This runs only after the request succeeds and before finishSyncSuccessfully. If it throws,
     * the run goes to the failure branch.
     */
    open suspend fun runPostSync() {
        //  intentionally blank
    }

    abstract fun prepareSync()

    open fun isAutoSyncAllowed() = true

    /**
     * To avoid stopping various syncs based on high load we turn off by default.
     *
     * @return true to disable high load feature (that's the default)
     */
    open fun isHighLoadCheckDisabled(): Boolean {
        // With the default of true, doWork never calls the server status endpoint unless a
        // subclass overrides this.
        return true
    }

    open fun shouldTriggerAutoSync(): Boolean {
        val syncFinishedAt = CommonSyncTimestampTracker.getTimestamp(
            CommonSyncTimestampTracker.Options.SYNC)
        val syncStartedAt = Timestamp.fromMillis(VelratoAppBase.prefs.preferences.getLong(
            "timestamp_last_sync_started", 0L))
        // If no start was ever stored, the value is 0, so the difference is large and this is
        // true.
        val isTimeSinceSyncStartLongEnough = (System.currentTimeMillis() - syncStartedAt.timeInMillis) >= TimeUnit.MINUTES.toMillis(1)
        // A run is allowed when the last finish is at or after the last start, or when a minute
        // has passed since the last start. Example: a start at 10:00:00 with no later finish,
        // checked at 10:00:30, is refused.
        if ((syncFinishedAt.timeInMillis >= syncStartedAt.timeInMillis || isTimeSinceSyncStartLongEnough)
            && isAutoSyncAllowed()) {
            // Besides the timing check, a run requires a non-default auth type and an unset
            // "acount_error" flag.
            val isAllowedToSync = if (!VelratoAppBase.prefs.hasNonDefaultAuthType()) {
                Logger.logWithTag("triggerAutoSync: NO: not registered", null)
                false
            } else {
                Logger.logWithTag("triggerAutoSync: have network connectivity", null)
                if (!VelratoAppBase.prefs.preferences.getBoolean("acount_error", false)) {
                    Logger.logWithTag("triggerAutoSync: account error flag not set", null)
                    true
                } else {
                    Logger.logWithTag("triggerAutoSync: NO: account-error flag was set", null)
                    false
                }
            }
            if (isAllowedToSync) {
                return true
            }
        }
        return false
    }

    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
        // prepareSync runs before any check, so it also runs when the sync is later refused.
        prepareSync()
        // check network connection
        if (!networkDetector.isConnected()) {
            return@withContext handleFailure(SyncFailure(SyncFailure.Type.NO_NETWORK))
        }
        // check force sync pause time limit
        if (!shouldTriggerAutoSync()) {
            return@withContext handleFailure(SyncFailure(SyncFailure.Type.TIME_LIMIT))
        }
        // check for high server load
        if (!isHighLoadCheckDisabled() && isServerUnderHighLoad()) {
            return@withContext handleFailure(SyncFailure(SyncFailure.Type.HIGH_LOAD))
        }

        return@withContext try {
            Logger.logWithDefaultTag(
                "----------START-SYNC-" + getWorkerType().workerClass + "---------")

            // save sync start time so auto-sync can be triggered again after a minute
            VelratoAppBase.prefs.putLong(
                "timestamp_last_sync_started", Timestamp.now().timeInMillis)

            createSyncRequest().awaitSingle()
            runPostSync()
            finishSyncSuccessfully()
        } catch (throwable: Throwable) {
            // Throwables that are not HttpError publish null.
            SyncBus.sHttpErrorObservable.onNext(throwable as? HttpError)
            // The finish time is also stored on failure, so finish is at least start and the next
            // run is not held back by the one-minute window.
            CommonSyncTimestampTracker.setTimestamp(CommonSyncTimestampTracker.Options.SYNC, Timestamp.now())
            Logger.logWithDefaultTag("----------SYNC ENCOUNTERED AN ERROR----------")
            // The output reason is "exception", and the message is the throwable's message, or ""
            // if it has none.
            Result.failure(SyncFailure(throwable).data)
        }
    }

    /**
     * doWork returns whatever Result an override gives back.
     */
    open fun finishSyncSuccessfully(): Result {
        syncBus.publishSyncFinished(CommonSyncTimestampTracker.Options.SYNC)
        CommonSyncTimestampTracker.setTimestamp(CommonSyncTimestampTracker.Options.SYNC, Timestamp.now())
        Logger.logWithDefaultTag("----------END-SYNC----------")
        return Result.success()
    }

    class SyncCancelledException(message: String) : Throwable(message)

    /**
     * Every branch ends in a failure result that carries the reason data. EXCEPTION falls to the
     * else branch.
     */
    internal fun handleFailure(failure: SyncFailure): Result {
        when (failure.reason) {
            SyncFailure.Type.NO_NETWORK -> {
                Logger.logWithDefaultTag(
                    "----------NO NETWORK TO SYNC: ${getWorkerType().technicalName}----------")
                SyncBus.sNoConnectionErrorObservable.onNext(null)
            }
            SyncFailure.Type.TIME_LIMIT -> {
                Logger.logWithDefaultTag(
                    "----------NOT ALLOWED TO SYNC: ${getWorkerType().technicalName}----------")
                // TIME_LIMIT and HIGH_LOAD both emit on this same subject.
                SyncBus.secondVoidSubject.onNext(null)
            }
            SyncFailure.Type.HIGH_LOAD -> {
                Logger.logWithDefaultTag(
                    "----------NOT ALLOWED TO SYNC BECAUSE OF HIGH SERVER LOAD: ${getWorkerType().technicalName}----------")
                SyncBus.secondVoidSubject.onNext(null)
                // Only HIGH_LOAD records a throwable as well as logging.
                Logger.recordThrowable(
                    SyncCancelledException("${getWorkerType().technicalName} was cancelled for reason: ${failure.reason.technicalName}"))
            }
            else -> Logger.logWithDefaultTag("----------SYNC FAILED----------")
        }
        return Result.failure(failure.data)
    }

    /**
     * Both an unsuccessful response and any thrown error count as high load, so an unreachable
     * status endpoint also blocks the sync.
     */
    internal suspend fun isServerUnderHighLoad(): Boolean = try {
        val result = apiClient.apiServerStatus.getApiServerStatus()
        !result.isSuccessful
    } catch (throwable: Throwable) {
        true
    }
}
