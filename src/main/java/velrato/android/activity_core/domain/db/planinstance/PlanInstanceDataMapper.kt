package velrato.android.activity_core.domain.db.planinstance

import rx.Single
import velrato.android.common.domain.model.user.UserWeight
import velrato.android.common.data.unit.Timestamp
import velrato.android.activity_core.domain.model.plandefinition.PlanDefinition
import velrato.android.activity_core.domain.db.planinstance.operation.InsertPlanInstances
import android.content.ContentValues
import velrato.android.activity_core.domain.db.planinstance.operation.UpdatePlanInstance
import velrato.android.activity_core.domain.model.planinstance.PlanInstance
import velrato.android.common.data.db.DataMapper
import javax.inject.Inject

/**
 * This class provides methods needed to manipulate PlanInstance objects in the database.
 */
class PlanInstanceDataMapper @Inject constructor() :
    DataMapper() {

    /**
     * Used to clear the dirty flag on the PlanInstance table.
     * @param planInstance a PlanInstance
     */
    suspend fun clearDirty(planInstance: PlanInstance): Int {
        // Only the dirty column is reset, matched on the local _id; returns the updated row count,
        // so 0 means no row matched.
        val values = ContentValues()
        values.put("dirty", 0)
        return UpdatePlanInstance(values,
            buildWhereClause("_id", planInstance.localId),
            toSelectionArgs(planInstance.localId)).execute()
    }

    /**
     * Soft delete: the row stays but is flagged deleted and dirty, so it is still picked up for
     * sync. A null id goes straight into the where clause and selection args.
     */
    suspend fun markDeleted(localPlanInstanceId: Long?) {
        val planValues = ContentValues()
        planValues.put("dirty", 1)
        planValues.put("deleted", 1)
        UpdatePlanInstance(planValues,
            buildWhereClause("_id", localPlanInstanceId),
            toSelectionArgs(localPlanInstanceId)).execute()
    }

    /**
     * Stores a new plan instance of [planDefinition] for the user from [startDate] to [endDate],
     * dirty so that it is sent; emits its local id.
     */
    fun insert(planDefinition: PlanDefinition, startDate: Timestamp, endDate: Timestamp, userWeight: UserWeight): Single<Long> {
        val planInstance = PlanInstance(
            localId = null,
            remoteId = null,
            localPlanDefinitionId = planDefinition.localId,
            remotePlanDefinitionId = planDefinition.remoteId,
            startDate = startDate,
            endDate = endDate,
            userId = userWeight.userId,
            deleted = false,
            dirty = true
        )
        return InsertPlanInstances(listOf(planInstance)).asSingle().map { planInstance.localId!! }
    }
}
