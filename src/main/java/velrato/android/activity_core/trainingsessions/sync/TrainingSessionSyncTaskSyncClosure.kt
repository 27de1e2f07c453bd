/*
 * Logs, then runs a full sync through the task's TrainingSessionsSync, which must already be
 * injected.
 */
package velrato.android.activity_core.trainingsessions.sync

import velrato.android.logging.Logger

class TrainingSessionSyncTaskSyncClosure(
        private val task: TrainingSessionSyncTask) : suspend () -> Unit {

    override suspend fun invoke() {
        Logger.logWithDefaultTag("Run TrainingSession sync task")

        task.trainingSessionsSync.sync()
    }
}
