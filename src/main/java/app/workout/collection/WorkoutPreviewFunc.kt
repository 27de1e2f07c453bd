/*
 * Maps a list of plan definitions to list items through the preview interactor, always passing an
 * empty goal list.
 */
package app.workout.collection

import velrato.android.activity_core.domain.model.plandefinition.PlanDefinition
import velrato.android.virtuagym.presentation.screen.workout.browser.overview.model.WorkoutPreviewRetrieveInteractor
import rx.functions.Func1

/**
 * RxJava [Func1] for [WorkoutPreviewRetrieveInteractor].
 *
 * Every type maps the given plan definitions to list items without goals.
 */
class WorkoutPreviewFunc(
    val interactor: WorkoutPreviewRetrieveInteractor,
    val type: Int,
) : Func1<Any?, Any> {

    override fun call(param: Any?): Any {
        @Suppress("UNCHECKED_CAST")
        return when (type) {
            0 -> interactor.toListItems(planDefinitions = param as List<PlanDefinition>, goals = emptyList())
            1 -> interactor.toListItems(planDefinitions = param as List<PlanDefinition>, goals = emptyList())
            else -> interactor.toListItems(planDefinitions = param as List<PlanDefinition>, goals = emptyList())
        }
    }
}
