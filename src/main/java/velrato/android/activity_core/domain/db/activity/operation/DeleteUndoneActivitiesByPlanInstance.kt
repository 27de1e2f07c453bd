/*
 * Deletes a plan instance's activity rows not marked done, matching the instance by its remote id,
 * its local id, or either.
 */
package velrato.android.activity_core.domain.db.activity.operation

import velrato.android.activity_core.domain.db.activity.ActivityTable
import velrato.android.activity_core.domain.model.planinstance.PlanInstance
import velrato.android.common.data.db.operation.AsyncDatabaseTransaction

class DeleteUndoneActivitiesByPlanInstance(private val planInstance: PlanInstance) : AsyncDatabaseTransaction() {
    override fun runStatements() : Int {
        val selection = ArrayList<String>()
        val params = ArrayList<String>()

        // A remote id counts only if non-null and positive; column and value are added together so
        // placeholders and params stay aligned.
        planInstance.remoteId?.takeIf{ it > 0 }?.let {
            selection.add(ActivityTable.planInstId)
            params.add(it.toString())
        }
        planInstance.localId.takeIf{ it != null && it > 0 }?.let {
            selection.add(ActivityTable.planInstLocalId)
            params.add(it.toString())
        }

        // With neither id usable no delete runs; remote 0 and local 5 give one local id condition
        // with params ["5"].
        if (selection.isNotEmpty()) {
            val whereClause = "${ActivityTable.done} != 1 AND (" +
                selection.joinToString(" OR ") { "${it} = ?" } + ")"

            return database.delete("actinst", whereClause, params.toTypedArray())
        }

        return 0
    }
}
