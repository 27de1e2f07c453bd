/*
 * Loads instructions for activity definitions. Each method builds a select on the instructions
 * table filtered by actdefid, runs it as a SelectDatabaseOperation and maps every cursor row with
 * ActivityInstructionMapper. findByActivityDefinition returns an Rx Single mapped by
 * MapCursorToEntitiesFunction, while the two suspend variants call execute and mapCursorWith
 * directly.
 */
package velrato.android.activity_core.domain.db.activityinstruction

import android.database.Cursor
import velrato.android.activity_core.domain.model.activityinstruction.ActivityInstruction
import velrato.android.common.data.db.MapCursorToEntitiesFunction
import velrato.android.common.data.db.SqlQueryBuilder
import velrato.android.common.data.db.operation.AsyncDatabaseOperation
import velrato.android.common.data.db.operation.SelectDatabaseOperation
import velrato.android.common.extensions.mapCursorWith
import rx.Single
import javax.inject.Inject

class ActivityInstructionRepository @Inject constructor() {

    fun findByActivityDefinition(activityDefinitionId: Long): Single<List<ActivityInstruction>> {
        val query = SqlQueryBuilder()
            .from(ActivityInstructionTable.TABLE_NAME)
            .where(ActivityInstructionTable.COL_ACTIVITY_ID)
            .equalTo(activityDefinitionId)
            .build()

        // The Single's cursor becomes a list only in the map step.
        return SelectDatabaseOperation(query).asSingle()
            .map(MapCursorToEntitiesFunction(ActivityInstructionMapper))
    }

    /**
     * Runs the same single-id query as findByActivityDefinition, but suspends on execute instead
     * of returning a Single.
     */
    suspend fun findByActivityDefinitionAsync(activityDefinitionId: Long): List<ActivityInstruction> {
        val query = SqlQueryBuilder()
            .from(ActivityInstructionTable.TABLE_NAME)
            .where(ActivityInstructionTable.COL_ACTIVITY_ID)
            .equalTo(activityDefinitionId)
            .build()

        val operation: AsyncDatabaseOperation<Cursor> = SelectDatabaseOperation(query)
        val cursor = operation.execute()
        val entities = cursor.mapCursorWith(ActivityInstructionMapper)

        return entities
    }

    suspend fun findByActivityDefinitionsAsync(activityDefinitionIds: List<Long>): List<ActivityInstruction> {
        val query = SqlQueryBuilder()
            .from(ActivityInstructionTable.TABLE_NAME)
            .where(ActivityInstructionTable.COL_ACTIVITY_ID)
            .inLongIds(activityDefinitionIds)
            .build()

        val operation: AsyncDatabaseOperation<Cursor> = SelectDatabaseOperation(query)
        val cursor = operation.execute()
        val entities = cursor.mapCursorWith(ActivityInstructionMapper)

        return entities
    }
}
