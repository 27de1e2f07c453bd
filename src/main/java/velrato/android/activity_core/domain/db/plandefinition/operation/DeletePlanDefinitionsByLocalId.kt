/*
 * Deletes a plan row by its local _id, together with that plan's activity instances that have no
 * timestamp; activity rows with a timestamp are left in place.
 */
package velrato.android.activity_core.domain.db.plandefinition.operation

import velrato.android.activity_core.domain.db.activity.ActivityTable
import velrato.android.activity_core.domain.model.plandefinition.PlanDefinition
import velrato.android.common.data.db.operation.AsyncDatabaseListTransaction

class DeletePlanDefinitionsByLocalId(planDefinitions: List<PlanDefinition>) : AsyncDatabaseListTransaction<PlanDefinition>(planDefinitions) {
    override fun runStatement(definition: PlanDefinition): Int {
        // A definition without a localId throws here, before anything is deleted.
        val localId = definition.localId!!.toLong()
        // First delete the parent entity
        var rowCount = database.delete("plan", entityIdWhereClause("_id", localId), longArgs(localId))

        // Then delete its activity instances that have no timestamp
        database.delete("actinst", entityIdWhereClause(ActivityTable.planDefinitionLocalId, definition.localId!!) + " AND " + ActivityTable.timestamp + " IS NULL", longArgs(definition.localId!!))
        // Only the plan rows removed are counted; the activity deletions do not change the result.
        return rowCount
    }
}
