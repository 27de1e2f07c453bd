/*
 * Hard-deletes each given activity's actinst row, matched by its remote id in the actinstid
 * column, one delete per list item, returning that row count.
 */
package velrato.android.activity_core.domain.db.activity.operation

import velrato.android.activity_core.domain.model.activity.Activity
import velrato.android.common.data.db.operation.AsyncDatabaseListTransaction

class DeleteActivitiesByRemoteId(activities: List<Activity>) : AsyncDatabaseListTransaction<Activity>(activities) {
    override fun runStatement(activity: Activity): Int {
        with(activity) {
            return database.delete("actinst", entityIdWhereClause("actinstid", remoteId), longArgs(remoteId))
        }
    }
}
