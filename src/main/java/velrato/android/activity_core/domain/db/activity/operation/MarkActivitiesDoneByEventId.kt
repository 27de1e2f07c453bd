/*
 * Marks not-deleted activity rows whose event id is in the given list as done and dirty, stamping
 * modified, in one UPDATE.
 */
package velrato.android.activity_core.domain.db.activity.operation

import android.content.ContentValues

import velrato.android.activity_core.domain.db.activity.ActivityTable
import velrato.android.common.data.db.operation.AsyncDatabaseTransaction

class MarkActivitiesDoneByEventId(private val eventIds: List<String>) : AsyncDatabaseTransaction() {

    override fun runStatements(): Int {
        val values = ContentValues()
        values.put(ActivityTable.done, 1)
        values.put(ActivityTable.dirty, 1)
        values.put(ActivityTable.modified, System.currentTimeMillis())

        // Double quotes inside an id are doubled so the id stays one quoted token
        val where = "${ActivityTable.eventId} IN (\"${eventIds.joinToString("\",\"") { it.replace("\"", "\"\"") }}\") AND " +
                    "${ActivityTable.deleted} = 0"

        // Ids are inlined as quoted literals, so no bind args are passed; ids a and b"c give IN
        // ("a","b""c"). Returns the rows updated.
        return database.update("actinst", values, where, arrayOf())
    }

}
