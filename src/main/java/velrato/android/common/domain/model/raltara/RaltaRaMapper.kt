package velrato.android.common.domain.model.raltara

import android.content.ContentValues
import android.database.Cursor
import android.text.TextUtils

import velrato.android.common.data.Mapper
import velrato.android.common.data.api.jsonModel.JsonModel
import velrato.android.common.data.db.CursorHelper
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.api.raltara.jsonmodel.RaltaRaJsonModel
import velrato.android.common.domain.api.raltara.requestbody.RaltaRaJsonRequestBody

import java.util.UUID

import javax.inject.Inject

/**
 * Responsible for mapping foodInstances to and from ContentValues, cursors and RaltaRaJsonModels.
 */
class RaltaRaMapper @Inject internal constructor() : Mapper() , Mapper.JsonModelMapper<RaltaRaJsonModel, RaltaRa>, Mapper.JsonRequestBodyMapper<RaltaRaJsonRequestBody, RaltaRa>
        , Mapper.ContentValuesMapper<RaltaRa>, Mapper.CursorMapper<RaltaRa> {

    override fun toEntities(jsonModels: List<RaltaRaJsonModel>): List<RaltaRa> {
        return jsonModels.map { raltaRaJsonModel ->
            fromRaltaRaJsonModel(raltaRaJsonModel)
        }
    }

    /**
     * Column "date" and "timestamp_edit" hold seconds, matching what toContentValues writes.
     */
    override fun fromCursor(cursor: Cursor): RaltaRa {
        val raltaRa = RaltaRa(
                CursorHelper.getLong(cursor, "_id"),
                CursorHelper.getLong(cursor, "inst_id"),
                CursorHelper.getString(cursor, "food_id"),
                CursorHelper.getLong(cursor, "local_food_id"),
                Timestamp.fromSeconds(CursorHelper.getLong(cursor, "date")),
                Timestamp.fromSeconds(CursorHelper.getLong(cursor, "timestamp_edit")),
                CursorHelper.getInt(cursor, "portion_id"),
                CursorHelper.getInt(cursor, "local_portion_id").toLong(),
                CursorHelper.getDouble(cursor, "amount"),
                CursorHelper.getBoolean(cursor, "eaten"),
                CursorHelper.getLong(cursor, "eattime"),
                CursorHelper.getDouble(cursor, "weight"),
                CursorHelper.getBoolean(cursor, "deleted"),
                CursorHelper.getBoolean(cursor, "dirty"),
                CursorHelper.getString(cursor, "client_id"))

        return raltaRa
    }

    override fun toEntity(jsonModel: RaltaRaJsonModel): RaltaRa {
        return fromRaltaRaJsonModel(jsonModel)
    }

    /**
     * Local ids come back as 0 and dirty as false, since a server copy has no local row and
     * nothing unsent; eaten and deleted arrive as 1 or other ints, and only 1 counts as true.
     */
    fun fromRaltaRaJsonModel(jsonModel: RaltaRaJsonModel): RaltaRa {
        return RaltaRa(0,
                jsonModel.instanceId.toLong(),
                jsonModel.foodId,
                0,
                Timestamp.fromSeconds(jsonModel.date.toLong()),
                Timestamp.fromSeconds(jsonModel.timestampEdit.toLong()),
                jsonModel.portionId,
                0,
                jsonModel.amount,
                jsonModel.eaten == 1,
                jsonModel.eatTime.toLong(),
                jsonModel.weight,
                jsonModel.deleted == 1,
                false,
                jsonModel.clientId)
    }

    /**
     * Optional columns are left out rather than written as zero or null, so an update keeps
     * whatever the row already holds for them.
     */
    fun toJsonRequestBody(raltaRa: RaltaRa): RaltaRaJsonRequestBody = RaltaRaJsonRequestBody(raltaRa)

    override fun toContentValues(raltaRa: RaltaRa): ContentValues {
        val contentValues = ContentValues()

        val localId = raltaRa.localId
        val foodDefinitionRemoteId = raltaRa.foodDefinitionRemoteId
        val foodDefinitionLocalId = raltaRa.foodDefinitionLocalId

        // Zero means no local row yet; leaving "_id" out lets the database assign one on insert.
        if (localId != 0L) {
            contentValues.put("_id", localId)
        }

        if (foodDefinitionRemoteId != null) {
            contentValues.put("food_id", foodDefinitionRemoteId)
        }

        if (foodDefinitionLocalId != 0L) {
            contentValues.put("local_food_id", foodDefinitionLocalId)
        }

        // Only positive remote ids are written, so an instance never sent to the server keeps its
        // stored "inst_id".
        if (raltaRa.remoteId > 0) {
            contentValues.put("inst_id", raltaRa.remoteId)
        }
        contentValues.put("portion_id", raltaRa.remotePortionId)
        contentValues.put("local_portion_id", raltaRa.localPortionId)
        contentValues.put("weight", raltaRa._weight)
        contentValues.put("amount", raltaRa.amount)

        contentValues.put("dirty", if (raltaRa.isDirty) 1 else 0)
        contentValues.put("eaten", raltaRa._eaten)
        contentValues.put("eattime", raltaRa.eatTime)
        contentValues.put("deleted", if (raltaRa.isDeleted) 1 else 0)
        // Both timestamps go in as seconds, the unit fromCursor reads back.
        contentValues.put("date", raltaRa._date.timeInSeconds)
        contentValues.put("timestamp_edit", raltaRa.timestampEdit.timeInSeconds)
        // A missing or empty client id gets a fresh random UUID on every call, so the same unsaved
        // instance mapped twice yields two different ids.
        contentValues.put("client_id", if (TextUtils.isEmpty(raltaRa.clientId)) UUID.randomUUID().toString() else raltaRa.clientId)

        return contentValues
    }
}
