/*
 * Inserts or replaces each given activity definition in "activitydef" using the mapper's content
 * values, then rewrites its instruction rows. The mapper is injected in the init block, so it is
 * set before any statement runs. Each definition contributes 1 to the total when its insert
 * succeeds and 0 otherwise.
 */
package velrato.android.activity_core.domain.db.activitydefinition.operation

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import velrato.android.activity_core.domain.model.activitydefinition.ActivityDefinition
import velrato.android.activity_core.domain.model.activitydefinition.ActivityDefinitionMapper
import velrato.android.activity_core.injection.component.DaggerActivityCoreDatabaseOperationComponent
import velrato.android.common.data.db.operation.AsyncDatabaseListTransaction
import velrato.android.common.injection.CommonInjector
import javax.inject.Inject

class InsertActivityDefinitionsListTransaction(definitions: List<ActivityDefinition>) : AsyncDatabaseListTransaction<ActivityDefinition>(definitions) {

    @Inject
    lateinit var activityDefinitionMapper: ActivityDefinitionMapper

    init {
        DaggerActivityCoreDatabaseOperationComponent.builder().applicationComponent(CommonInjector.getApplicationComponent()).build().inject(this)
    }

    override fun runStatement(statement: ActivityDefinition): Int {
        val activityDefinition = statement
        val result = database.insertWithOnConflict(
                "activitydef", null, activityDefinitionMapper.toContentValues(activityDefinition), SQLiteDatabase.CONFLICT_REPLACE
        )

        // insertWithOnConflict returns the new row id, or -1 on failure. Instructions are touched
        // only after a successful insert, so a failed insert leaves any existing instructions in
        // place.
        if (result > 0L) {
            // clear out the instructions if there are any
            activityDefinition.remoteId.let {
                // Old instructions are removed first so that replacing a definition does not pile
                // up duplicate instruction rows.
                database.delete("instructions", entityIdWhereClause("actdefid", it), longArgs(it))
            }

            for (instruction in activityDefinition.instructions) {
                val contentValues = ContentValues().apply {
                    put("actdefid", activityDefinition.remoteId)
                    put("description", instruction.description)
                }

                database.insert("instructions", null, contentValues)
            }
        }

        // The row id is collapsed to 1 or 0 so the list transaction can sum successful inserts.
        return if (result > 0) 1 else 0
    }
}
