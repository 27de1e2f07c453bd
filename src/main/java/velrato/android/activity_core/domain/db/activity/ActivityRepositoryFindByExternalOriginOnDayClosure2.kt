/*
 * Finds one user's activities on a single calendar day whose external origin matches the given
 * string, ignoring case, and returns them highest order first. Deleted activities are left out. It
 * is a suspend function object: invoking it builds the query here and runs it through the
 * repository's queryEntities with the repository's activityMapper.
 */
package velrato.android.activity_core.domain.db.activity

import velrato.android.activity_core.domain.model.activity.Activity
import velrato.android.common.data.db.SqlQueryBuilder
import velrato.android.common.data.unit.Timestamp
import kotlinx.coroutines.CoroutineScope

class ActivityRepositoryFindByExternalOriginOnDayClosure2(
    private val day: Timestamp,
    private val externalOrigin: String,
    private val userId: Int,
    private val repository: ActivityRepository,
) : suspend (CoroutineScope) -> List<Activity> {

    override suspend fun invoke(scope: CoroutineScope): List<Activity> {
        // Both bounds are inclusive, so activities at exactly the start or end of the day are
        // included.
        val timestampFrom = day.startOfDay().timeInMillis
        val timestampTo = day.endOfDay().timeInMillis

        // The origin match ignores case because LOWER is applied to the column and lowercase() to
        // the argument, so "Foo" matches a stored "FOO".
        val query = SqlQueryBuilder().selectAll()
            .from("actinst")
            .where(ActivityTable.timestamp).greaterThanOrEqual(timestampFrom)
            .and(ActivityTable.timestamp).lessThanOrEqual(timestampTo)
            .and(ActivityTable.deleted).equalTo(0)
            .and("LOWER(" + ActivityTable.externalOrigin + ")").equalTo(externalOrigin.lowercase())
            .and(ActivityTable.userId).equalTo(userId)
            .orderBy(ActivityTable.ord + " DESC")
            .build()

        // activityMapper is lateinit, so reading it before injection throws
        // UninitializedPropertyAccessException.
        return repository.queryEntities(query.query, repository.activityMapper)
    }
}
