/*
 * Builds new Habit models for the current user, either with per-type defaults or with a given
 * goal, preferred days and completion stamps. Every habit built here starts disabled and not
 * dirty, has no local or remote id, and has identical created and modified times.
 */
package velrato.android.features.habits.domain

import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.UserDetails
import velrato.android.features.habits.domain.model.habit.Habit
import velrato.android.features.habits.domain.model.habit.HabitType
import javax.inject.Inject

class HabitFactory @Inject constructor() {
    @Inject lateinit var userDetails: UserDetails

    fun createDefaultHabit(type: HabitType): Habit {
        return when (type) {
            HabitType.STEPS -> buildHabit(HabitType.STEPS, 10000f, Habit.Day.ALL)
            HabitType.CARDIO -> buildHabit(HabitType.CARDIO, 20f, setOf(Habit.Day.MONDAY, Habit.Day.WEDNESDAY, Habit.Day.SATURDAY))
            HabitType.STRENGTH -> buildHabit(HabitType.STRENGTH, 8f, setOf(Habit.Day.TUESDAY, Habit.Day.THURSDAY))
        }
    }

    /**
     * The completion stamps default to epoch millis 0, which is before any current time, so the
     * first week or day completion of a new habit passes the isBefore(now) checks in
     * HabitCompletedDialogInteractor and is announced.
     */
    fun buildHabit(type: HabitType, dailyGoal: Float, preferredDays: Set<Habit.Day>, lastDayCompleted: Timestamp = Timestamp.Factory.fromMillis(0L), lastWeekCompleted: Timestamp = Timestamp.Factory.fromMillis(0L)): Habit {
        // A single now value is read once and used for both created and modified, so the two times
        // are exactly equal.
        val timestamp = Timestamp.now()
        return Habit(
            localId = null,
            remoteId = null,
            userId = userDetails.userId.toLong(),
            typeTechnicalValue = type.technicalValue,
            enabled = false,
            dailyGoal = dailyGoal,
            preferredDays = preferredDays,
            dirty = false,
            timestampLatestDayCompleted = lastDayCompleted,
            timestampLatestWeekCompleted = lastWeekCompleted,
            created = timestamp,
            modified = timestamp
        )
    }
}
