/*
 * Inserts each habit of the list as a new row in the habit table, with one statement per item,
 * through the list transaction base class.
 */
package velrato.android.features.habits.domain.db.habit.operation

import velrato.android.common.data.db.operation.AsyncDatabaseListTransaction
import velrato.android.features.habits.domain.db.habit.HabitMapper
import velrato.android.features.habits.domain.model.habit.Habit

/**
 * Insert a list of Habit objects into the database.
 */
class InsertHabits(private val habits: List<Habit>) : AsyncDatabaseListTransaction<Any?>(habits) {
    override fun runStatement(item: Any?): Int {
        // Items arrive typed as Any?, so a non-Habit item fails here with a ClassCastException.
        val habit = item as Habit
        val cv = HabitMapper.toContentValues(habit)
        val result = database.insert("habit", null, cv)
        // A positive row id counts as 1, anything else as 0.
        return if (result > 0) 1 else 0
    }
}
