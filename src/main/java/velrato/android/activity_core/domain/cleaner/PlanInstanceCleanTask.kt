/*
 * Deletes all plan instances with DeleteAllPlanInstances inside clean(), then calls the inherited
 * clearSyncTimestamp for PLAN_INSTANCE. The timestamp call runs only after the deletion returns
 * without throwing.
 */
package velrato.android.activity_core.domain.cleaner

import velrato.android.activity_core.domain.db.planinstance.PlanInstanceDataMapper
import velrato.android.activity_core.domain.db.planinstance.operation.DeleteAllPlanInstances
import velrato.android.common.domain.cleaner.task.RepoCleanTask
import velrato.android.common.domain.sync.CommonSyncTimestampTracker

import javax.inject.Inject

class PlanInstanceCleanTask @Inject constructor() : RepoCleanTask() {

    @Inject
    lateinit var planInstanceDataMapper: PlanInstanceDataMapper

    override suspend fun clean() {
        DeleteAllPlanInstances().execute()

        clearSyncTimestamp(CommonSyncTimestampTracker.Options.PLAN_INSTANCE)
    }
}
