/*
 * Loads the plan definitions that match a workout filter and maps them to preview items. The goals
 * are loaded too only when asked for, so that summaries can name each plan's goal. Both paths pass
 * through ioToMainSingle, and both drop plans without a local id before mapping, because the
 * mapper asserts that the id is present.
 */
package velrato.android.virtuagym.presentation.screen.workout.browser.overview.model

import velrato.android.activity_core.data.workout.WorkoutFilter
import velrato.android.activity_core.domain.db.plandefinition.PlanDefinitionRepository
import velrato.android.activity_core.domain.model.plandefinition.PlanDefinition
import velrato.android.common.domain.model.goal.Goal
import velrato.android.common.domain.model.goal.GoalRetrieveInteractor
import velrato.android.common.extensions.ioToMainSingle
import velrato.android.virtuagym.presentation.adapter.workoutcompact.model.WorkoutPreviewListItem

import javax.inject.Inject

import rx.Single
import rx.functions.Func2

class WorkoutPreviewRetrieveInteractor @Inject constructor() {
    @Inject
    lateinit var planDefinitionRepository: PlanDefinitionRepository

    @Inject
    lateinit var workoutPreviewListItemMapper: WorkoutPreviewListItemMapper

    @Inject
    lateinit var goalRetrieveInteractor: GoalRetrieveInteractor

    fun retrieveWorkoutPreviews(
        workoutFilter: WorkoutFilter,
        fetchGoalsFirst: Boolean
    ): Single<List<WorkoutPreviewListItem>> {
        // Despite the flag's name, goals and plans are not loaded one after the other: zip
        // subscribes to both, maps once each has emitted, and an error from either fails the
        // result.
        return if (fetchGoalsFirst) {
            val goals: Single<List<Goal>> = goalRetrieveInteractor.getGoals()
            val planDefinitions: Single<List<PlanDefinition>> = planDefinitionRepository.findByFilter(workoutFilter, null)
            Single.zip(
                goals,
                planDefinitions,
                Func2<List<Goal>, List<PlanDefinition>, List<WorkoutPreviewListItem>> {
                        goals: List<Goal>,
                        planDefinitions: List<PlanDefinition> ->
                    toListItems(
                        planDefinitions,
                        goals
                    )
                }
            ).ioToMainSingle()
        } else {
            // An empty goal list is passed instead, so no summary carries a goal name.
            planDefinitionRepository.findByFilter(workoutFilter, null)
                .map { planDefinitions -> toListItems(planDefinitions, emptyList()) }
                .ioToMainSingle()
        }
    }

    fun toListItems(planDefinitions: List<PlanDefinition>, goals: List<Goal>): List<WorkoutPreviewListItem> {
        // Skipping null ids avoids the mapper's assertion; for example, 5 plans with one missing
        // id give 4 items, in their original order.
        val checkedPlanDefinitions: List<PlanDefinition> = planDefinitions.filterNot { it.localId == null }
        return checkedPlanDefinitions.map { planDefinition ->
            workoutPreviewListItemMapper.mapToListItem(
                planDefinition = planDefinition,
                goals = goals
            )
        }
    }
}
