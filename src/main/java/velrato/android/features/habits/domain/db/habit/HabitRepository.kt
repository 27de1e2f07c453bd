/*
 * Provides the queries behind habit sync and the weekly habit view, mapping each cursor row
 * through HabitMapper. The sync overrides select dirty rows and split them by whether a remote id
 * exists. The last-sync time is kept in syncPrefs under the table name, not in the table. The
 * user-scoped queries read the injected userDetails, so injection must finish before they run.
 */
package velrato.android.features.habits.domain.db.habit

import android.provider.BaseColumns
import velrato.android.common.VelratoAppBase
import velrato.android.common.data.db.CursorHelper
import velrato.android.common.data.db.SqlQueryBuilder
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.sync.movetolibrary.SyncableObjectRepository
import velrato.android.common.extensions.executeQuery
import velrato.android.common.extensions.mapCursorWith
import velrato.android.features.habits.domain.model.habit.Habit
import velrato.android.features.habits.domain.model.habit.HabitType
import javax.inject.Inject

class HabitRepository @Inject constructor() : SyncableObjectRepository<Habit>() {

    @Inject
    lateinit var userDetails: UserDetails

    /**
     * Returns dirty rows with no remote id, which are never-uploaded habits, for every user.
     */
    override suspend fun getUnsynced(): List<Habit> {
        val query = SqlQueryBuilder()
            .from(HabitTable.TABLE_NAME)
            .where(HabitTable.COLUMN_REMOTE_ID).isNull().and(HabitTable.COLUMN_DIRTY).equalTo(1)
            .build()

        return executeQuery(query).mapCursorWith(HabitMapper)
    }

    /**
     * Returns dirty rows that already have a remote id, which are local edits to uploaded habits.
     */
    override suspend fun getUpdated(): List<Habit> {
        val query = SqlQueryBuilder()
            .from(HabitTable.TABLE_NAME)
            .where(HabitTable.COLUMN_REMOTE_ID).isNotNull().and(HabitTable.COLUMN_DIRTY).equalTo(1)
            .build()

        return executeQuery(query).mapCursorWith(HabitMapper)
    }

    override fun getLastSyncTimestamp(syncId: Long?): Long {
        return VelratoAppBase.syncPrefs.getLastSyncTime(HabitTable.TABLE_NAME)
    }

    /**
     * Stores modified as the habit table's sync time, so a later getLastSyncTimestamp returns it.
     */
    override fun deleteBefore(modified: Long, syncId: Long?) {
        VelratoAppBase.syncPrefs.putLong(HabitTable.TABLE_NAME, modified)
    }

    /**
     * Returns the most recent habit of the given type created by the week's end. The query sorts
     * newest first and takes the head. For example, with rows created in weeks 1 and 3, week 2
     * yields the week-1 row.
     */
    suspend fun findByTypeInWeek(week: Timestamp, type: HabitType): Habit? {
        val query = SqlQueryBuilder()
            .from(HabitTable.TABLE_NAME)
            .where(HabitTable.COLUMN_USER_ID).equalTo(userDetails.userId)
            .and(HabitTable.COLUMN_CREATED).lessThanOrEqual(week.endOfWeek().timeInMillis)
            .and(HabitTable.COLUMN_TYPE).equalTo(type.technicalValue)
            .orderBy("${HabitTable.COLUMN_CREATED} DESC")
            .build()

        return executeQuery(query).mapCursorWith(HabitMapper).firstOrNull()
    }

    /**
     * Returns at most one habit per type, in HabitType order. Types with no match are skipped, and
     * each type costs one query.
     */
    suspend fun findForWeek(week: Timestamp) = mutableListOf<Habit>().apply {
        HabitType.values().forEach { type ->
            findByTypeInWeek(week, type)?.let {
                add(it)
            }
        }
    }

    suspend fun getHasHabitsHistory(): Boolean {
        val query = SqlQueryBuilder()
            .selectCountDistinct(BaseColumns._ID)
            .from(HabitTable.TABLE_NAME)
            .where(HabitTable.COLUMN_USER_ID).equalTo(userDetails.userId)
            .build()

        val c = executeQuery(query)
        c.moveToFirst()
        // Reads the count column produced by selectCountDistinct. The cursor is moved to its
        // single row before the read.
        val n = CursorHelper.getInt(c, "count")
        c.close()
        return n > 0
    }

}
