package velrato.android.virtuagym.domain.sync.task.group

import velrato.android.common.domain.model.group.Group
import velrato.android.virtuagym.domain.db.group.operation.DeleteAllGroups
import velrato.android.virtuagym.domain.db.group.operation.ReplaceGroups
import kotlinx.coroutines.CoroutineScope

/**
 * Deletes all stored groups, then writes the downloaded ones; the result is the number of groups
 * written, so no group missing from the response survives.
 */
class DownloadJoinedGroupsReplaceJoinedGroupsClosure(
    val task: DownloadJoinedGroups,
    val groups: List<*>
) : suspend (CoroutineScope) -> Int {

    override suspend fun invoke(scope: CoroutineScope): Int {
        DeleteAllGroups().execute()
        return ReplaceGroups(groups.filterIsInstance<Group>().toMutableList()).execute()
    }
}
