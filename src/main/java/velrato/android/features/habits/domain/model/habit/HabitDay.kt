package velrato.android.features.habits.domain.model.habit

import velrato.android.common.data.unit.Timestamp

/**
 * A single day in a week for a habit.
 */
class HabitDay(
        /** Date representing this day */
        val day: Timestamp,
        /** Daily route goal */
        val goal: Float,
        /** Currently active value */
        val value: Float,
        /** Currently reserved value */
        committedValue: Float
) {

    /** Percentage already filled */
    val valuePercentage = (value / goal) * 100f

    /** Percentage that would be filled if the committed values were added */
    val totalPercentage = ((committedValue / goal) * 100f) + valuePercentage

    /** Whether the member goal was reached for this day */
    val isGoalReached: Boolean
        get() = value >= goal
}
