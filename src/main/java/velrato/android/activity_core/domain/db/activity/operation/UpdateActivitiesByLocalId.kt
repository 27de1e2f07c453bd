/*
 * Applies the given ContentValues to one activity's actinst row, found by its local _id, by
 * passing a one-item list to the list transaction base.
 */
package velrato.android.activity_core.domain.db.activity.operation

import android.content.ContentValues

import velrato.android.activity_core.domain.model.activity.Activity
import velrato.android.common.data.db.operation.AsyncDatabaseListTransaction

class UpdateActivitiesByLocalId(activity: Activity, private val contentValues: ContentValues) :
        AsyncDatabaseListTransaction<Activity>(listOf(activity)) {

    /**
     * Returns the rows updated, 0 when no row has that id.
     */
    override fun runStatement(activity: Activity): Int {
        return database.update("actinst", contentValues, entityIdWhereClause("_id", activity.localId), longArgs(activity.localId))
    }
}
