/*
 * Picks this week's enabled habit weeks that can carry reminders, leaving out step habits, and
 * defines the reminder value. Both dependencies are field-injected, so they must be set before the
 * suspend function runs.
 */
package velrato.android.features.habits.domain

import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.UserDetails
import velrato.android.features.habits.domain.model.habit.HabitType
import velrato.android.features.habits.domain.model.habit.HabitWeek
import javax.inject.Inject

class HabitReminderInteractor @Inject constructor() {

    @Inject lateinit var habitWeekInteractor: HabitWeekInteractor
    @Inject lateinit var userDetails: UserDetails

    class HabitReminder(
        val plannedCount: Int,
        val case: Case,
        val isEnabled: Boolean = false,
        val messagePrefix: String = "",
        val messageSuffix: String = ""
    ) {

        /**
         * Each value pairs whether any were done with whether any are planned.
         */
        enum class Case {
            NONE_DONE_NONE_PLANNED,
            NONE_DONE_SOME_PLANNED,
            SOME_DONE_NONE_PLANNED,
            SOME_DONE_SOME_PLANNED
        }
    }

    suspend fun getReminderSupportedHabitWeeksForCurrentWeek(): List<HabitWeek> {
        // The week is taken from the current clock at the moment of the call.
        val currentWeek = habitWeekInteractor.getEnabledHabitsForWeek(Timestamp.now())
        // Filtering keeps the order of the enabled list.
        return currentWeek.filter { it.habit.type != HabitType.STEPS } // We don't currently support reminders for steps
    }
}
