/*
 * Hard-deletes each given activity's actinst row by its local _id; runStatement runs once per list
 * item and returns that delete's row count.
 */
package velrato.android.activity_core.domain.db.activity.operation

import velrato.android.activity_core.domain.model.activity.Activity
import velrato.android.common.data.db.operation.AsyncDatabaseListTransaction

class DeleteActivitiesByLocalId(activities: List<Activity>) : AsyncDatabaseListTransaction<Activity>(activities) {
    override fun runStatement(activity: Activity): Int {
        with(activity) {
            return database.delete("actinst", entityIdWhereClause("_id", localId), longArgs(localId))
        }
    }
}
