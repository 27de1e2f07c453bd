/*
 * Converts club events between three forms: JSON API models, database cursor rows, and
 * ContentValues for writing rows. JSON input always goes through fromJsonModel, which both
 * toEntity and toEntities use. toContentValues and fromCursor use the same column names, so a
 * written row can be read back. Time units differ by source: JSON start and end are read as
 * seconds, the JSON edit timestamp as milliseconds, and cursor columns as milliseconds.
 */
package velrato.android.virtuagym.domain.model.clubevent

import android.content.ContentValues
import android.database.Cursor

import app.activity.callbacks.TimestampValues

import velrato.android.common.data.Mapper
import velrato.android.common.data.api.jsonModel.JsonModel
import velrato.android.common.data.db.CursorHelper
import velrato.android.common.data.unit.Timestamp
import velrato.android.virtuagym.domain.api.clubevent.jsonmodel.ClubEventJsonModel

import javax.inject.Inject

class ClubEventMapper @Inject constructor() : Mapper(), Mapper.JsonModelMapper<ClubEventJsonModel, ClubEvent>, Mapper.ContentValuesMapper<ClubEvent>, Mapper.CursorMapper<ClubEvent> {

    /**
     * Maps each model in its input order; an empty list gives an empty list.
     */
    override fun toEntities(jsonModels: List<ClubEventJsonModel>): List<ClubEvent> = jsonModels
            .asSequence()
            .toList()
            .map { fromJsonModel(it) }

    override fun fromCursor(cursor: Cursor): ClubEvent {
        // The !! throws if the event_id column holds null.
        val eventId = CursorHelper.getString(cursor, "event_id")!!
        val clubId = CursorHelper.getLong(cursor, "club_id")
        val userId = CursorHelper.getLong(cursor, "user_id")
        val activityDefinitionId =
                CursorHelper.getLong(cursor, "activity_definition_id")
        val start = Timestamp.fromMillis(CursorHelper.getLong(cursor, "start"))
        val end = Timestamp.fromMillis(CursorHelper.getLong(cursor, "end"))
        val deleted = CursorHelper.getBoolean(cursor, "deleted")
        val modified = Timestamp.fromMillis(CursorHelper.getLong(cursor, "modified"))

        return ClubEvent(eventId, clubId, userId, activityDefinitionId, start, end, deleted, modified)
    }

    override fun toEntity(model: ClubEventJsonModel): ClubEvent = fromJsonModel(model)

    /**
     * Only a deleted value of exactly 1 counts as deleted; 0 or any other number gives false.
     */
    fun fromJsonModel(jsonModel: ClubEventJsonModel) = ClubEvent(
            jsonModel.event_id,
            jsonModel.club_id,
            jsonModel.user_id,
            jsonModel.activity_id,
            Timestamp.fromSeconds(jsonModel.start),
            Timestamp.fromSeconds(jsonModel.end),
            jsonModel.deleted == 1,
            Timestamp.fromMillis(jsonModel.timestamp_edit)
    )

    override fun toContentValues(clubEvent: ClubEvent): ContentValues = with(ContentValues()) {
        put("event_id", clubEvent.eventId)
        put("club_id", clubEvent.clubId)
        put("user_id", clubEvent.userId)
        put("activity_definition_id", clubEvent.activityDefinitionId)
        TimestampValues.putTimestamp(clubEvent.start, this, "start")
        TimestampValues.putTimestamp(clubEvent.end, this, "end")
        // Stored as 1 or 0, the same convention the JSON deleted field uses.
        put("deleted", if (clubEvent.deleted) 1 else 0)
        TimestampValues.putTimestamp(clubEvent.modified, this, "modified")
        // Returns the filled ContentValues as the result of the with block.
        this
    }
}
