/*
 * Deletes the one habit row whose _id equals the habit's localId, inside an asynchronous
 * transaction, and returns the number of rows removed.
 */
package velrato.android.features.habits.domain.db.habit.operation

import velrato.android.common.data.db.operation.AsyncDatabaseTransaction
import velrato.android.features.habits.domain.model.habit.Habit

/**
 * Delete an individual habit.
 */
class DeleteHabit(private val habit: Habit) : AsyncDatabaseTransaction() {
    override fun runStatements(): Int {
        return database.delete(
            "habit",
            entityIdWhereClause("_id", habit.localId),
            longArgs(habit.localId))
    }
}
