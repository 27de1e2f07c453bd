/*
 * Runs DeleteAllPlannedActivities in clean() and afterwards calls the inherited clearSyncTimestamp
 * for the ACTIVITY option. An exception from the deletion ends clean() before the timestamp call
 * is reached.
 */
package velrato.android.activity_core.domain.cleaner

import velrato.android.activity_core.domain.db.activity.ActivityDataMapper
import velrato.android.activity_core.domain.db.activity.operation.DeleteAllPlannedActivities
import velrato.android.common.domain.cleaner.task.RepoCleanTask
import velrato.android.common.domain.sync.CommonSyncTimestampTracker

import javax.inject.Inject

class UserActivitiesCleanTask @Inject constructor() : RepoCleanTask() {

    @Inject
    lateinit var activityDataMapper: ActivityDataMapper

    override suspend fun clean() {
        DeleteAllPlannedActivities().execute()

        clearSyncTimestamp(CommonSyncTimestampTracker.Options.ACTIVITY)
    }
}
