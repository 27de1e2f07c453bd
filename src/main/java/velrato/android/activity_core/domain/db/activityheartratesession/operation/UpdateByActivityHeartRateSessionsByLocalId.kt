/*
 * Writes one shared ContentValues set to the row of each listed session. The list-transaction base
 * calls runStatement per session, and markClean uses this operation with dirty = 0.
 */
package velrato.android.activity_core.domain.db.activityheartratesession.operation

import android.content.ContentValues
import velrato.android.activity_core.domain.db.activityheartratesession.ActivityHeartRateSessionTable
import velrato.android.activity_core.domain.model.activityheartratesession.ActivityHeartRateSession
import velrato.android.common.data.db.operation.AsyncDatabaseListTransaction

class UpdateByActivityHeartRateSessionsByLocalId(
    list: List<ActivityHeartRateSession>,
    val values: ContentValues
) : AsyncDatabaseListTransaction<ActivityHeartRateSession>(list) {

    override fun runStatement(activityHeartRateSession: ActivityHeartRateSession): Int {
        val localId = activityHeartRateSession.localId
        // The row is found by matching the session's localId against the _id primary key, not
        // against the activity_local_id column.
        return database.update(
            ActivityHeartRateSessionTable.TABLE_NAME,
            values,
            entityIdWhereClause("_id", localId),
            longArgs(localId)
        )
    }
}
