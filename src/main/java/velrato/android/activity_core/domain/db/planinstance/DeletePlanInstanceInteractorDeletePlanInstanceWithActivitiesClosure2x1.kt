/*
 * Marks one plan instance deleted through the interactor's data mapper, which sets its dirty and
 * deleted flags rather than removing the row.
 */
package velrato.android.activity_core.domain.db.planinstance

import kotlinx.coroutines.CoroutineScope

class DeletePlanInstanceInteractorDeletePlanInstanceWithActivitiesClosure2x1(
    val interactor: DeletePlanInstanceInteractor,
    val localPlanInstanceId: Long
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        interactor.planInstanceDataMapper.markDeleted(localPlanInstanceId)
    }
}
