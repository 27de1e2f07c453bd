package velrato.android.features.habits.domain.db.habit.operation

import velrato.android.common.data.db.operation.AsyncDatabaseListTransaction
import velrato.android.common.data.unit.Timestamp
import velrato.android.features.habits.domain.db.habit.HabitMapper
import velrato.android.features.habits.domain.model.habit.Habit

/**
 * Update a list of Habit objects. This won't replace anything with a similar ID, but only update.
 */
class UpdateHabits(private val habits: List<Habit>) : AsyncDatabaseListTransaction<Any?>(habits) {
    override fun runStatement(item: Any?): Int {
        val habit = item as Habit
        val cv = HabitMapper.toContentValues(habit)
        // The modified time is overwritten with now, so whatever value the habit carried is not
        // what gets stored.
        cv.put("modified", Timestamp.now().timeInMillis)
        val count = database.update("habit",
            cv,
            entityIdWhereClause("_id", habit.localId),
            longArgs(habit.localId)
        )
        // A habit whose local id matches no row updates nothing and counts 0; no row is inserted
        // in its place.
        return if (count > 0) 1 else 0
    }
}
