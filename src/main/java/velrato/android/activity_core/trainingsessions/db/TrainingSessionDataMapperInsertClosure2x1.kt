/*
 * Inserts one training session by passing it to InsertTrainingSessions as a one-element list and
 * returns that operation's Int result; the scope argument is not used.
 */
package velrato.android.activity_core.trainingsessions.db

import velrato.android.activity_core.trainingsessions.db.operation.InsertTrainingSessions
import velrato.android.activity_core.trainingsessions.model.TrainingSession
import kotlinx.coroutines.CoroutineScope

class TrainingSessionDataMapperInsertClosure2x1(
    private val trainingSession: TrainingSession
) : suspend (CoroutineScope) -> Int {

    override suspend fun invoke(scope: CoroutineScope): Int {
        return InsertTrainingSessions(listOf(trainingSession)).execute()
    }
}
