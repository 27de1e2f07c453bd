/*
 * Converts member notes between three forms: server JSON models, local database rows
 * (ContentValues going in, Cursor coming out) and the request body sent to the server. Notes built
 * from JSON get no local ids, the primary club id from preferences, a modified time of zero
 * seconds and isDirty set to false. Database round trips carry every column, including dirty.
 * toEntities and toEntity both go through fromJsonModel.
 */
package velrato.android.coaching.domain.model.note

import android.content.ContentValues
import android.database.Cursor
import app.activity.callbacks.TimestampValues
import velrato.android.coaching.domain.api.note.jsonmodel.MemberNoteJsonModel
import velrato.android.coaching.domain.api.note.requestbody.ClubMemberNoteRequestBody
import velrato.android.common.VelratoAppBase
import velrato.android.common.data.Mapper
import velrato.android.common.data.api.jsonModel.JsonModel
import velrato.android.common.data.db.CursorHelper
import velrato.android.common.data.unit.Timestamp
import javax.inject.Inject

class MemberNoteMapper @Inject constructor() : Mapper(), Mapper.JsonModelMapper<MemberNoteJsonModel, MemberNote>, Mapper.ContentValuesMapper<MemberNote>, Mapper.CursorMapper<MemberNote>, Mapper.JsonRequestBodyMapper<ClubMemberNoteRequestBody, MemberNote> {

    override fun toContentValues(entity: MemberNote): ContentValues {
        val memberNote = entity
        val values = ContentValues()
        // _id and note_id are left out when null, so the values for a note that has no such id
        // carry nothing for those columns.
        if (memberNote.localId != null) {
            values.put("_id", memberNote.localId)
        }
        if (memberNote.remoteId != null) {
            values.put("note_id", memberNote.remoteId)
        }
        // Member ids are put even when null, so an update with these values writes null into the
        // column.
        values.put("local_member_id", memberNote.localMemberId)
        values.put("member_id", memberNote.remoteMemberId)
        values.put("club_id", memberNote.clubId)
        if (memberNote.timestamp != null) {
            TimestampValues.putTimestamp(memberNote.timestamp, values, "timestamp")
        }
        values.put("note_text", memberNote.noteText)
        values.put("note_type", memberNote.memberNoteType)
        values.put("from_user_avatar", memberNote.fromUserAvatar)
        values.put("from_user_name", memberNote.fromUserName)
        values.put("from_user_id", memberNote.fromUserId)
        // Stored under "modified", which fromCursor reads back with fromMillis.
        TimestampValues.putTimestamp(memberNote.timestampModified, values, "modified")
        values.put("deleted", memberNote.isDeleted)
        values.put("dirty", memberNote.isDirty)
        return values
    }

    /**
     * Maps each json model in order.
     */
    override fun toEntities(jsonModels: List<MemberNoteJsonModel>): List<MemberNote> {
        val memberNotes = ArrayList<MemberNote>()
        for (model in jsonModels) {
            val memberNote = fromJsonModel(model)
            memberNotes.add(memberNote)
        }
        return memberNotes
    }

    override fun toEntity(jsonModel: MemberNoteJsonModel): MemberNote {
        return fromJsonModel(jsonModel)
    }

    /**
     * JSON timestamps are read as seconds, and the club id comes from the primary club in
     * preferences, not from the JSON.
     */
    fun fromJsonModel(jsonModel: MemberNoteJsonModel): MemberNote {
        val timestamp = Timestamp.Factory.fromSeconds(jsonModel.timestamp)
        val clubId = VelratoAppBase.prefs.getPrimaryClubId()
        // Ids from JSON still pass through sanitizeId in the constructor, so a note_id of 0
        // becomes a null remoteId.
        return MemberNote(null, jsonModel.note_id, null, jsonModel.member_id, clubId, timestamp,
                jsonModel.note_text, jsonModel.note_type, jsonModel.from_user_avatar,
                jsonModel.from_user_name, jsonModel.from_user_id, Timestamp.Factory.fromSeconds(0), jsonModel.deleted, false)
    }

    /**
     * Only remote ids are sent. The timestamp goes out as timeInMillis and isDeleted goes out as 1
     * or 0.
     */
    fun toRequestBody(memberNote: MemberNote): ClubMemberNoteRequestBody {
        return ClubMemberNoteRequestBody(
                memberNote.remoteId,
                memberNote.remoteMemberId,
                memberNote.noteText,
                memberNote.memberNoteType,
                memberNote.timestamp.timeInMillis,
                if (memberNote.isDeleted) 1 else 0
        )
    }

    /**
     * Reads back the columns that toContentValues writes, taking both timestamps as milliseconds.
     * Ids go through sanitizeId again in the constructor.
     */
    override fun fromCursor(cursor: Cursor): MemberNote {
        val timestamp = Timestamp.Factory.fromMillis(CursorHelper.getLong(cursor, "timestamp"))
        val timestampModified = Timestamp.Factory.fromMillis(CursorHelper.getLong(cursor, "modified"))
        val localId = CursorHelper.getLong(cursor, "_id")
        val remoteId = CursorHelper.getLong(cursor, "note_id")
        val localMemberId = CursorHelper.getLong(cursor, "local_member_id")
        val remoteMemberId = CursorHelper.getLong(cursor, "member_id")
        val clubId = CursorHelper.getLong(cursor, "club_id")
        // note_text, note_type and from_user_name must be non-null in the row, because the !!
        // throws NullPointerException on a null value.
        val noteText = CursorHelper.getString(cursor, "note_text")!!
        val noteType = CursorHelper.getString(cursor, "note_type")!!
        val fromUserAvatar = CursorHelper.getString(cursor, "from_user_avatar")
        val fromUserName = CursorHelper.getString(cursor, "from_user_name")!!
        val fromUserId = CursorHelper.getLong(cursor, "from_user_id")
        val isDeleted = CursorHelper.getBoolean(cursor, "deleted")
        val isDirty = CursorHelper.getBoolean(cursor, "dirty")
        return MemberNote(localId, remoteId, localMemberId, remoteMemberId, clubId, timestamp,
                noteText, noteType, fromUserAvatar, fromUserName, fromUserId, timestampModified, isDeleted, isDirty)
    }
}
