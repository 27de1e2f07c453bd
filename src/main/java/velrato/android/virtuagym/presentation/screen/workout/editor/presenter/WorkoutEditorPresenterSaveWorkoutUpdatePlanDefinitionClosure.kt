/*
 * Copies the form values from the view into the plan definition, marking it modified after each
 * field. It then queries the equipment of the plan's template activities and the activity types of
 * the definitions in use. PlanDefinitionUpdater combines the two results, and
 * PlanDefinitionSaveFunction saves the plan. The chain runs on IO with results delivered on main,
 * and its subscription is kept in the presenter's subscriptions.
 */
package velrato.android.virtuagym.presentation.screen.workout.editor.presenter

import velrato.android.activity_core.domain.db.activity.ActivityTable
import velrato.android.activity_core.domain.model.activity.Activity
import velrato.android.activity_core.domain.model.plandefinition.Privacy
import velrato.android.common.data.db.SqlQueryBuilder
import velrato.android.common.domain.model.difficulty.Difficulty
import velrato.android.common.extensions.RxJavaExtensionsUtils
import app.workout.editor.WorkoutEditorActionListener
import app.workout.editor.PlanDefinitionUpdater
import plansave.PlanDefinitionSaveFunction
import rx.Single
import app.data.rxmap.CursorQueryRunner
import app.data.rxmap.CursorResultMapper
import app.data.rxmap.DispatchFunc1
import java.util.concurrent.atomic.AtomicReference

internal class WorkoutEditorPresenterSaveWorkoutUpdatePlanDefinitionClosure(private val presenter: WorkoutEditorPresenter, private val nameRef: AtomicReference<String?>) : () -> Unit {

    override fun invoke() {
        with(presenter) {
            // nameRef must hold a non-null name, otherwise this throws.
            planDefinition.name = nameRef.get()!!
            planDefinition.markModified()

            planDefinition.description = view.description
            planDefinition.markModified()

            // The picker index must lie within the goals list stored by the goal-loading step.
            planDefinition.goal = goals[view.selectedDayIndex]
            planDefinition.markModified()

            // Any index outside the Difficulty values, such as -1, falls back to NOVICE.
            planDefinition.difficulty = Difficulty.values().getOrElse(view.durationMinutes) { Difficulty.NOVICE }
            planDefinition.markModified()

            // Turns a picker position into days per week: position 1 gives 2 and position 6 gives
            // 7. Position 0 or any other value gives 1.
            planDefinition.daysPerWeek = when (view.restSeconds) {
                1 -> 2
                2 -> 3
                3 -> 4
                4 -> 5
                5 -> 6
                6 -> 7
                else -> 1
            }
            planDefinition.markModified()

            // An out-of-range index falls back to MYSELF.
            planDefinition.privacy = Privacy.WORKOUT.getOrElse(view.maxImageCount) { Privacy.MYSELF }
            planDefinition.markModified()

            val workoutModel = model
            // All days' activities are merged into one list for the updater and the type query.
            val modifiedActivities = planDefinition.daysWithActivities.flatten()
            val equipmentRepository = workoutModel.planDefinitionEquipmentRepository
            // The plan must already have a local id.
            val planDefinitionId = planDefinition.localId!!

            val equipmentQuery = SqlQueryBuilder()
            equipmentQuery.selectColumns("equipment", "equipment_keys")
            equipmentQuery.from("actinst")
            equipmentQuery.leftJoin("activitydef")
            equipmentQuery.on("actinst." + ActivityTable.actdefId + " = activitydef.actdefid")
            // Only template activities count: rows of this plan that are not deleted and have no plan
            // instance.
            equipmentQuery.where("actinst." + ActivityTable.planDefinitionLocalId)
            equipmentQuery.equalTo(planDefinitionId)
            equipmentQuery.and("actinst." + ActivityTable.deleted)
            equipmentQuery.equalTo(0)
            equipmentQuery.and("actinst." + ActivityTable.planInstLocalId)
            equipmentQuery.isNull()
            equipmentQuery.groupBy("equipment")
            val activityEquipmentMappingSingle = CursorQueryRunner.query(equipmentQuery.build()).map(DispatchFunc1(equipmentRepository))

            // Fails when the repository has not been injected yet
            workoutModel.activityRepository
            // Duplicate definition ids are removed, keeping the order in which each first appears.
            val activityDefinitionIds = modifiedActivities.map(Activity::definitionRemoteId).toSet().toList()
            val activityTypesQuery = SqlQueryBuilder()
            activityTypesQuery.selectColumns("actdefid", "activitytype")
            activityTypesQuery.from("activitydef")
            activityTypesQuery.where("actdefid")
            activityTypesQuery.inLongIds(activityDefinitionIds)
            val activityTypesSingle = CursorQueryRunner.query(activityTypesQuery.build()).map(CursorResultMapper(2))

            // zip waits for both queries before the updater runs, and the save runs only after the
            // update succeeds.
            val combinedSingle = RxJavaExtensionsUtils.ioToMainSingle(Single.zip(
                    activityEquipmentMappingSingle,
                    activityTypesSingle,
                    PlanDefinitionUpdater(planDefinition, workoutModel, modifiedActivities)).flatMap(PlanDefinitionSaveFunction(workoutModel, planDefinition)))

            val subscription = combinedSingle.subscribe(WorkoutEditorActionListener(this, 3), errorLogException)
            // Stored so the presenter can manage the save's lifetime.
            subscriptions.add(subscription)
        }
    }
}
