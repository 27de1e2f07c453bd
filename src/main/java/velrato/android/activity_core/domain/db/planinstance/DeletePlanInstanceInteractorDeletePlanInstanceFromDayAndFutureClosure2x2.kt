/*
 * Carries an interactor, a day's activities and a start and end date into a suspend function of a
 * coroutine scope that runs the interactor's plan-data deletion.
 */
package velrato.android.activity_core.domain.db.planinstance

import velrato.android.activity_core.domain.model.activity.Activity
import kotlinx.coroutines.CoroutineScope

class DeletePlanInstanceInteractorDeletePlanInstanceFromDayAndFutureClosure2x2(
    val interactor: DeletePlanInstanceInteractor,
    val activitiesByDay: List<Activity>,
    val startDate: Long,
    val endDate: Long
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        interactor.deleteDataOfPlan(activitiesByDay, startDate, endDate)
    }
}
