/*
 * Empties the habit table in an asynchronous transaction; the null where clause and arguments
 * match every row.
 */
package velrato.android.features.habits.domain.db.habit.operation

import velrato.android.common.data.db.operation.AsyncDatabaseTransaction

/**
 * Delete all habits.
 */
class DeleteAllHabits : AsyncDatabaseTransaction() {
    override fun runStatements(): Int {
        return database.delete("habit", null, null)
    }
}
