package velrato.android.features.habits.domain.db.habit.operation

import velrato.android.common.data.db.operation.AsyncDatabaseListTransaction
import velrato.android.features.habits.domain.db.habit.HabitMapper
import velrato.android.features.habits.domain.model.habit.Habit

/**
 * Completely insert a list of Habit objects, replacing any Habit objects with a similar ID.
 */
class ReplaceHabits(private val habits: List<Habit>) : AsyncDatabaseListTransaction<Any?>(habits) {
    override fun runStatement(item: Any?): Int {
        val habit = item as Habit
        val values = HabitMapper.toContentValues(habit)
        // Replace deletes any row that conflicts on a unique key before inserting, so an existing
        // row is overwritten rather than rejected.
        val result = database.replace("habit", null, values)
        // Reports 1 for a stored row, whether it was new or replaced, and 0 when the replace
        // failed.
        return if (result > 0) 1 else 0
    }
}
