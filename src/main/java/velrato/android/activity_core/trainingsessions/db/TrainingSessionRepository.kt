/*
 * Reads training sessions and their activity links from the local SQLite tables and reports sync
 * state for the sync layer. Queries are built with SqlQueryBuilder, run with executeQuery and
 * turned into objects by TrainingSessionMapper or TrainingSessionActivityMapper. Session rows come
 * from training_session, and activity links come from training_session_activity_instance
 * left-joined to actinst through buildJoinCondition, which the plan-instance lookup also reuses.
 * Sync timestamps are kept per user in CoachClientSyncTimestampTracker when a user id is given,
 * and otherwise in the app-wide sync preferences keyed by the table name.
 */
package velrato.android.activity_core.trainingsessions.db

import velrato.android.activity_core.domain.model.activity.Activity
import velrato.android.activity_core.trainingsessions.model.TrainingSession
import velrato.android.activity_core.trainingsessions.model.TrainingSessionActivity
import velrato.android.common.VelratoAppBase
import velrato.android.common.data.db.SqlQueryBuilder
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.sync.movetolibrary.SyncableObjectRepository
import velrato.android.common.domain.sync.timestamptracker.CoachClientSyncTimestampTracker
import velrato.android.common.extensions.executeQuery
import velrato.android.common.extensions.mapCursorWith
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object TrainingSessionRepository : SyncableObjectRepository<TrainingSession>() {
    override suspend fun getUnsynced(): List<TrainingSession> {
        return listOf()
    }

    /**
     * Returns the sessions whose dirty flag is 1, each with its activity links. All links are
     * fetched in one query for every session's guid and then handed out by matching guid; for
     * example, sessions A and B with link rows A, A, B give A two links and B one.
     */
    override suspend fun getUpdated(): List<TrainingSession> {
        val getTrainingSessionQuery = SqlQueryBuilder().apply {
            from(TrainingSessionTable.TRAINING_SESSION_TABLE)
            where("dirty")
            equalTo(1)
        }.build()
        val sessions = getTrainingSessionQuery.executeQuery().mapCursorWith(TrainingSessionMapper)
        val guids = sessions.map { it.guid }
        val trainingSessionsActivities = findTrainingSessionsActivities(guids)
        sessions.forEach {session ->
            session.trainingSessionActivities = trainingSessionsActivities.filter { session.guid == it.guid }.toList()
        }
        return sessions
    }

    /**
     * A non-null userId reads the per-user coach client timestamp for training sessions; null
     * reads the global last sync time stored under the training_session table name.
     */
    override fun getLastSyncTimestamp(userId: Long?): Long {
        return if (userId != null) CoachClientSyncTimestampTracker.getTimestamp(
            CoachClientSyncTimestampTracker.Options.TRAINING_SESSION, userId
        ).timeInMillis else
            VelratoAppBase.syncPrefs.getLastSyncTime(TrainingSessionTable.TRAINING_SESSION_TABLE)
    }

    /**
     * Deletes no rows: it stores the given timestamp as the sync mark, per user in the coach
     * client tracker or under the table-name key in the sync preferences, which are the stores
     * getLastSyncTimestamp reads.
     */
    override fun deleteBefore(timestamp: Long, userId: Long?) {
        if (userId != null) {
            val clientLastSyncTimestamp = Timestamp.fromMillis(timestamp)
            CoachClientSyncTimestampTracker.setTimestamp(CoachClientSyncTimestampTracker.Options.TRAINING_SESSION, userId, clientLastSyncTimestamp)
        } else {
            VelratoAppBase.syncPrefs.putLong(TrainingSessionTable.TRAINING_SESSION_TABLE, timestamp)
        }
    }

    // Links a training session activity to its activity instance by remote id or by local id.
    fun buildJoinCondition() = String
        .format("(%s.%s = %s.%s OR %s.%s = %s.%s)",
            "training_session_activity_instance", "remote_id", "actinst", "actinstid",
            "training_session_activity_instance", "local_id", "actinst", "_id")

    /**
     * Finds the sessions linked to any of the given activities, matching on actinst local or
     * remote id. The guids of the matched link rows are then passed to findByGuids, so each
     * session comes back without its activity list filled.
     */
    suspend fun findByActivities(
        activities: List<Activity>
    ): List<TrainingSession> {
        val joinOnClause = buildJoinCondition()
        val sql = SqlQueryBuilder().apply {
            this.selectColumns(
                "training_session_activity_instance.training_session_guid",
                "actinst._id as local_id",
                "actinst.actinstid as remote_id"
            )
            this.from("training_session_activity_instance")
                .leftJoin("actinst")
                .on(joinOnClause)
                .where("local_id")
                .inLongIds(activities.mapNotNull { it.localId })
                .or("remote_id")
                // Activities without a remote id are only matched by their local id
                .inLongIds(activities.mapNotNull { it.remoteId }.filterNot { it == 0L })
        }.build()
        val mappedActivities =
            sql.executeQuery().mapCursorWith(TrainingSessionActivityMapper)
        val mappedUniqueTrainingSessionGuids: List<String> =
            mappedActivities.map { it.guid }
        return findByGuids(mappedUniqueTrainingSessionGuids)
    }

    /**
     * Runs the plan-instance lookup on Dispatchers.IO through the closure object and yields null
     * when no session matches.
     */
    suspend fun findByPlanInstanceOnDate(
        timestamp: Timestamp,
        planInstanceLocalId: Long?,
        planInstanceRemoteId: Long?
    ): TrainingSession? = withContext(
        Dispatchers.IO,
        TrainingSessionRepositoryFindByPlanInstanceOnDateClosure2(timestamp, planInstanceLocalId, planInstanceRemoteId)
    )

    /**
     * Loads the single session with this guid; first() throws NoSuchElementException when no row
     * matches. Activity links are loaded only when asked for.
     */
    suspend fun findByGuid(guid: String, withTrainingSessionsActivities: Boolean): TrainingSession {
        val sessionFinderQuery = SqlQueryBuilder().apply {
            from(TrainingSessionTable.TRAINING_SESSION_TABLE)
            where(TrainingSessionTable.GUID)
            equalTo(guid)
        }.build()

        val mappedTrainingSessions = sessionFinderQuery.executeQuery().mapCursorWith(TrainingSessionMapper)
        val trainingSession = mappedTrainingSessions.first()

        if (withTrainingSessionsActivities) {
            val mappedActivities = findTrainingSessionsActivities(listOf(guid))
            trainingSession.trainingSessionActivities =
                mappedActivities.filter { trainingSession.guid == it.guid }.toList()
        }
        return trainingSession
    }

    /**
     * Fetches the session rows whose guid is in the list; activity links are not loaded here.
     */
    suspend fun findByGuids(guids: List<String>): List<TrainingSession> {
        val sessionFinderQuery = SqlQueryBuilder().apply {
            from(TrainingSessionTable.TRAINING_SESSION_TABLE)
            where(TrainingSessionTable.GUID)
            inStringIds(guids)
        }.build()

        return sessionFinderQuery.executeQuery().mapCursorWith(TrainingSessionMapper)
    }

    /**
     * Because the join is a left join, a link row whose activity is not found in actinst still
     * comes back, with null local and remote ids.
     */
    suspend fun findTrainingSessionsActivities(
        trainingSessionGuid: List<String>
    ): List<TrainingSessionActivity> {
        val joinOnClause = buildJoinCondition()

        val sql = SqlQueryBuilder().apply {
            this.selectColumns(
                "training_session_activity_instance.training_session_guid",
                "actinst._id as local_id",
                "actinst.actinstid as remote_id"
            )
            this.from("training_session_activity_instance")
                .leftJoin("actinst")
                .on(joinOnClause)
                .where("training_session_guid")
                .inStringIds(trainingSessionGuid)
        }.build()

        return sql.executeQuery().mapCursorWith(TrainingSessionActivityMapper)
    }
}
