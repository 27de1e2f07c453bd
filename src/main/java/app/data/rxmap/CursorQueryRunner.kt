package app.data.rxmap

import android.database.Cursor
import rx.Single
import velrato.android.common.data.db.SqlQueryBuilder
import velrato.android.common.data.db.operation.SelectDatabaseOperation

/**
 * Runs a built select query on the IO scheduler and emits its cursor; the subscriber closes it.
 * The names are the forms the callers use; all run the same select.
 */
@Suppress("DEPRECATION")
object CursorQueryRunner {
    @JvmStatic
    fun runQuery(query: SqlQueryBuilder.SqlQuery): Single<Cursor> = SelectDatabaseOperation(query).asSingle()

    @JvmStatic
    fun run(query: SqlQueryBuilder.SqlQuery): Single<Cursor> = runQuery(query)

    @JvmStatic
    fun query(query: SqlQueryBuilder.SqlQuery): Single<Cursor> = runQuery(query)

    @JvmStatic
    fun execute(query: SqlQueryBuilder.SqlQuery): Single<Cursor> = runQuery(query)

    @JvmStatic
    fun executeAsSingle(query: SqlQueryBuilder.SqlQuery): Single<Cursor> = runQuery(query)
}
