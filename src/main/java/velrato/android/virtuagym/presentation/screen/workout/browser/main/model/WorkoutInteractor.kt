/*
 * Counts the workouts the current user created. It builds a filter limited to the user's own
 * workouts, asks the plan definition repository for a count, and returns that Single through
 * ioToMainSingle.
 */
package velrato.android.virtuagym.presentation.screen.workout.browser.main.model

import velrato.android.activity_core.data.workout.WorkoutFilter
import velrato.android.activity_core.domain.db.plandefinition.PlanDefinitionRepository
import velrato.android.activity_core.domain.model.plandefinition.PlanDefinitionFactory
import velrato.android.common.extensions.ioToMainSingle

import javax.inject.Inject

import rx.Single

class WorkoutInteractor @Inject
constructor() {

    // These fields are filled by field injection, so countWorkouts must not run before injection,
    // or the lateinit access throws.
    @Inject
    lateinit var planDefinitionRepository: PlanDefinitionRepository
    @Inject
    lateinit var planDefinitionFactory: PlanDefinitionFactory

    fun countWorkouts(): Single<Int> {
        val filter = WorkoutFilter(showOnlyCreatedByMe = true)
        return ioToMainSingle(planDefinitionRepository.countByFilter(filter, 1))
    }
}
