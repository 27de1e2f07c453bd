/*
 * Deletes each given plan instance by matching its remoteId against the plan_inst_id column and
 * returns that delete's Int; an item whose remoteId is null throws at the !! instead of being
 * skipped.
 */
package velrato.android.activity_core.domain.db.planinstance.operation

import velrato.android.activity_core.domain.model.planinstance.PlanInstance
import velrato.android.common.data.db.operation.AsyncDatabaseListTransaction

class DeletePlanInstancesByRemoteId(list: List<PlanInstance>) : AsyncDatabaseListTransaction<PlanInstance>(list) {

    override fun runStatement(item: PlanInstance): Int {
        val id = item.remoteId!!
        return database.delete("plan_instance", entityIdWhereClause("plan_inst_id", id), longArgs(id))
    }
}
