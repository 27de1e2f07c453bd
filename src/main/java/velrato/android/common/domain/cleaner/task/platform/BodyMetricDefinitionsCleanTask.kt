/*
 * Clears locally stored body metric definitions and their sync timestamp. clean() checks the
 * injected mapper, deletes every definition, then resets the tracker's definition option, in that
 * order.
 */
package velrato.android.common.domain.cleaner.task.platform

import velrato.android.common.domain.cleaner.task.RepoCleanTask
import velrato.android.common.domain.db.bodymetricdefinition.BodyMetricDefinitionDataMapper
import velrato.android.common.domain.db.bodymetricdefinition.operation.DeleteAllBodyMetricDefinitions
import velrato.android.common.domain.sync.CommonSyncTimestampTracker
import javax.inject.Inject

class BodyMetricDefinitionsCleanTask @Inject constructor() : RepoCleanTask() {

    @Inject
    internal lateinit var bodyMetricDefinitionDataMapper: BodyMetricDefinitionDataMapper

    public override suspend fun clean() {
        // Reading the mapper fails if it has not been injected
        bodyMetricDefinitionDataMapper
        // This runs after the mapper read, so a missing injection throws before anything is
        // deleted.
        DeleteAllBodyMetricDefinitions().execute()
        CommonSyncTimestampTracker.reset(CommonSyncTimestampTracker.Options.BODYMETRIC_DEFINITION)
    }
}
