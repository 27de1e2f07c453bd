/*
 * Looks up the first training session on a given calendar day that is linked to a plan instance
 * and has not been deleted. The timestamp is formatted as yyyy-MM-dd and compared with the text
 * perform_date column. The session table is left-joined to its activity links and then to actinst,
 * so that the plan-instance clause from ActivityTable can filter on activity columns.
 */
package velrato.android.activity_core.trainingsessions.db

import velrato.android.activity_core.domain.db.activity.ActivityTable
import velrato.android.activity_core.trainingsessions.model.TrainingSession
import velrato.android.common.data.db.SqlQueryBuilder
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.extensions.executeQuery
import velrato.android.common.extensions.mapCursorWith
import kotlinx.coroutines.CoroutineScope
import java.text.SimpleDateFormat

class TrainingSessionRepositoryFindByPlanInstanceOnDateClosure2(
    private val timestamp: Timestamp,
    private val startTimestamp: Long?,
    private val endTimestamp: Long?
) : suspend (CoroutineScope) -> TrainingSession? {

    override suspend fun invoke(scope: CoroutineScope): TrainingSession? {
        // SimpleDateFormat uses the default locale and time zone, so the day matched is the
        // device's local day.
        val dateFormat = SimpleDateFormat("yyyy-MM-dd")
        val dateString = dateFormat.format(timestamp.toDate())

        val joinOnClause = String
                .format(
                        "%s.%s = %s.%s", TrainingSessionTable.TRAINING_SESSION, TrainingSessionTable.GUID,
                        "training_session_activity_instance", "training_session_guid"
                )

        val findByPlanInstanceOnDateQuery = SqlQueryBuilder().apply {
            // Only session columns are selected, so TrainingSessionMapper sees a plain session row
            // even though activity tables are joined in.
            this.selectColumns(TrainingSessionTable.TRAINING_SESSION + ".*")
            this.from(TrainingSessionTable.TRAINING_SESSION)
                .leftJoin("training_session_activity_instance")
                .on(joinOnClause)
                .leftJoin("actinst")
                .on(TrainingSessionRepository.buildJoinCondition())
                .where(TrainingSessionTable.PERFORM_DATE)
                .equalTo(dateString)
                .and("timestamp_deleted")
                .isNull()
                .and(
                    ActivityTable.buildPlanInstanceClause(startTimestamp, endTimestamp)
                )
                .limit(1)
        }.build()

        // limit(1) and firstOrNull give at most one session; null means nothing matched.
        val trainingSession = findByPlanInstanceOnDateQuery.executeQuery().mapCursorWith(TrainingSessionMapper).firstOrNull()

        return trainingSession
    }
}
