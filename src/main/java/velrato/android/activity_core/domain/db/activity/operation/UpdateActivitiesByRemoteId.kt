/*
 * Updates the stored actinst row whose actinstid equals one activity's remoteId, writing the
 * caller's content values; runStatement returns the count that database.update reports.
 */
package velrato.android.activity_core.domain.db.activity.operation

import android.content.ContentValues
import velrato.android.activity_core.domain.model.activity.Activity
import velrato.android.common.data.db.operation.AsyncDatabaseListTransaction

/**
 * The single activity is wrapped in a one-element list for the list transaction.
 */
class UpdateActivitiesByRemoteId(activity: Activity, val contentValues: ContentValues) : AsyncDatabaseListTransaction<Activity>(
        listOf(activity)
) {
    override fun runStatement(activity: Activity): Int {
        val remoteId = activity.remoteId

        return database.update(
                "actinst",
                contentValues,
                entityIdWhereClause("actinstid", remoteId),
                longArgs(remoteId)
        )
    }
}
