/*
 * Clean step that runs TrainingSessionDataMapperDeleteAllClosure2 on Dispatchers.IO, suspends
 * until it finishes, then calls TrainingSessionRepository.deleteBefore(0, null).
 */
package velrato.android.activity_core.trainingsessions.db

import velrato.android.common.domain.cleaner.task.RepoCleanTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object TrainingSessionCleanTask : RepoCleanTask() {

    override suspend fun clean() {
        withContext(Dispatchers.IO, TrainingSessionDataMapperDeleteAllClosure2())
        // Runs back on the caller's context, only after the IO block has returned.
        TrainingSessionRepository.deleteBefore(0, null)
    }
}
