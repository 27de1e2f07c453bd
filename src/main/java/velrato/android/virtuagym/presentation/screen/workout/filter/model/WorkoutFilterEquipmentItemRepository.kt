/*
 * Loads the equipment options for the workout filter screen. findAll has the plan definition
 * repository build a plan definition query from a default WorkoutFilter. It runs that query as a
 * raw database operation and passes the cursor to MapCursorToEquipmentItems, which returns the
 * list. Both injected fields are lateinit, so findAll throws if it is called before injection.
 */
package velrato.android.virtuagym.presentation.screen.workout.filter.model

import android.content.Context
import android.database.Cursor
import velrato.android.activity_core.data.workout.WorkoutFilter
import velrato.android.activity_core.domain.db.plandefinition.PlanDefinitionRepository
import velrato.android.activity_core.domain.db.plandefinition.WorkoutQueryBuilder
import velrato.android.common.data.db.Repository
import velrato.android.common.data.db.operation.AsyncDatabaseOperation
import velrato.android.common.data.db.operation.RawDatabaseOperation
import velrato.android.common.domain.model.equipment.FilterEquipmentItem
import velrato.android.ui.activity.domain.model.equipmentfilter.MapCursorToEquipmentItems
import javax.inject.Inject

/**
 * This Repository handles the retrieval of equipment items
 * from a workout filter
 */
class WorkoutFilterEquipmentItemRepository @Inject constructor() :
    Repository<WorkoutFilterEquipmentItem>() {

    @Inject lateinit var context: Context
    @Inject lateinit var planDefinitionRepository: PlanDefinitionRepository

    suspend fun findAll(): List<FilterEquipmentItem> {
        val query = planDefinitionRepository.buildQuery(WorkoutFilter(), null, WorkoutQueryBuilder.ResultType.PLAN_DEFINITION)
        val rawOp: AsyncDatabaseOperation<Cursor> = RawDatabaseOperation(query)
        val queryResult = rawOp.execute()
        // The mapper is asked to leave out an all-equipment entry but to include a
        // without-equipment entry.
        return MapCursorToEquipmentItems(context, "equipment", "equipment_keys", includeAllEquipment = false, includeWithoutEquipment = true).call(queryResult)
    }
}
