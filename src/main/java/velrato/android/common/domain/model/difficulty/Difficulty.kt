/*
 * Defines five difficulty levels, each with a numeric id, a technical name, and string resources
 * for its title and description. fromInt turns a stored numeric id back into a level.
 */
package velrato.android.common.domain.model.difficulty

import velrato.android.virtuagym.pro.sportgooi.R

import kotlin.jvm.JvmStatic

enum class Difficulty(
    val id: Int,
    val technicalName: String,
    val titleResId: Int,
    val descriptionResId: Int
) {
    NOVICE(0, "novice", R.string.level_novice, R.string.level_novice_description),
    BEGINNER(1, "beginner", R.string.level_beginner, R.string.level_beginner_description),
    INTERMEDIATE(2, "intermediate", R.string.level_intermediate, R.string.level_intermediate_description),
    ADVANCED(3, "advanced", R.string.level_advanced, R.string.level_advanced_description),
    EXPERT(4, "expert", R.string.level_expert, R.string.level_expert_description);

    companion object {
        /**
         * Lets Java callers write Difficulty.fromInt(x) without going through Companion.
         */
        @JvmStatic
        fun fromInt(value: Int): Difficulty {
            // Matches by id, not by position, so reordering the constants keeps lookups right. For
            // example, 2 returns INTERMEDIATE, while 7 or -1 match nothing.
            for (difficulty: Difficulty in values()) {
                if (difficulty.id == value) {
                    return difficulty
                }
            }
            // Unknown ids fall back to the highest level
            return EXPERT
        }
    }
}
