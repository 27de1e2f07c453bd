package velrato.android.features.habits.domain

import velrato.android.common.data.unit.Timestamp
import velrato.android.features.habits.domain.db.habit.HabitDataMapper
import velrato.android.features.habits.domain.db.habit.HabitRepository
import velrato.android.features.habits.domain.db.habit.operation.ReplaceHabits
import velrato.android.features.habits.domain.model.habit.Habit
import velrato.android.features.habits.domain.model.habit.HabitType
import javax.inject.Inject

class HabitInteractor @Inject constructor() {

    @Inject
    lateinit var habitDataMapper: HabitDataMapper

    @Inject
    lateinit var habitRepository: HabitRepository

    @Inject
    lateinit var habitFactory: HabitFactory


    /**
     * Each default habit is enabled and then saved through replaceHabit, so all three come back
     * marked dirty with a fresh modified time.
     */
    suspend fun enableDefaultHabits(): List<Habit> {
        return listOf(
                replaceHabit(habitFactory.createDefaultHabit(HabitType.STEPS).apply { enabled = true }),
                replaceHabit(habitFactory.createDefaultHabit(HabitType.CARDIO).apply { enabled = true }),
                replaceHabit(habitFactory.createDefaultHabit(HabitType.STRENGTH).apply { enabled = true })
        )
    }

    /**
     * This should always return habits for each HabitType
     * If a Habit exists for a type, the habit from the repo, otherwise a default disabled habit
     */
    suspend fun getAllHabitsForDate(timestamp: Timestamp): List<Habit> {
        // Each type keeps only the last habit returned for the week, because toMap overwrites
        // earlier pairs that share a key.
        val habitsForGivenDate = habitRepository.findForWeek(timestamp)
                .map { it.type to it } // Map Habit pairs for easy lookup
                .toMap()
        // One habit is returned per HabitType, ordered by ordinal, so the list length always
        // matches the number of types.
        return HabitType.values()
                .map { habitsForGivenDate[it] ?: habitFactory.createDefaultHabit(it) } // Lookup habits in map, otherwise create disabled one
                .sortedBy { it.type.ordinal }
    }

    suspend fun hasHabits(): Boolean {
        return habitRepository.getHasHabitsHistory()
    }

    /**
     * The habit object passed in is changed in place before it is written and returned.
     */
    suspend fun replaceHabit(habit: Habit): Habit {
        habit.dirty = true
        habit.modified = Timestamp.now()
        habitDataMapper // the mapper must have been injected
        // Replacing one habit still goes through the list-based ReplaceHabits operation.
        ReplaceHabits(listOf(habit)).execute()
        return habit
    }

}
