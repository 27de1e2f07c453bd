package velrato.android.activity_core.domain.db.activity

import android.database.Cursor
import android.provider.BaseColumns
import velrato.android.activity_core.domain.model.activity.Activity
import velrato.android.activity_core.domain.model.activity.ActivityMapper
import velrato.android.common.data.db.CursorHelper
import velrato.android.common.data.db.MapCursorToEntitiesFunction
import velrato.android.common.data.db.Repository
import velrato.android.common.data.db.SqlQueryBuilder
import velrato.android.common.data.db.operation.AsyncDatabaseOperation
import velrato.android.common.data.db.operation.SelectDatabaseOperation
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.extensions.executeQuery
import velrato.android.common.extensions.mapCursorWith
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import rx.Single
import rx.functions.Func1
import app.data.rxmap.CursorQueryRunner
import app.data.rxmap.CursorResultMapper

/**
 * Repository to work with activities in the database.
 */
class ActivityRepository @Inject constructor() : Repository<Activity>() {

    @Inject
    lateinit var activityMapper: ActivityMapper

    /**
     * Get all activities in this plan definition on a day timestamp.
     */
    suspend fun findAllActivitiesInPlanOnDay(
        timestamp: Timestamp,
        planInstanceLocalId: Long,
        planInstanceServerId: Long,
        userId: Int,
    ): List<Activity> {

        val activityIdClause = ActivityTable.buildPlanInstanceClause(
            planInstanceLocalId = planInstanceLocalId,
            planInstanceServerId = planInstanceServerId,
        )

        val query = SqlQueryBuilder().selectAll()
            .from("actinst")
            .where(ActivityTable.timestamp).greaterThanOrEqual(timestamp.startOfDay().timeInMillis).and(ActivityTable.timestamp).lessThanOrEqual(timestamp.endOfDay().timeInMillis).and(
                ActivityTable.deleted,
            ).equalTo(0).and(ActivityTable.userId).equalTo(userId).and(activityIdClause).orderBy(ActivityTable.ord)
            .build()

        return query.executeQuery().mapCursorWith(activityMapper)
    }

    /**
     * Get all activities in this plan definition from the start timestamp onwards.
     */
    fun findActivitiesOnDay(
        start: Timestamp,
        planInstanceLocalId: Long,
        planInstanceServerId: Long,
        userId: Int,
    ): List<Activity> {

        val activityIdClause = ActivityTable.buildPlanInstanceClause(
            planInstanceLocalId = planInstanceLocalId,
            planInstanceServerId = planInstanceServerId,
        )

        val queryBuilder = SqlQueryBuilder()
        queryBuilder.selectAll()
        queryBuilder.from("actinst")
        // There is no upper bound here, so activities on all later days are returned as well,
        // despite the method name.
        queryBuilder.where(ActivityTable.timestamp).greaterThanOrEqual(start.timeInMillis)
        queryBuilder.and(ActivityTable.deleted).equalTo(0)
        queryBuilder.and(ActivityTable.userId).equalTo(userId)
        queryBuilder.and(activityIdClause)
        queryBuilder.orderBy(ActivityTable.ord)
        return queryEntities(queryBuilder.build().query, activityMapper)
    }

    /**
     * Get the activity with the given local id.
     */
    fun findByLocalId(localId: Long): Single<Activity> {
        val queryBuilder = SqlQueryBuilder().selectAll()
        queryBuilder.from("actinst")
        queryBuilder.where(BaseColumns._ID).equalTo(localId)
        queryBuilder.and(ActivityTable.deleted).equalTo(0)
        queryBuilder.limit(1)
        // limit(1) keeps the list to at most one row; firstActivity takes that row from it.
        return queryActivities(queryBuilder.build()).map(CursorResultMapper.firstActivity as Func1<List<Activity>, Activity>)
    }

    /**
     * Get the activity with the given local id.
     */
    suspend fun findByLocalIdAsync(localId: Long): Activity? = withContext(Dispatchers.IO) {
        val query = SqlQueryBuilder().selectAll()
            .from("actinst")
            .where("_id").equalTo(localId)
            .and(ActivityTable.deleted).equalTo(0)
            .limit(1)
            .build()
        // Returns null when the id is unknown or the row is marked deleted.
        query.executeQuery().mapCursorWith(activityMapper).firstOrNull()
    }

