/*
 * Runs findByActivity's query as a suspend function object. It left-joins sessions to actinst with
 * the repository's join condition, keeps rows whose actinst._id equals the activity id, and maps
 * each cursor row with the repository's mapper.
 */
package velrato.android.activity_core.domain.db.activityheartratesession

import velrato.android.activity_core.domain.model.activityheartratesession.ActivityHeartRateSession
import velrato.android.common.data.db.SqlQueryBuilder
import velrato.android.common.extensions.executeQuery
import velrato.android.common.extensions.mapCursorWith
import kotlinx.coroutines.CoroutineScope

class ActivityHeartRateSessionRepositoryFindByActivityClosure2(
    private val repository: ActivityHeartRateSessionRepository,
    private val activityId: Long
) : suspend (CoroutineScope) -> List<ActivityHeartRateSession> {

    override suspend fun invoke(scope: CoroutineScope): List<ActivityHeartRateSession> {
        val query = SqlQueryBuilder()
            .from(ActivityHeartRateSessionTable.TABLE_NAME)
            .leftJoin("actinst")
            .on(repository.getJoinCondition())
            .where("actinst._id")
            .equalTo(activityId)
            .build()

        return executeQuery(query).mapCursorWith(repository.mapper).toList()
    }
}
