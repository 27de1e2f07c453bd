/*
 * Runs the activity, body metric and plan definition preloaders in parallel on the IO dispatcher,
 * one preload at a time under a mutex. A successful run stores the finish time in prefs, which
 * makes needsPreload return false from then on.
 */
package velrato.android.virtuagym.domain.preload

import velrato.android.activity_core.domain.preloader.ActivityDefinitionPreloader
import velrato.android.activity_core.domain.preloader.PlanDefinitionPreloader
import velrato.android.common.VelratoAppBase
import velrato.android.common.domain.preloader.BodyMetricDefinitionPreloader
import velrato.android.common.domain.preloader.Preloader
import velrato.android.logging.Logger

import java.util.Locale

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * Runs preloaders
 */
class FitnessPreloader @Inject constructor() : Preloader {

    companion object {
        private const val PREF_PRELOAD_TIMESTAMP = "preload_timestamp"
    }

    @Inject
    lateinit var activityDefinitionPreloader: ActivityDefinitionPreloader

    @Inject
    lateinit var bodyMetricDefinitionPreloader: BodyMetricDefinitionPreloader

    @Inject
    lateinit var planDefinitionPreloader: PlanDefinitionPreloader

    /**
     * A second concurrent preload waits here and then runs the whole preload again, as the locked
     * block does not check needsPreload.
     */
    val mutex = Mutex(locked = false)

    fun needsPreload(): Boolean {
        val prefs = VelratoAppBase.prefs
        return prefs.preferences.getLong(PREF_PRELOAD_TIMESTAMP, 0L) == 0L
    }

    suspend fun preload() {
        withContext(Dispatchers.IO) {
            mutex.withLock {
                val lang = Locale.getDefault().language

                // For other device languages it returns without preloading or saving a timestamp,
                // so needsPreload stays true; withLock still releases the mutex.
                if (lang !in listOf("en", "nl", "de", "es", "fr", "pt", "it")) {
                    return@withContext
                }

                val startTime = System.currentTimeMillis()
                val preloaders = listOf(
                    async { activityDefinitionPreloader.preload() },
                    async { bodyMetricDefinitionPreloader.preload() },
                    async { planDefinitionPreloader.preload() },
                )

                // If any preloader throws, awaitAll rethrows and the timestamp is not written.
                preloaders.awaitAll()

                val prefs = VelratoAppBase.prefs
                prefs.putLong(PREF_PRELOAD_TIMESTAMP, System.currentTimeMillis())

                // Measured from after the lock was taken, so waiting time is excluded.
                val totalExecution = System.currentTimeMillis() - startTime
                Logger.logWithDefaultTag("Preloader execution time total: ${totalExecution}ms")
            }
        }
    }
}
