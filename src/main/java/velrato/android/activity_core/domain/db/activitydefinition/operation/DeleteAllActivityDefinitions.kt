/*
 * Empties the "instructions" and "activitydef" tables; the returned count covers only the removed
 * "activitydef" rows.
 */
package velrato.android.activity_core.domain.db.activitydefinition.operation

import velrato.android.common.data.db.operation.AsyncDatabaseTransaction

class DeleteAllActivityDefinitions : AsyncDatabaseTransaction() {
    override fun runStatements(): Int {
        database.delete("instructions", null, null)
        return database.delete("activitydef", null, null)
    }
}
