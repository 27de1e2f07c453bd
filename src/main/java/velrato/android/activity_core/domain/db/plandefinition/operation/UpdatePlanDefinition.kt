/*
 * Runs a single update on the plan table with the caller's values and where clause, and returns
 * the number of rows changed.
 */
package velrato.android.activity_core.domain.db.plandefinition.operation

import android.content.ContentValues
import velrato.android.common.data.db.operation.AsyncDatabaseTransaction

class UpdatePlanDefinition(val contentValues: ContentValues, val whereClauseById: String, val whereArgsById: Array<String>) : AsyncDatabaseTransaction() {
    override fun runStatements(): Int {
        return database.update("plan", contentValues, whereClauseById, whereArgsById)
    }
}
