/*
 * Clears locally stored body metrics and their sync timestamp. clean() checks the injected mapper,
 * deletes every metric, then clears the BODYMETRIC timestamp.
 */
package velrato.android.common.domain.cleaner.task.user

import velrato.android.common.domain.cleaner.task.RepoCleanTask
import velrato.android.common.domain.db.bodymetric.BodyMetricDataMapper
import velrato.android.common.domain.db.bodymetric.operation.DeleteAllBodyMetrics
import velrato.android.common.domain.sync.CommonSyncTimestampTracker
import javax.inject.Inject

class UserBodyMetricsCleanTask @Inject constructor() : RepoCleanTask() {

    @Inject
    internal lateinit var bodyMetricDataMapper: BodyMetricDataMapper

    public override suspend fun clean() {
        // Reading the mapper fails if it has not been injected
        bodyMetricDataMapper
        // This comes after the mapper read, so a missing injection means nothing is deleted.
        DeleteAllBodyMetrics().execute()
        clearSyncTimestamp(CommonSyncTimestampTracker.Options.BODYMETRIC)
    }
}
