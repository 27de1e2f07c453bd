/*
 * The closure reads both fields: it looks up the selected client, assigns it to the download, then
 * runs that download.
 */
package velrato.android.virtuagym.domain.sync.task.coach.foodplan

import velrato.android.common.domain.sync.task.SyncTask
import velrato.android.coaching.domain.db.client.CoachClientRepository
import javax.inject.Inject

/**
 * Holds the injected dependencies used by CoachClientFoodPlanSyncTaskSyncClosure1x1.
 */
class CoachClientFoodPlanSyncTask @Inject constructor() : SyncTask() {

    /**
     * Source of the selected client; a null result skips the download.
     */
    @Inject
    lateinit var coachClientRepository: CoachClientRepository

    /**
     * Its coachClient must be set before each run.
     */
    @Inject
    lateinit var coachClientDownloadFoodPlans: CoachClientDownloadFoodPlans
}
