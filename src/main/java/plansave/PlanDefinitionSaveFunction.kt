package plansave

import velrato.android.activity_core.domain.model.plandefinition.PlanDefinition
import velrato.android.virtuagym.presentation.screen.workout.editor.model.WorkoutEditorModel
import rx.Single
import rx.functions.Func1

/**
 * Saves the workout editor's plan definition once PlanDefinitionUpdater has filled in its
 * equipment and duration: the row with the plan's local id is overwritten with the plan's values.
 * The incoming value is the updated plan itself and is not read again.
 */
class PlanDefinitionSaveFunction(
    private val model: WorkoutEditorModel,
    private val planDefinition: PlanDefinition
) : Func1<Any?, Single<Int>> {

    override fun call(updated: Any?): Single<Int> {
        val dataMapper = model.planDefinitionDataMapper
        val values = dataMapper.planDefinitionMapper.toContentValues(planDefinition)
        return dataMapper.updatePlanDefinition(values, planDefinition.localId)
    }
}
