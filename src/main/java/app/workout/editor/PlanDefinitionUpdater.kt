/*
 * Combines two results into the plan definition being edited: an equipment result from the
 * repository and a map from activity definition remote id to Type. It writes the equipment text
 * and keys, then sums the durations of activities that have a known type using the editor model's
 * calculator. That sum becomes the plan duration. The plan is marked modified after each write,
 * and the same instance is returned.
 */
package app.workout.editor

import android.text.TextUtils
import velrato.android.activity_core.domain.db.plandefinition.PlanDefinitionEquipmentRepository
import velrato.android.activity_core.domain.model.activity.Activity
import velrato.android.activity_core.domain.model.activitydefinition.Type
import velrato.android.activity_core.domain.model.plandefinition.PlanDefinition
import velrato.android.common.domain.conversion.Duration
import velrato.android.virtuagym.presentation.screen.workout.editor.model.WorkoutEditorModel
import java.util.concurrent.TimeUnit

class PlanDefinitionUpdater(
    val planDefinition: PlanDefinition,
    val workoutEditorModel: WorkoutEditorModel,
    val activities: kotlin.collections.List<Activity>
) : rx.functions.Func2<Any?, Any?, Any?> {
    override fun call(o: Any?, o2: Any?): Any? {
        val planDefinition = planDefinition
        val workoutEditorModel = workoutEditorModel
        val result = o as PlanDefinitionEquipmentRepository.Result?
        val typeMap = o2 as Map<Long?, Type?>
        // A null result makes this line throw a NullPointerException.
        val equipment: List<String?>? = result!!.equipment
        // A null or empty list clears the field instead of storing empty text.
        if (equipment == null || equipment.isEmpty()) {
            planDefinition.equipment = null
        } else {
            // For example, ["Bench", "Mat"] becomes "Bench, Mat".
            planDefinition.equipment = TextUtils.join(", ", equipment)
        }
        planDefinition.markModified()
        planDefinition.equipmentKeys = result.equipmentKeys
        planDefinition.markModified()
        val types = typeMap.toMutableMap()
        var totalSeconds: Long = 0
        // Activities without a known type add nothing to the plan's duration
        for (activity in activities) {
            val type = types[activity.definitionRemoteId] ?: continue
            // For example, two typed activities of 60 and 90 seconds leave totalSeconds at 150.
            totalSeconds += workoutEditorModel.activityDurationCalculator
                .getDuration(activity, type, true).totalSeconds
        }
        planDefinition.duration = Duration(totalSeconds, TimeUnit.SECONDS).totalSeconds.toLong()
        planDefinition.markModified()
        return planDefinition
    }
}
