/*
 * Converts MedicalInfo between network JSON, database rows (read from a Cursor and written as
 * ContentValues) and outgoing request bodies. The JSON and cursor paths both build through
 * MedicalInfo's constructor, which nulls non-positive ids and zero timestamps and lets the passed
 * dirty flag override the one set by setValue. Local ids exist only on the database side, so
 * JSON-built entries start with no local id or local member id.
 */
package velrato.android.coaching.domain.model.medicalinfo

import android.content.ContentValues
import android.database.Cursor
import velrato.android.coaching.domain.api.medicalinfo.jsonmodel.MedicalInfoJsonModel
import velrato.android.coaching.domain.api.medicalinfo.requestbody.MedicalInfoRequestBody
import velrato.android.common.data.Mapper
import velrato.android.common.data.db.CursorHelper
import velrato.android.common.data.unit.Timestamp
import javax.inject.Inject

class MedicalInfoMapper @Inject constructor() : Mapper(), Mapper.JsonModelMapper<MedicalInfoJsonModel, MedicalInfo>, Mapper.ContentValuesMapper<MedicalInfo>,
        Mapper.JsonRequestBodyMapper<MedicalInfoRequestBody, MedicalInfo>, Mapper.CursorMapper<MedicalInfo> {

    override fun toContentValues(entity: MedicalInfo): ContentValues {
        val medicalInfo = entity
        val contentValues = ContentValues()
        // _id is left out when there is no local id, so an insert lets the database assign one
        // instead of writing null.
        if (medicalInfo.localId != null) {
            contentValues.put("_id", medicalInfo.localId)
        }
        contentValues.put("guid", medicalInfo.guid)
        contentValues.put("local_member_id", medicalInfo.localMemberId)
        // member_id holds the remote member id and local_member_id holds the local one, and
        // fromCursor reads them back into the same slots.
        contentValues.put("member_id", medicalInfo.remoteMemberId)
        contentValues.put("club_id", medicalInfo.clubId)
        contentValues.put("type", medicalInfo.type)
        contentValues.put("value", medicalInfo.value)
        contentValues.put("timestamp_created", medicalInfo.timestampCreated?.timeInMillis)
        contentValues.put("timestamp_edit", medicalInfo.timestampEdit?.timeInMillis)
        contentValues.put("timestamp_end_date", medicalInfo.timestampEndDate?.timeInMillis)
        contentValues.put("deleted", medicalInfo.deleted)
        contentValues.put("dirty", medicalInfo.dirty)
        return contentValues
    }

    override fun toEntities(jsonModelListObjects: List<MedicalInfoJsonModel>): List<MedicalInfo> {
        return jsonModelListObjects.map { mapJsonModel(it) }
    }

    override fun fromCursor(cursor: Cursor): MedicalInfo {
        val localId = CursorHelper.getLong(cursor, "_id")
        val guid = CursorHelper.getString(cursor, "guid")
        val memberId = CursorHelper.getLong(cursor, "local_member_id")
        // type and value are required, so a NULL in either column makes !! throw
        // NullPointerException.
        val type = CursorHelper.getString(cursor, "type")!!
        val clubId = CursorHelper.getLong(cursor, "club_id")
        val value = CursorHelper.getString(cursor, "value")!!
        // Database timestamps are read as milliseconds, matching the timeInMillis values that
        // toContentValues writes.
        val timestampCreated = Timestamp.Factory.fromMillis(CursorHelper.getLong(cursor, "timestamp_created"))
        val timestampEdit = Timestamp.Factory.fromMillis(CursorHelper.getLong(cursor, "timestamp_edit"))
        val timestampEndDate = Timestamp.Factory.fromMillis(CursorHelper.getLong(cursor, "timestamp_end_date"))
        val deleted = CursorHelper.getBoolean(cursor, "deleted")
        val dirty = CursorHelper.getBoolean(cursor, "dirty")
        val remoteId = CursorHelper.getLong(cursor, "member_id")
        return MedicalInfo(localId, guid, memberId, remoteId, clubId, type, value, timestampCreated, timestampEdit, timestampEndDate, deleted, dirty)
    }

    override fun toEntity(jsonModelObject: MedicalInfoJsonModel): MedicalInfo {
        return mapJsonModel(jsonModelObject)
    }

    fun mapJsonModel(jsonModel: MedicalInfoJsonModel): MedicalInfo {
        return MedicalInfo(
                null,
                jsonModel.guid,
                null,
                jsonModel.member_id,
                jsonModel.club_id,
                jsonModel.type,
                jsonModel.value,
                if (jsonModel.timestamp_created == null) null else Timestamp.Factory.fromMillis(jsonModel.timestamp_created!!.toLong()),
                null, // The json model's edit timestamp is not used.
                if (jsonModel.timestamp_end_date == null) null else Timestamp.Factory.fromMillis(jsonModel.timestamp_end_date!!.toLong()),
                jsonModel.deleted,
                false // A new medical info that came through the network isn't dirty.
        )
    }

    /**
     * Callers must pass only entries whose remoteMemberId is set, because !! throws otherwise. The
     * guid, club id, end date and deleted flag are not sent.
     */
    fun toRequestBody(medicalInfo: MedicalInfo): MedicalInfoRequestBody {
        return MedicalInfoRequestBody(
                medicalInfo.remoteMemberId!!,
                medicalInfo.type,
                medicalInfo.value,
                medicalInfo.timestampCreated?.timeInMillis,
                medicalInfo.timestampEdit?.timeInMillis)
    }
}
