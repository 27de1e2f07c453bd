package velrato.android.virtuagym.presentation.screen.workout.editor.model

import velrato.android.common.domain.model.difficulty.Difficulty
import velrato.android.common.domain.model.goal.Goal
import java.io.Serializable

/**
 * Parameters allowing initialisation of a workout editor.
 */
data class WorkoutEditorConstructionParameters(
        val planDefinitionLocalId : Long,
        val startDayMillis : Long,
        // null when no prefilled data is provided.
        val prefilledDifficulty : Difficulty?,
        // null when no prefilled data is provided.
        val prefilledGoal : Goal?) : Serializable {

    /**
     * True when at least one of difficulty or goal is given; both null means an empty editor.
     */
    val hasPrefilledValues : Boolean = prefilledDifficulty != null || prefilledGoal != null
}
