/*
 * Deletes the training sessions of a captured list of activities as a suspend function of a
 * coroutine scope, ignoring that scope.
 */
package velrato.android.activity_core.domain.db.planinstance

import velrato.android.activity_core.domain.model.activity.Activity
import velrato.android.activity_core.trainingsessions.domain.TrainingSessionInteractor
import kotlinx.coroutines.CoroutineScope

class DeletePlanInstanceInteractorDeletePlanInstanceWithActivitiesClosure2x3(
    val activitiesByDay: List<Activity>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // This is the same call the from-day deletion closure makes.
        TrainingSessionInteractor.deleteTrainingSessionsOfActivities(activitiesByDay)
    }
}
