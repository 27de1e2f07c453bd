/*
 * Copies activities into an existing training session. It looks the session up by guid, takes noon
 * of its perform date as the target day, and runs the interactor's copies in the caller's scope.
 * Once every copy has finished, it adds the new ids to that session and returns them in input
 * order.
 */
package velrato.android.ui.activity.domain.model.activity

import velrato.android.activity_core.trainingsessions.db.TrainingSessionRepository
import velrato.android.activity_core.trainingsessions.domain.TrainingSessionInteractor
import velrato.android.common.data.unit.Timestamp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.awaitAll

class CopyActivitiesInteractorCopyActivitiesToSessionClosure2(
    val sessionGuid: String,
    val interactor: CopyActivitiesInteractor,
    val activityIdsToCopy: List<Long>
) : suspend (CoroutineScope) -> List<Long> {

    override suspend fun invoke(coroutineScope: CoroutineScope): List<Long> {
        val oldTrainingSession = TrainingSessionRepository.findByGuid(sessionGuid, false)
        val newDateAtNoon = Timestamp.Factory.fromMillis(oldTrainingSession.performDate.time).noon()

        val newActivityIds = interactor.copyActivities(coroutineScope, activityIdsToCopy, newDateAtNoon)

        val copiedActivityIds = newActivityIds.awaitAll()
        TrainingSessionInteractor.addActivitiesToTrainingSession(
            sessionGuid, copiedActivityIds)
        // This returns the ids of the copies.
        return copiedActivityIds
    }
}
