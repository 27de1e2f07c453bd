/*
 * Logs, then sends updated training sessions through the task's injected TrainingSessionsSync,
 * which must be set before invoke.
 */
package velrato.android.activity_core.trainingsessions.sync

import velrato.android.logging.Logger

class TrainingSessionSyncTaskSendUpdatedClosure(
        private val task: TrainingSessionSyncTask) : suspend () -> Unit {

    override suspend fun invoke() {
        Logger.logWithDefaultTag("Run TrainingSession sync, sending Updated")

        task.trainingSessionsSync.sendUpdated()
    }
}
