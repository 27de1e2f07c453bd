/*
 * Runs a raw SQL string with no bind arguments and returns the cursor; on the Single path, a
 * negative row count is reported as an error.
 */
package velrato.android.common.data.db.operation

import android.database.Cursor

import rx.SingleSubscriber

class RawDatabaseOperation(val sqlQuery: String) : AsyncDatabaseOperation<Cursor>() {

    override fun perform(): Cursor {
        return database.rawQuery(sqlQuery, null)
    }

    override fun deliverResult(result: Cursor, singleSubscriber: SingleSubscriber<in Cursor>) {
        if (result.count < 0) {
            singleSubscriber.onError(null)
        } else {
            singleSubscriber.onSuccess(result)
        }
    }

}
