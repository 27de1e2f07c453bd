/*
 * Converts heart rate sessions between database rows and ContentValues, storing all readings as
 * one JSON string in the heart_rate_values column through HeartRateJsonParser, and turns readings
 * into graph points. The parser is field-injected, so it must be set before fromCursor or
 * toContentValues runs.
 */
package velrato.android.activity_core.domain.model.activityheartratesession

import android.content.ContentValues
import android.database.Cursor
import android.provider.BaseColumns
import velrato.android.common.data.Mapper
import velrato.android.common.data.db.CursorHelper
import velrato.android.common.data.db.InvalidCursorException
import velrato.android.common.presentation.progress.detail.model.graph.GraphEntry
import javax.inject.Inject

class ActivityHeartRateSessionMapper @Inject constructor() : Mapper(),
    Mapper.CursorMapper<ActivityHeartRateSession>, Mapper.ContentValuesMapper<ActivityHeartRateSession> {

    @Inject
    lateinit var heartRateJsonParser: HeartRateJsonParser

    override fun fromCursor(cursor: Cursor): ActivityHeartRateSession {
        try {
            val heartRateJsonString =
                CursorHelper.getString(cursor, "heart_rate_values")
            // If the JSON cannot be parsed, the parser logs the IOException and returns an empty
            // list, so the session is still built with no readings.
            val sessions = heartRateJsonParser.parseHeartRates(heartRateJsonString)

            return ActivityHeartRateSession(
                localId = CursorHelper.getLong(cursor, BaseColumns._ID),
                activityLocalId = CursorHelper.getLong(
                    cursor,
                    "activity_local_id"
                ),
                activityRemoteId = CursorHelper.getLong(
                    cursor,
                    "activity_remote_id"
                ),
                heartRateValues = sessions,
                dirty = CursorHelper.getBoolean(cursor, "dirty")
            )
        } catch (e: IllegalArgumentException) {
            // Any IllegalArgumentException raised while reading columns is rethrown wrapped as
            // InvalidCursorException.
            throw InvalidCursorException(e)
        }
    }

    override fun toContentValues(session: ActivityHeartRateSession): ContentValues {
        val values = ContentValues()
        val json = heartRateJsonParser.serializeHeartRates(session.heartRateValues)
        // localId is not written into the values; only the activity ids, the JSON readings and
        // dirty are stored.
        values.put("activity_local_id", session.activityLocalId)
        values.put("activity_remote_id", session.activityRemoteId)
        values.put("heart_rate_values", json)
        values.put("dirty", session.dirty)
        return values
    }

    fun toGraphEntries(heartRates: List<HeartRate>): List<GraphEntry> = heartRates.map {
        // Each reading becomes one point holding its value as a Float and its timestamp, in the
        // input order.
        GraphEntry(it.value.toFloat(), it.timestamp)
    }
}
