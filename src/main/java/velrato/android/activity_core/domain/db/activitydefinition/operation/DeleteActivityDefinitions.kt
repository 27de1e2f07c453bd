/*
 * Removes each given activity definition's row from "activitydef" and its rows from
 * "instructions", matched on "actdefid" by the definition's remote id. Only the "activitydef"
 * deletions are counted in the returned number.
 */
package velrato.android.activity_core.domain.db.activitydefinition.operation

import velrato.android.activity_core.domain.model.activitydefinition.ActivityDefinition
import velrato.android.common.data.db.operation.AsyncDatabaseListTransaction

class DeleteActivityDefinitions(activityDefinitions: List<ActivityDefinition>) : AsyncDatabaseListTransaction<ActivityDefinition>(activityDefinitions) {

    override fun runStatement(statement: ActivityDefinition): Int {
        val activityDefinition = statement
        var deletedActivityDefinitions = 0
        activityDefinition.remoteId.let {
            // Instructions are deleted after the definition but are not added to the count, so the
            // result is 0 or 1 per unique id.
            deletedActivityDefinitions += database.delete("activitydef", entityIdWhereClause("actdefid", it), longArgs(it))
            database.delete(
                    "instructions",
                    entityIdWhereClause("actdefid", it),
                    longArgs(it))
        }

        return deletedActivityDefinitions
    }
}
