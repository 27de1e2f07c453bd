package velrato.android.common.data.db.operation

import android.database.Cursor

import velrato.android.common.data.db.SqlQueryBuilder

import rx.SingleSubscriber

/**
 * Takes a built SqlQuery, so the query text carries its values inline and no arguments are bound.
 */
class SelectDatabaseOperation(val sqlQuery: SqlQueryBuilder.SqlQuery) : AsyncDatabaseOperation<Cursor>() {
    public override fun perform(): Cursor {
        // A query built from its FROM clause on, with no select list (as the repositories build
        // theirs), reads all columns.
        val query = sqlQuery.query.let { if (it.trimStart().startsWith("FROM")) "SELECT *$it" else it }
        return database.rawQuery(query, null)
    }

    override fun deliverResult(result: Cursor, singleSubscriber: SingleSubscriber<in Cursor>) {
        // A negative count signals failure; an empty result with count 0 still succeeds.
        if (result.count < 0) {
            singleSubscriber.onError(null)
        } else {
            singleSubscriber.onSuccess(result)
        }
    }
}
