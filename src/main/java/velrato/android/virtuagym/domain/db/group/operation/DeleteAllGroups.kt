/*
 * A transaction that removes every row from the fitgroup table, since it passes no where clause.
 */
package velrato.android.virtuagym.domain.db.group.operation

import velrato.android.common.data.db.operation.AsyncDatabaseTransaction

class DeleteAllGroups : AsyncDatabaseTransaction() {

    override fun runStatements(): Int {
        return database.delete("fitgroup", null, null)
    }

}
