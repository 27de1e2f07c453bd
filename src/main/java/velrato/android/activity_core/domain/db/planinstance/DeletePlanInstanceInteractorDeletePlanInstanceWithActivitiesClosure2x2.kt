/*
 * Marks the activities of a plan instance deleted, given its local and remote ids, as a suspend
 * function of a coroutine scope.
 */
package velrato.android.activity_core.domain.db.planinstance

import velrato.android.activity_core.domain.db.activity.operation.MarkActivitiesDeletedByPlanInstance
import kotlinx.coroutines.CoroutineScope

class DeletePlanInstanceInteractorDeletePlanInstanceWithActivitiesClosure2x2(
    val interactor: DeletePlanInstanceInteractor,
    val localPlanInstanceId: Long,
    val remoteId: Long
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Fails early when the activity data mapper has not been injected
        interactor.activityDataMapper
        // Each invocation builds a new operation from both captured ids.
        MarkActivitiesDeletedByPlanInstance(localPlanInstanceId, remoteId).execute()
    }
}
