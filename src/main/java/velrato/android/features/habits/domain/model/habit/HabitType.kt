/*
 * Defines the three habit kinds, each pairing the technical string kept in
 * Habit.typeTechnicalValue with Android resource ids for its icon, color, name and long
 * description; fromTechnicalValue maps that string back to its kind.
 */
package velrato.android.features.habits.domain.model.habit

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import velrato.android.virtuagym.pro.sportgooi.R

/**
 * Data type definitions for the various habits.
 */
enum class HabitType(
    val technicalValue: String,
    @DrawableRes val iconResId: Int,
    @ColorRes val colorResId: Int,
    @StringRes val nameResId: Int,
    @StringRes val summaryResId: Int
) {
    STEPS("steps",
        R.drawable.ic_steps,
        R.color.habit_steps,
        R.string.habit_steps_name,
        R.string.habit_steps_description_long),
    CARDIO("cardio",
        R.drawable.ic_heart_outlined,
        R.color.habit_cardio,
        R.string.habit_cardio_name,
        R.string.habit_cardio_description_long),
    STRENGTH("strength",
        R.drawable.ic_kettlebell_blue,
        R.color.habit_strength,
        R.string.habit_strength_name,
        R.string.habit_strength_description_long);

    companion object {
        fun fromTechnicalValue(value: String): HabitType? {
            // The match is exact and case-sensitive, and an unknown string yields null, which
            // Habit.type turns into an exception through its non-null assertion.
            return values().firstOrNull { value == it.technicalValue }
        }
    }
}
