/*
 * Returns, when invoked with a coroutine scope, the activities whose local id is in localIds and
 * whose deleted column equals 0. It builds the SQL with SqlQueryBuilder, runs it through
 * queryAsync and turns each row into an Activity with the repository's activityMapper.
 */
package velrato.android.activity_core.domain.db.activity

import velrato.android.common.data.db.SqlQueryBuilder
import velrato.android.common.extensions.mapCursorWith
import velrato.android.common.extensions.queryAsync
import kotlinx.coroutines.CoroutineScope
import velrato.android.activity_core.domain.model.activity.Activity

class ActivityRepositoryFindByLocalIdsAsyncClosure2(
        val localIds: List<Long>,
        val repository: ActivityRepository
) : suspend (CoroutineScope) -> List<Activity> {

    override suspend fun invoke(scope: CoroutineScope): List<Activity> {
        // Selects the non-deleted activities whose local id is in the given list
        val builder = SqlQueryBuilder()
        builder.from(ActivityTable.tableName)
        builder.where(ActivityTable.localId)
        builder.inLongIds(localIds)
        builder.and(ActivityTable.deleted)
        builder.equalTo(0)
        val query = builder.build()
        val cursor = query.queryAsync()
        // An id with no matching row adds nothing, so the list can be shorter than localIds.
        return cursor.mapCursorWith(repository.activityMapper)
    }
}
