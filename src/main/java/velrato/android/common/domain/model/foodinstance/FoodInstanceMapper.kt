/*
 * Converts FoodInstance between three forms: server JSON models, rows read from a Cursor, and
 * ContentValues written back to the table, plus a request body that wraps the entity for upload.
 * Dates travel as seconds in both JSON and database and are rebuilt as Timestamp. Local ids and
 * the dirty flag live only on the device side: entities built from JSON get 0 local ids and are
 * clean, and toContentValues leaves zero local ids and a null remote food id out of the row.
 */
package velrato.android.common.domain.model.foodinstance

import android.content.ContentValues
import android.database.Cursor
import android.text.TextUtils

import velrato.android.common.data.Mapper
import velrato.android.common.data.api.jsonModel.JsonModel
import velrato.android.common.data.db.CursorHelper
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.api.foodinstance.jsonmodel.FoodInstanceJsonModel
import velrato.android.common.domain.api.foodinstance.requestbody.FoodInstanceJsonRequestBody

import java.util.UUID

import javax.inject.Inject

/**
 * Responsible for mapping foodInstances to and from ContentValues, cursors and FoodInstanceJsonModels.
 */
class FoodInstanceMapper @Inject internal constructor() : Mapper() , Mapper.JsonModelMapper<FoodInstanceJsonModel, FoodInstance>, Mapper.JsonRequestBodyMapper<FoodInstanceJsonRequestBody, FoodInstance>
        , Mapper.ContentValuesMapper<FoodInstance>, Mapper.CursorMapper<FoodInstance> {

    /**
     * Maps each model in order through fromFoodInstanceJsonModel; an empty list gives an empty
     * list.
     */
    override fun toEntities(jsonModels: List<FoodInstanceJsonModel>): List<FoodInstance> {
        return jsonModels.map { foodInstanceJsonModel ->
            fromFoodInstanceJsonModel(foodInstanceJsonModel)
        }
    }

    /**
     * Reads all fifteen fields by column name from the cursor's current row, so the caller must
     * position the cursor first.
     */
    override fun fromCursor(cursor: Cursor): FoodInstance {
        val foodInstance = FoodInstance(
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

        return foodInstance
    }

    /**
     * Same result as fromFoodInstanceJsonModel, reached through the JsonModelMapper interface.
     */
    override fun toEntity(jsonModel: FoodInstanceJsonModel): FoodInstance {
        return fromFoodInstanceJsonModel(jsonModel)
    }

    /**
     * The server model has no local ids, so localId, local food id and local portion id are 0 and
     * dirty is false. The eaten and deleted flags arrive as ints, and only 1 counts as true, so 2
     * gives false.
     */
    fun fromFoodInstanceJsonModel(jsonModel: FoodInstanceJsonModel): FoodInstance {
        return FoodInstance(0,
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
     * Wraps the entity as it stands; no field is converted here.
     */
    fun toJsonRequestBody(foodInstance: FoodInstance): FoodInstanceJsonRequestBody = FoodInstanceJsonRequestBody(foodInstance)

    override fun toContentValues(foodInstance: FoodInstance): ContentValues {
        val contentValues = ContentValues()

        val localId = foodInstance.localId
        val foodDefinitionRemoteId = foodInstance.foodDefinitionRemoteId
        val foodDefinitionLocalId = foodInstance.foodDefinitionLocalId

        // A local id of 0 is what fromFoodInstanceJsonModel gives entities from the server, so
        // such rows get no _id value here.
        if (localId != 0L) {
            contentValues.put("_id", localId)
        }

        // A null remote food id leaves food_id out of the row rather than writing an empty value.
        if (foodDefinitionRemoteId != null) {
            contentValues.put("food_id", foodDefinitionRemoteId)
        }

        if (foodDefinitionLocalId != 0L) {
            contentValues.put("local_food_id", foodDefinitionLocalId)
        }

        // Only positive remote ids are written; 0 or a negative id leaves inst_id out.
        if (foodInstance.remoteId > 0) {
            contentValues.put("inst_id", foodInstance.remoteId)
        }
        // The remaining columns are always written, even when their value is 0.
        contentValues.put("portion_id", foodInstance.remotePortionId)
        contentValues.put("local_portion_id", foodInstance.localPortionId)
        contentValues.put("weight", foodInstance._weight)
        contentValues.put("amount", foodInstance.amount)

        // Booleans are stored as 1 or 0, while eaten takes the raw _eaten value.
        contentValues.put("dirty", if (foodInstance.isDirty) 1 else 0)
        contentValues.put("eaten", foodInstance._eaten)
        contentValues.put("eattime", foodInstance.eatTime)
        contentValues.put("deleted", if (foodInstance.isDeleted) 1 else 0)
        // Both timestamps are stored in seconds, which matches fromCursor reading them back
        // through Timestamp.fromSeconds.
        contentValues.put("date", foodInstance._date.timeInSeconds)
        contentValues.put("timestamp_edit", foodInstance.timestampEdit.timeInSeconds)
        // A null or empty client id gets a fresh random UUID, so two calls on such an entity yield
        // different values; the entity itself is not changed.
        contentValues.put("client_id", if (TextUtils.isEmpty(foodInstance.clientId)) UUID.randomUUID().toString() else foodInstance.clientId)

        return contentValues
    }
}
