/*
 * Converts habits between server JSON models, database cursor rows and ContentValues for writes.
 * fromCursor reads the same columns that toContentValues writes, with booleans held as 1 or 0.
 * Preferred days are held as one comma-separated string and turned back into a set by
 * parsePreferredDays.
 */
package velrato.android.features.habits.domain.db.habit

import android.content.ContentValues
import android.database.Cursor

import velrato.android.common.data.Mapper
import velrato.android.common.data.db.CursorHelper
import velrato.android.common.data.db.InvalidCursorException
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.api.habit.jsonmodel.HabitJsonModel
import velrato.android.common.domain.sync.movetolibrary.SyncableObjectMapper
import velrato.android.features.habits.domain.model.habit.Habit
import velrato.android.features.habits.domain.model.habit.HabitType

import contentvalues.putTimestamp

object HabitMapper: Mapper(), Mapper.ContentValuesMapper<Habit>, Mapper.CursorMapper<Habit>,
    SyncableObjectMapper<Habit> {

    /**
     * Habits built from JSON have no local id, have their last completed day and week set to epoch
     * 0 and are marked not dirty; timestamp_start becomes the created time.
     */
    fun fromJsonModels(jsonModels: List<HabitJsonModel>): List<Habit> {
        return jsonModels.map {
            val preferredDays = parsePreferredDays(it.preferred_days)

            Habit(
                null,
                it.guid,
                it.user_id,
                it.habit_type,
                it.enabled,
                it.daily_goal,
                preferredDays,
                Timestamp.fromMillis(0),
                Timestamp.fromMillis(0),
                Timestamp.fromMillis(it.timestamp_start),
                Timestamp.fromMillis(it.timestamp_edit),
                false,
            )
        }
    }

    override fun fromCursor(cursor: Cursor): Habit {
        // preferred_days and type must be non-null in the row, otherwise the !! throws
        // NullPointerException.
        val preferredDaysString =
            CursorHelper.getString(cursor, "preferred_days")!!
        val preferredDays = parsePreferredDays(preferredDaysString)
        val type = CursorHelper.getString(cursor, "type")!!

        // Rejects rows whose type HabitType does not recognise, although Habit still receives the
        // raw string rather than the enum.
        if(HabitType.fromTechnicalValue(type) == null) {
            throw InvalidCursorException(Exception("Unsupported habit type : $type"))
        }

        val id = CursorHelper.getLong(cursor, "_id")
        val guid = CursorHelper.getString(cursor, "remote_id")
        val userId = CursorHelper.getLong(cursor, "user_id")
        val enabled = CursorHelper.getBoolean(cursor, "enabled")
        val dailyGoal = CursorHelper.getFloat(cursor, "daily_goal")
        val timestampLatestDayCompleted =
            Timestamp.fromMillis(CursorHelper.getLong(cursor, "last_day_completed"))
        val timestampLatestWeekCompleted =
            Timestamp.fromMillis(CursorHelper.getLong(cursor, "last_week_completed"))
        val created = Timestamp.fromMillis(CursorHelper.getLong(cursor, "created"))
        val modified = Timestamp.fromMillis(CursorHelper.getLong(cursor, "modified"))
        val dirty = CursorHelper.getBoolean(cursor, "dirty")

        return Habit(
            id,
            guid,
            userId,
            type,
            enabled,
            dailyGoal,
            preferredDays,
            timestampLatestDayCompleted,
            timestampLatestWeekCompleted,
            created,
            modified,
            dirty,
        )
    }

    /**
     * Matching is exact, with no trimming or case folding. Tokens that match no Day value are
     * dropped and repeats collapse in the set, so the result can be smaller than the number of
     * tokens.
     */
    fun parsePreferredDays(preferredDays: String): Set<Habit.Day> {
        return preferredDays.split(",").mapNotNull {
            Habit.Day.values().firstOrNull { day -> day.value == it }
        }.toSet()
    }

    override fun toContentValues(habit: Habit): ContentValues {
        val values = ContentValues().apply {
            // A null localId is put as a null _id value rather than left out.
            put("_id", habit.localId)
            put("remote_id", habit.remoteId)
            put("user_id", habit.userId)
            put("type", habit.typeTechnicalValue)
            // Booleans are written as 1 or 0, the integer form that fromCursor reads back through
            // CursorHelper.getBoolean.
            put("enabled", if (habit.enabled) 1 else 0)
            put("daily_goal", habit.dailyGoal)
            put("preferred_days", habit.getPreferredDaysTechnicalString())
            putTimestamp(habit.timestampLatestDayCompleted, this, "last_day_completed")
            putTimestamp(habit.timestampLatestWeekCompleted, this, "last_week_completed")
            putTimestamp(habit.created, this, "created")
            putTimestamp(habit.modified, this, "modified")
            put("dirty", if (habit.dirty) 1 else 0)
        }

        return values
    }
}
