/*
 * Reads achievements by joining each non-deleted instance row with its definition row on ach_id,
 * then mapping every cursor row with the injected mapper. The two queries differ only in their
 * filter and order.
 */
package velrato.android.features.achievements.domain.db

import velrato.android.common.data.db.Repository
import velrato.android.common.data.db.SqlQueryBuilder
import velrato.android.common.extensions.executeQuery
import velrato.android.common.extensions.mapCursorWith
import velrato.android.features.achievements.domain.model.achievement.Achievement
import velrato.android.features.achievements.domain.model.achievement.AchievementMapper
import javax.inject.Inject

class AchievementRepository @Inject constructor() : Repository<Achievement>() {

    @Inject lateinit var mapper: AchievementMapper

    suspend fun findAll(): List<Achievement> {
        val sqlQueryBuilder = SqlQueryBuilder()

        // Returns all non-deleted instances, newest first; an instance with no matching definition
        // row is dropped by the inner join.
        sqlQueryBuilder.appendRaw("SELECT d.*, i.* FROM achievement_instance i INNER JOIN achievement_definition d ON i.ach_id = d.ach_id WHERE i.deleted = 0 ORDER BY i.timestamp_achieved DESC")

        return executeQuery(sqlQueryBuilder.build()).mapCursorWith(mapper)
    }

    suspend fun findInProgress(): List<Achievement> {
        val sqlQueryBuilder = SqlQueryBuilder()

        // In progress means not yet achieved (timestamp_achieved is 0) and progress above 0, so an
        // instance with progress 0 is excluded; the highest progress comes first.
        sqlQueryBuilder.appendRaw("SELECT d.*, i.* FROM achievement_instance i INNER JOIN achievement_definition d ON i.ach_id = d.ach_id WHERE i.deleted = 0 AND i.timestamp_achieved = 0 AND progress > 0 ORDER BY i.progress DESC")

        return executeQuery(sqlQueryBuilder.build()).mapCursorWith(mapper)
    }
}
