/*
 * Deletes every plan_instance row in one asynchronous transaction and returns the Int that the
 * delete call reports.
 */
package velrato.android.activity_core.domain.db.planinstance.operation

import velrato.android.common.data.db.operation.AsyncDatabaseTransaction

class DeleteAllPlanInstances : AsyncDatabaseTransaction() {

    override fun runStatements(): Int = database.delete("plan_instance", null, null)
}
