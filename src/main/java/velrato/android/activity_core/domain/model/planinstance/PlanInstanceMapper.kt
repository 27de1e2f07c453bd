/*
 * Converts plan instances between database cursor rows, ContentValues for writes, and JSON models
 * from the API. Database columns hold times in millis and booleans as 1 or 0, while JSON times are
 * read as seconds. Instances built from JSON have no local ids and are checked with isValid.
 * toEntities logs and drops the ones that fail instead of throwing.
 */
package velrato.android.activity_core.domain.model.planinstance

import android.content.ContentValues
import android.database.Cursor
import velrato.android.activity_core.domain.api.planinstance.jsonmodel.PlanInstanceJsonModel
import velrato.android.activity_core.domain.api.planinstance.requestbody.PlanInstanceJsonRequestBody
import velrato.android.common.data.Mapper
import velrato.android.common.data.api.jsonModel.InvalidJsonModelException
import velrato.android.common.data.api.jsonModel.JsonModel
import velrato.android.common.data.db.CursorHelper
import velrato.android.common.data.unit.Timestamp
import velrato.android.logging.Logger
import javax.inject.Inject

class PlanInstanceMapper @Inject constructor() : Mapper.JsonRequestBodyMapper<PlanInstanceJsonRequestBody, PlanInstance>, Mapper.ContentValuesMapper<PlanInstance>, Mapper.CursorMapper<PlanInstance>, Mapper.JsonModelMapper<PlanInstanceJsonModel, PlanInstance> {

    /**
     * Reads the row's local id from _id and its remote id from plan_inst_id; the remote id and
     * both plan definition ids may be null.
     */
    override fun fromCursor(cursor: Cursor): PlanInstance {
        return PlanInstance(
            localId = CursorHelper.getLong(cursor, "_id"),
            remoteId = CursorHelper.getLongOrNull(cursor, "plan_inst_id"),
            localPlanDefinitionId = CursorHelper.getLongOrNull(cursor, "local_plan_definition_id"),
            remotePlanDefinitionId = CursorHelper.getLongOrNull(cursor, "remote_plan_definition_id"),
            startDate = Timestamp.Factory.fromMillis(CursorHelper.getLong(cursor, "start_date")),
            endDate = Timestamp.Factory.fromMillis(CursorHelper.getLong(cursor, "end_date")),
            userId = CursorHelper.getLong(cursor, "user_id"),
            deleted = CursorHelper.getBoolean(cursor, "deleted"),
            dirty = CursorHelper.getBoolean(cursor, "dirty")
        )
    }

    @Throws(InvalidJsonModelException::class)
    override fun toEntity(jsonModel: PlanInstanceJsonModel): PlanInstance {
        return fromJsonModel(jsonModel)
    }

    /**
     * Local ids are left null and dirty is false. Throws InvalidJsonModelException, carrying the
     * remote id, when isValid fails, for example when user_id is 0.
     */
    @Throws(InvalidJsonModelException::class)
    fun fromJsonModel(jsonModel: PlanInstanceJsonModel): PlanInstance {
        val startDate = Timestamp.Factory.fromSeconds(jsonModel.start_date)
        val endDate = Timestamp.Factory.fromSeconds(jsonModel.end_date)

        val planInstance = PlanInstance(
            localId = null,
            remoteId = jsonModel.plan_instance_id,
            localPlanDefinitionId = null,
            remotePlanDefinitionId = jsonModel.plan_id,
            startDate = startDate,
            endDate = endDate,
            userId = jsonModel.user_id,
            deleted = jsonModel.deleted,
            dirty = false
        )

        if (!planInstance.isValid()) {
            throw InvalidJsonModelException(Exception("Invalid Plan Instance : ${jsonModel.plan_instance_id}"))
        }
        return planInstance
    }

    /**
     * Writes every column except _id, so the database row id is never set from localId; times go
     * in as millis.
     */
    override fun toContentValues(planInstance: PlanInstance): ContentValues {
        val contentValues = ContentValues()
        contentValues.put("plan_inst_id", planInstance.remoteId)
        contentValues.put(
            "local_plan_definition_id",
            planInstance.localPlanDefinitionId
        )
        contentValues.put(
            "remote_plan_definition_id",
            planInstance.remotePlanDefinitionId
        )
        contentValues.put("start_date", planInstance.startDate.timeInMillis)
        contentValues.put("end_date", planInstance.endDate.timeInMillis)
        contentValues.put("user_id", planInstance.userId)
        // Booleans are stored as 1 or 0, matching how fromCursor reads deleted and dirty back.
        contentValues.put("deleted", if (planInstance.deleted) 1 else 0)
        contentValues.put("dirty", if (planInstance.dirty) 1 else 0)
        return contentValues
    }

    /**
     * Keeps the input order; an invalid model is logged and skipped, so three models where one has
     * a bad user id give a list of two.
     */
    override fun toEntities(jsonModels: List<PlanInstanceJsonModel>): List<PlanInstance> {
        val planInstances = ArrayList<PlanInstance>(jsonModels.size)
        jsonModels.forEach { jsonModel ->
            try {
                // The try expression yields the instance or null, and only non-null results are
                // added.
                fromJsonModel(jsonModel)
            } catch (error: InvalidJsonModelException) {
                Logger.recordThrowable(error)
                null
            }?.also { planInstances.add(it) }
        }
        return planInstances
    }
}
