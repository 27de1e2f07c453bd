package velrato.android.features.habits.domain.model.habit

/**
 * Combination of a Habit and all the HabitDay for one week.
 */
class HabitWeek(
    /** Habit the data is for */
    val habit: Habit,
    /** List of HabitDay representing the current week for the corresponding Habit */
    val days: List<HabitDay>) {

    /** Whether or not all preferred days are being filled */
    fun isCompleted(): Boolean {
        // Counts every day that reached its goal, preferred or not, so any N such days complete a
        // week with N preferred days; with no preferred days the week is always complete.
        return days.count { it.isGoalReached } >= habit.preferredDays.size
    }
}
