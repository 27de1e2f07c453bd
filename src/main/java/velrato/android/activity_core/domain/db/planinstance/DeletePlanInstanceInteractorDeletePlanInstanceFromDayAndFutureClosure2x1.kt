/*
 * Deletes the training sessions of a captured list of activities, packaged as a suspend function
 * that takes a coroutine scope.
 */
package velrato.android.activity_core.domain.db.planinstance

import velrato.android.activity_core.domain.model.activity.Activity
import velrato.android.activity_core.trainingsessions.domain.TrainingSessionInteractor
import kotlinx.coroutines.CoroutineScope

class DeletePlanInstanceInteractorDeletePlanInstanceFromDayAndFutureClosure2x1(
    val activitiesByDay: List<Activity>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The scope goes unused, so the work runs in the invoking coroutine.
        TrainingSessionInteractor.deleteTrainingSessionsOfActivities(activitiesByDay)
    }
}
