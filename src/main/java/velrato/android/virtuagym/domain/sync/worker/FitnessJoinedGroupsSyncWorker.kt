/*
 * Runs the joined-groups sync as a background worker whose whole request is one Single created
 * from the injected JoinedGroupsSyncTask.
 */
package velrato.android.virtuagym.domain.sync.worker

import android.content.Context
import androidx.work.WorkerParameters
import velrato.android.common.domain.sync.worker.SyncWorker
import velrato.android.common.domain.sync.worker.SyncWorkerManager
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.domain.sync.task.group.JoinedGroupsSyncTask
import rx.Single
import javax.inject.Inject

class FitnessJoinedGroupsSyncWorker(context: Context, params: WorkerParameters) : SyncWorker(context, params) {

    @Inject
    lateinit var joinedGroupsSyncTask: JoinedGroupsSyncTask

    /**
     * Always returns true, so this worker reports that an automatic sync should be triggered; the
     * other workers shown here do not override this method.
     */
    override fun shouldTriggerAutoSync(): Boolean {
        return true
    }

    private val syncType by lazy {
        FitnessSyncWorkerType.JOINED_GROUPS_SYNC.type
    }

    override fun getWorkerType(): SyncWorkerManager.SyncWorkerType = syncType

    override fun prepareSync() {
        Injector.getApplicationComponent().injectFitnessJoinedGroupsSyncWorker(this)
    }

    /**
     * Each call builds a fresh SyncJoinedGroups object from the injected task, so every returned
     * Single gets its own subscriber object.
     */
    override fun createSyncRequest(): Single<Number> {
        val syncTask = joinedGroupsSyncTask
        val syncResult = syncTask.SyncJoinedGroups()
        return Single.create(syncResult)
    }
}
