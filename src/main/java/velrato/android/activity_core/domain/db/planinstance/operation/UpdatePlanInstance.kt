/*
 * Applies the given column values to the plan_instance rows matched by the caller-built where
 * clause and arguments, and returns the number of rows the update changed.
 */
package velrato.android.activity_core.domain.db.planinstance.operation

import android.content.ContentValues
import velrato.android.common.data.db.operation.AsyncDatabaseTransaction

class UpdatePlanInstance(
        val contentValues: ContentValues,
        private val whereClauseById: String,
        private val whereArgsById: Array<String>
) : AsyncDatabaseTransaction() {

    override fun runStatements(): Int {
        return database.update("plan_instance", contentValues, whereClauseById, whereArgsById)
    }
}
