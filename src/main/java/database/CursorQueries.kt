/*
 * Forwards a built select query to CursorQueryRunner and adds no work of its own.
 */
package database

import android.database.Cursor
import app.data.rxmap.CursorQueryRunner
import rx.Single
import velrato.android.common.data.db.SqlQueryBuilder

/** Runs a select query; see [CursorQueryRunner]. */
object CursorQueries {
    @JvmStatic
    fun queryCursor(query: SqlQueryBuilder.SqlQuery): Single<Cursor> = CursorQueryRunner.runQuery(query)
}