    /**
     * Get all the activities for a plan definition.
     */
    fun findAllByPlanId(planDefinitionId: Long): Single<List<Activity>> {
        val queryBuilder = SqlQueryBuilder().selectAll()
        queryBuilder.from("actinst")
        queryBuilder.where(ActivityTable.planDefinitionLocalId).equalTo(planDefinitionId)
        // Rows with no timestamp belong to the plan template, not to a logged day, so only those
        // are returned for a plan definition.
        queryBuilder.and(ActivityTable.timestamp).isNull()
        queryBuilder.and(ActivityTable.deleted).equalTo(0)
        // Sorts by plan day first, so activities come back grouped per day and in their set order
        // within each day.
        queryBuilder.orderBy(ActivityTable.dayId, ActivityTable.ord)
        val query = queryBuilder.build()
        return queryActivities(query)
    }

    /**
     * Find the most recently completed activity matching the given definition id.
     */
    fun findMostRecentDone(userId: Long, activityDefinitionId: Long): Single<Activity> {
        val query = buildMostRecentDoneQuery(activityDefinitionId, userId)

        return queryActivities(query).map(CursorResultMapper.firstActivity as Func1<List<Activity>, Activity>)
    }

    /**
     * Find the most recently completed activity matching the given definition id.
     * Async via Kotlin coroutines
     */
    suspend fun findMostRecentDoneAsync(userId: Long, activityDefinitionId: Long): Activity? {
        val query = buildMostRecentDoneQuery(
            activityDefinitionId = activityDefinitionId,
            userId = userId,
        )
        val operation: AsyncDatabaseOperation<Cursor> = SelectDatabaseOperation(query)
        // Returns null when the user has no done, undeleted activity for this definition.
        return operation.execute().mapCursorWith(activityMapper).firstOrNull()
    }

    /**
     * Retrieves what the next order for an activity that should be added to a particular day should be.
     *
     * This is based on the activities that exist in this user's activity diary on this day.
     *
     * @param day Will get the next order for an activity that should be added to this particular day.
     */
    fun getNextOrderForDay(userId: Long, day: Timestamp): Single<Int> {
        val timeBegin = day.startOfDay().timeInMillis
        val timeEnd = day.endOfDay().timeInMillis

        val query = SqlQueryBuilder()
            .selectMax(ActivityTable.ord)
            .from("actinst")
            .where(ActivityTable.timestamp).greaterThanOrEqual(timeBegin).and(ActivityTable.timestamp).lessThanOrEqual(timeEnd).and(ActivityTable.deleted).equalTo(0).and(ActivityTable.userId).equalTo(userId)
            .build()

        // MAX ignores day ordering within plans; it covers every undeleted activity of the user on
        // that day.
        return CursorQueryRunner.runQuery(query).map(GetNextActivityOrder())
    }

    /**
     * Retrieves what the next order for an activity that should be added to a particular day should be.
     *
     * This is based on the activities that exist in this user's activity diary on this day.
     *
     * @param timestamp Will get the next order for an activity that should be added to this particular day.
     */
    suspend fun findNextOrderForDayAsync(userId: Long, timestamp: Timestamp): Int {
        val timeBegin = timestamp.startOfDay().timeInMillis
        val timeEnd = timestamp.endOfDay().timeInMillis

        val query = SqlQueryBuilder()
            .selectMax(ActivityTable.ord)
            .from("actinst")
            .where(ActivityTable.timestamp)
            .greaterThanOrEqual(timeBegin)
            .and(ActivityTable.timestamp)
            .lessThanOrEqual(timeEnd)
            .and(ActivityTable.deleted)
            .equalTo(0)
            .and(ActivityTable.userId)
            .equalTo(userId)
            .build()

        val cursor = query.executeQuery()
        return getNextOrderFromCursor(cursor)
    }

    /**
     * Finds the maximum order within this plan day plus 1.
     */
    fun getNextOrderForPlan(planDefinitionId: Long, planDayId: Int): Single<Int> {
        val query = SqlQueryBuilder()
            .selectMax(ActivityTable.ord)
            .from("actinst")
            .where(ActivityTable.planDefinitionLocalId).equalTo(planDefinitionId).and(ActivityTable.dayId).equalTo(planDayId).and(ActivityTable.deleted).equalTo(0)
            .build()

        return CursorQueryRunner.runQuery(query).map(GetNextActivityOrder())
    }

    /**
     * Creates an SQL query that selects activities that are linked to a given day in a given planDefinition.
     */
    fun createDayQueryBuilder(
        planDayId: Int,
        userId: Int,
        planInstanceLocalId: Long?,
        planInstanceServerId: Long?,
        timestamp: Timestamp,
    ): SqlQueryBuilder {
        // For a Timestamp partway through a day, this is that day's last millisecond.
        val thisDayEnd = timestamp.endOfDay().timeInMillis
        val activityIdClause = ActivityTable.buildPlanInstanceClause(
            planInstanceLocalId = planInstanceLocalId,
            planInstanceServerId = planInstanceServerId,
        )

        return SqlQueryBuilder().selectAll()
            .from("actinst")
            .where(ActivityTable.timestamp).greaterThanOrEqual(thisDayEnd)
            .and(ActivityTable.deleted).equalTo(0)
            .and(ActivityTable.userId).equalTo(userId)
            .and(ActivityTable.dayId).equalTo(planDayId)
            .and(activityIdClause)
    }

