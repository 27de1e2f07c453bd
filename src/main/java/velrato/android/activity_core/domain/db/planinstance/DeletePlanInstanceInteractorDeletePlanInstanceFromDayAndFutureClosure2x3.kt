/*
 * Clears activities by a captured plan instance guid, packaged as a suspend function of a
 * coroutine scope.
 */
package velrato.android.activity_core.domain.db.planinstance

import velrato.android.activity_core.trainingsessions.domain.TrainingSessionInteractor
import kotlinx.coroutines.CoroutineScope

class DeletePlanInstanceInteractorDeletePlanInstanceFromDayAndFutureClosure2x3(
    val planInstanceGuid: String?
) : suspend (CoroutineScope) -> Unit? {

    override suspend fun invoke(scope: CoroutineScope): Unit? {
        // A null result tells the caller that no guid existed, so nothing was cleared.
        if (planInstanceGuid == null) return null
        TrainingSessionInteractor.clearActivitiesByGuid(planInstanceGuid)
        return Unit
    }
}
