/*
 * Sync task whose injected TrainingSessionsSync is called by the closures that run it.
 */
package velrato.android.activity_core.trainingsessions.sync

import velrato.android.common.domain.sync.task.SyncTask
import javax.inject.Inject

class TrainingSessionSyncTask @Inject internal constructor() : SyncTask() {

    @Inject
    lateinit var trainingSessionsSync: TrainingSessionsSync
}
