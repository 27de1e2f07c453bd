/*
 * Deletes each given plan instance by matching its localId against the _id column and returns that
 * delete's Int; an item whose localId is null throws at the !! instead of being skipped.
 */
package velrato.android.activity_core.domain.db.planinstance.operation

import velrato.android.activity_core.domain.model.planinstance.PlanInstance
import velrato.android.common.data.db.operation.AsyncDatabaseListTransaction

class DeletePlanInstancesByLocalId(list: List<PlanInstance>) : AsyncDatabaseListTransaction<PlanInstance>(list) {

    override fun runStatement(item: PlanInstance): Int {
        val id = item.localId!!
        return database.delete("plan_instance", entityIdWhereClause("_id", id), longArgs(id))
    }
}
