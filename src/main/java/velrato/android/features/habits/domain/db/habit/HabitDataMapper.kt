/*
 * Injectable entry point that hands habit writes to database operation objects, creating a new one
 * on each call and returning the Int its execute reports.
 */
package velrato.android.features.habits.domain.db.habit

import velrato.android.features.habits.domain.db.habit.operation.DeleteAllHabits
import velrato.android.features.habits.domain.db.habit.operation.UpdateHabits
import velrato.android.features.habits.domain.model.habit.Habit

import javax.inject.Inject

class HabitDataMapper @Inject constructor() {
    /**
     * The result is whatever UpdateHabits reports for the whole list.
     */
    suspend fun updateHabits(habits: List<Habit>): Int {
        return UpdateHabits(habits).execute()
    }

    /**
     * Removes every stored habit and returns the number of rows removed.
     */
    suspend fun deleteAll(): Int {
        return DeleteAllHabits().execute()
    }
}