    /**
     * get the next order from cursor returned from query
     */
    fun getNextOrderFromCursor(cursor: Cursor): Int {
        // Defaults to 1 when no row comes back, so an empty day or plan day starts ordering at 1.
        var nextOrder = 1

        if (cursor.moveToFirst()) {
            // MAX over zero rows yields one row holding NULL; if CursorHelper reads that as 0 the
            // result is still 1. With a max order of 5 the next order is 6.
            nextOrder += CursorHelper.getInt(cursor, String.format("max(%s)", ActivityTable.ord))
        }

        // The cursor is always closed here, so callers must not read it again after passing it in.
        cursor.close()
        return nextOrder
    }

    /**
     * Whether the repository has any activities that still needs a remote ID set (the activity is not synced)
     * or where an activity has been marked-for-deletion and those
     * activities have also not been deleted from the server yet
     */
    fun hasUnlinkedActivities(): Single<Boolean> {
        // Counts rows that still need syncing: linked rows that are dirty, linked rows marked
        // deleted, and unlinked rows that are not deleted. An unlinked row that is already deleted
        // is left out.
        val additionalWhere = StringBuilder(" AND ((")
        additionalWhere.append("actinstid")
        additionalWhere.append(" IS NOT NULL AND ")
        additionalWhere.append(ActivityTable.dirty).append(" = 1) OR (").append("actinstid").append(" IS NOT NULL AND ")
        additionalWhere.append(ActivityTable.deleted).append(" = 1) OR (").append("actinstid").append(" IS NULL AND ")
        additionalWhere.append(ActivityTable.deleted).append(" = 0))")

        // The raw clause starts with " AND (", so it only fits after a where() call; moving or
        // dropping the timestamp condition leaves the SQL invalid.
        val queryBuilder = SqlQueryBuilder()
            .selectCountDistinct(BaseColumns._ID)
            .from("actinst")
            .where(ActivityTable.timestamp).isNotNull()
            .appendRaw(additionalWhere.toString())

        return CursorQueryRunner.runQuery(queryBuilder.build()).map(CursorResultMapper.hasRows as Func1<Cursor, Boolean>)
    }

    fun buildMostRecentDoneQuery(
        activityDefinitionId: Long,
        userId: Long,
    ): SqlQueryBuilder.SqlQuery = SqlQueryBuilder().selectAll()
        .from("actinst")
        .where(ActivityTable.actdefId).equalTo(activityDefinitionId)
        .and(ActivityTable.done).equalTo(1)
        .and(ActivityTable.deleted).equalTo(0)
        .and(ActivityTable.userId).equalTo(userId)
        .orderBy(ActivityTable.timestamp + " DESC", ActivityTable.ord + " DESC")
        .limit(1)
        .build()

    /**
     * Not deleted activities of the user on the given plan day of the plan instance, planned after
     * the end of [fromDay]. The builder is returned unbuilt so callers can narrow or limit it.
     */
    fun getFuturePlanDaysQueryBuilder(
        planDayIndex: Int,
        userId: Int,
        planInstanceLocalId: Long,
        planInstanceRemoteId: Long,
        fromDay: Timestamp
    ): SqlQueryBuilder = SqlQueryBuilder().selectAll()
        .from(ActivityTable.tableName)
        .where(ActivityTable.timestamp).greaterThan(fromDay.endOfDay().timeInMillis)
        .and(ActivityTable.deleted).equalTo(0)
        .and(ActivityTable.userId).equalTo(userId)
        .and(ActivityTable.dayId).equalTo(planDayIndex)
        .and(ActivityTable.getPlanInstanceCondition(planInstanceLocalId, planInstanceRemoteId))

    fun queryActivities(query: SqlQueryBuilder.SqlQuery): Single<List<Activity>> {
        return CursorQueryRunner.runQuery(query).map(MapCursorToEntitiesFunction(activityMapper))
    }

    /**
     * Maps a cursor that selects the max order to the next order.
     *
     * example:
     * [ [Order] = 5 ]
     */
    inner class GetNextActivityOrder : Func1<Cursor, Int> {
        /**
         * Each call consumes and closes the cursor it receives.
         */
        override fun call(cursor: Cursor): Int {
            return getNextOrderFromCursor(cursor)
        }
    }
}
