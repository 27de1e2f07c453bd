/*
 * Clears activities by a captured guid, packaged as a suspend function of a coroutine scope.
 */
package velrato.android.activity_core.domain.db.planinstance

import velrato.android.activity_core.trainingsessions.domain.TrainingSessionInteractor
import kotlinx.coroutines.CoroutineScope

class DeletePlanInstanceInteractorDeletePlanInstanceWithActivitiesClosure2x4(
    val guid: String?
) : suspend (CoroutineScope) -> Unit? {

    override suspend fun invoke(scope: CoroutineScope): Unit? {
        // A null guid skips the clear and yields null instead of Unit.
        if (guid == null) return null
        TrainingSessionInteractor.clearActivitiesByGuid(guid)
        return Unit
    }
}
