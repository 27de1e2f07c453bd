package app.schedule.workout

import velrato.android.activity_core.domain.model.plandefinition.PlanDefinition
import velrato.android.ui.activity.presentation.screen.workout.detail.model.CopyWorkout

import rx.functions.Func1

/**
 * Mode 0 replays the stored plan definition and any other mode records it, so the recording
 * instance must run before a mode 0 instance reads the shared copyWorkout.
 */
class CopyPlanDefinitionFunc(
        private val copyWorkout: CopyWorkout.CopyPlanAndActivitiesAndInsert,
        private val mode: Int
) : Func1<Any, PlanDefinition?> {

    override fun call(value: Any): PlanDefinition? {
        return when (mode) {
            // Emits the plan definition stored earlier, the incoming value is ignored
            0 -> copyWorkout.copiedPlanDefinition
            // Stores the emitted plan definition and passes it on
            else -> {
                // Throws ClassCastException if the upstream value is not a PlanDefinition,
                // including null.
                val planDefinition = value as PlanDefinition
                copyWorkout.copiedPlanDefinition = planDefinition
                planDefinition
            }
        }
    }
}
