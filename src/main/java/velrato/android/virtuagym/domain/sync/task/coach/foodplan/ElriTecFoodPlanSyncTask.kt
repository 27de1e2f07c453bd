package velrato.android.virtuagym.domain.sync.task.coach.foodplan

import velrato.android.common.domain.sync.task.SyncTask
import velrato.android.coaching.domain.db.client.ElriTecRepository
import javax.inject.Inject

/**
 * Holds the injected dependencies used by ElriTecFoodPlanSyncTaskSyncClosure1x1.
 */
class ElriTecFoodPlanSyncTask @Inject constructor() : SyncTask() {

    @Inject
    lateinit var elriTecRepository: ElriTecRepository

    @Inject
    lateinit var elriTecDownloadFoodPlans: ElriTecDownloadFoodPlans
}
