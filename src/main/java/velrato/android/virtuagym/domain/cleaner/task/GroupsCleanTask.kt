/*
 * Deletes every stored group and then clears the groups sync timestamp.
 */
package velrato.android.virtuagym.domain.cleaner.task

import velrato.android.common.domain.cleaner.task.RepoCleanTask
import velrato.android.common.domain.sync.CommonSyncTimestampTracker
import velrato.android.virtuagym.domain.db.group.GroupDataMapper
import velrato.android.virtuagym.domain.db.group.operation.DeleteAllGroups
import javax.inject.Inject

class GroupsCleanTask @Inject constructor() : RepoCleanTask() {

    @Inject lateinit var groupDataMapper: GroupDataMapper

    override suspend fun clean() {
        DeleteAllGroups().execute()
        // The timestamp is cleared after the delete, so the recorded sync time never outlives the
        // rows it described.
        clearSyncTimestamp(CommonSyncTimestampTracker.Options.GROUPS)
    }

}
