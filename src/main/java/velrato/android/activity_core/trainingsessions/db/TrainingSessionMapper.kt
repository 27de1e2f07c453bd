/*
 * Converts training sessions between the API JSON model, database cursor rows, ContentValues for
 * writes and the PUT request body. Perform dates travel as yyyy-MM-dd strings in every direction
 * and timestamps as epoch milliseconds. Reading from JSON builds activity link rows from remote
 * ids, while reading from a cursor leaves activities null. Absent deleted or completed timestamps
 * are written as null to the database but as 0 to the API, and a stored 0 reads back as null.
 */
package velrato.android.activity_core.trainingsessions.db

import android.content.ContentValues
import android.database.Cursor

import velrato.android.activity_core.trainingsessions.model.TrainingSession
import velrato.android.activity_core.trainingsessions.model.TrainingSessionActivity
import velrato.android.common.data.Mapper
import velrato.android.common.data.db.CursorHelper
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.api.trainingsession.jsonmodel.TrainingSessionJsonModel
import velrato.android.common.domain.api.trainingsession.requestbody.TrainingSessionPutRequestBody
import velrato.android.common.domain.sync.movetolibrary.SyncableObjectMapper

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date

object TrainingSessionMapper : Mapper(), Mapper.ContentValuesMapper<TrainingSession>, Mapper.CursorMapper<TrainingSession>,
    SyncableObjectMapper<TrainingSession> {

    /**
     * Maps each JSON model, in order, to one session with dirty set to false; an empty input gives
     * an empty list.
     */
    public fun fromJsonModels(jsonModels: List<TrainingSessionJsonModel>): List<TrainingSession> {
        val trainingSessions = ArrayList<TrainingSession>()
        jsonModels.forEach { jsonModel ->
            val performDate = SimpleDateFormat("yyyy-MM-dd").parse(jsonModel.perform_date)!!
            val deletedTimestamp =
                jsonModel.timestamp_deleted?.let { Timestamp.Factory.fromMillis(it.toLong()) }
            val completedTimestamp =
                jsonModel.timestamp_completed?.let { Timestamp.Factory.fromMillis(it.toLong()) }

            val trainingSessionActivities = ArrayList<TrainingSessionActivity>()
            // Each entry in activity_instances becomes one link row keyed by the session guid; the
            // local activity id stays null here.
            jsonModel.activity_instances.forEach { activityId ->
                val trainingSessionActivity = TrainingSessionActivity(
                    guid = jsonModel.guid,
                    activityInstanceLocalId = null,
                    activityInstanceRemoteId = activityId.toLong()
                )

                trainingSessionActivities.add(trainingSessionActivity)
            }

            val session = TrainingSession(
                guid = jsonModel.guid,
                userId = jsonModel.user_id,
                performDate = performDate,
                dirty = false,
                timestampCreated = Timestamp.Factory.fromMillis(jsonModel.timestamp_created),
                timestampUpdated = Timestamp.Factory.fromMillis(jsonModel.timestamp_updated),
                timestampDeleted = deletedTimestamp,
                timestampCompleted = completedTimestamp,
                trainingSessionActivities = trainingSessionActivities,
                null
            )

            trainingSessions.add(session)
        }

        return trainingSessions
    }

    /**
     * Reads the row at the cursor's current position, looking up every column by name; a null guid
     * or perform_date throws through the !! checks.
     */
    override fun fromCursor(cursor: Cursor): TrainingSession {
        val dateString = CursorHelper.getString(cursor, "perform_date")!!
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd")
        // Parsed in the default zone, the counterpart of the format call in toContentValues, so a
        // round trip on one device keeps the same day.
        val performDate = simpleDateFormat.parse(dateString)!!
        // A 0 in either column stands for no timestamp and is turned back into null below.
        val deletedTimestamp = CursorHelper.getLong(cursor, "timestamp_deleted")
        val completedTimestamp = CursorHelper.getLong(cursor, "timestamp_completed")

        // Activities stay null because this row holds only session columns, and the perform date
        // is copied into a fresh Date.
        return TrainingSession(
            guid = CursorHelper.getString(cursor, "guid")!!,
            userId = CursorHelper.getInt(cursor, "user_id"),
            performDate = Date(performDate.time),
            dirty = CursorHelper.getBoolean(cursor, "dirty"),
            timestampCreated = Timestamp.Factory.fromMillis(
                CursorHelper.getLong(
                    cursor,
                    "timestamp_created"
                )
            ),
            timestampUpdated = Timestamp.Factory.fromMillis(
                CursorHelper.getLong(
                    cursor,
                    "timestamp_updated"
                )
            ),
            timestampDeleted = if (deletedTimestamp != 0L) Timestamp.Factory.fromMillis(
                deletedTimestamp
            ) else null,
            timestampCompleted = if (completedTimestamp != 0L) Timestamp.Factory.fromMillis(
                completedTimestamp
            ) else null,
            trainingSessionActivities = null,
            null
        )
    }

    /**
     * Writes dirty as 1 or 0 and stores absent deleted or completed timestamps as SQL null, which
     * fromCursor then reads as 0 and maps to null.
     */
    override fun toContentValues(entity: TrainingSession): ContentValues {
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd")
        val performDate = simpleDateFormat.format(entity.performDate)

        val contentValues = ContentValues()
        contentValues.put("guid", entity.guid)
        contentValues.put("user_id", entity.userId)
        contentValues.put("perform_date", performDate)
        contentValues.put("dirty", if (entity.dirty) 1 else 0)
        contentValues.put("timestamp_created", entity.timestampCreated.timeInMillis)
        contentValues.put("timestamp_updated", entity.timestampUpdated.timeInMillis)
        contentValues.put("timestamp_deleted", entity.timestampDeleted?.timeInMillis)
        contentValues.put("timestamp_completed", entity.timestampCompleted?.timeInMillis)

        return contentValues
    }

    /**
     * Only activities that have a remote id are sent; those without one are skipped, and a null
     * activity list also yields an empty id list.
     */
    fun toPutRequestBody(session: TrainingSession): TrainingSessionPutRequestBody {
        val activityIds = ArrayList<Long>()
        session.trainingSessionActivities?.forEach { activity ->
            activity.activityInstanceRemoteId?.let {
                activityIds.add(it.toLong())
            }
        }

        return TrainingSessionPutRequestBody(
            guid = session.guid,
            perform_date = SimpleDateFormat("yyyy-MM-dd").format(session.performDate),
            timestamp_created = session.timestampCreated.timeInMillis,
            timestamp_updated = session.timestampUpdated.timeInMillis,
            timestamp_completed = session.timestampCompleted?.timeInMillis ?: 0,
            timestamp_deleted = session.timestampDeleted?.timeInMillis ?: 0,
            activity_instances = activityIds
        )
    }
}
