/*
 * Deletes a plan row by its remote planid, together with the activity instances linked to that
 * planid that have no timestamp; activity rows with a timestamp are kept.
 */
package velrato.android.activity_core.domain.db.plandefinition.operation

import velrato.android.activity_core.domain.db.activity.ActivityTable
import velrato.android.activity_core.domain.model.plandefinition.PlanDefinition
import velrato.android.common.data.db.operation.AsyncDatabaseListTransaction

class DeletePlanDefinitionsByRemoteId(planDefinitions: List<PlanDefinition>) : AsyncDatabaseListTransaction<PlanDefinition>(planDefinitions) {
    override fun runStatement(definition: PlanDefinition): Int {
        // A definition without a remoteId throws here, before anything is deleted.
        val remoteId = definition.remoteId!!.toLong()
        // First delete the parent entity
        var rowCount = database.delete("plan", entityIdWhereClause("planid", remoteId), longArgs(remoteId))

        // Then delete its activity instances that have no timestamp
        database.delete("actinst", entityIdWhereClause(ActivityTable.planId, definition.remoteId!!) + " AND " + ActivityTable.timestamp + " IS NULL", longArgs(definition.remoteId!!))
        // Only the plan rows removed are counted; the activity deletions do not change the result.
        return rowCount
    }
}
