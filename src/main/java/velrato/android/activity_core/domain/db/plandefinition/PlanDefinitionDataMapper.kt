/*
 * Writes plan deletions and flag changes to the plan table, each as an operation that yields an
 * Int. delete chooses between flagging and removing a row based on remoteId. clearDirty and the
 * flag branch of delete both go through updatePlanDefinition, which matches the row whose
 * COLUMN_ID equals localId.
 */
package velrato.android.activity_core.domain.db.plandefinition

import android.content.ContentValues
import velrato.android.activity_core.domain.db.activity.ActivityDataMapper
import velrato.android.activity_core.domain.db.plandefinition.operation.DeletePlanDefinitionsByLocalId
import velrato.android.activity_core.domain.db.plandefinition.operation.UpdatePlanDefinition
import velrato.android.activity_core.domain.model.plandefinition.PlanDefinition
import velrato.android.activity_core.domain.model.plandefinition.PlanDefinitionMapper
import velrato.android.common.data.db.DataMapper
import rx.Single
import javax.inject.Inject

class PlanDefinitionDataMapper @Inject constructor() : DataMapper() {
    @Inject
    lateinit var planDefinitionMapper: PlanDefinitionMapper
    @Inject
    lateinit var activityDataMapper: ActivityDataMapper

    /**
     * Runs the delete operation directly with execute inside a coroutine, where delete wraps the
     * same operation in a Single through asSingle.
     */
    suspend fun deleteByLocalIds(planDefinitions: List<PlanDefinition>): Int {
        return DeletePlanDefinitionsByLocalId(planDefinitions).execute()
    }

    fun delete(planDefinition: PlanDefinition): Single<Int> {
        val deleteSingle: Single<Int>
        // A plan with a remoteId keeps its row and only gets deleted=1 and dirty=1, while a plan
        // without one has its row removed by local id.
        if (planDefinition.remoteId != null) {
            val values = ContentValues()
            values.put(PlanDefinitionTable.COLUMN_DELETED, 1)
            values.put(PlanDefinitionTable.COLUMN_DIRTY, 1)
            deleteSingle = updatePlanDefinition(values, planDefinition.localId)
        } else {
            deleteSingle = DeletePlanDefinitionsByLocalId(listOf(planDefinition)).asSingle()
        }
        return deleteSingle
    }

    /**
     * Sets dirty back to 0, the reverse of the flag that delete sets on plans with a remoteId.
     */
    fun clearDirty(planDefinition: PlanDefinition): Single<Int> {
        val values = ContentValues()
        values.put(PlanDefinitionTable.COLUMN_DIRTY, 0)
        return updatePlanDefinition(values, planDefinition.localId)
    }

    fun updatePlanDefinition(values: ContentValues, localId: Long?): Single<Int> {
        return UpdatePlanDefinition(values, buildWhereClause(PlanDefinitionTable.COLUMN_ID, localId), toSelectionArgs(localId)).asSingle()
    }
}
