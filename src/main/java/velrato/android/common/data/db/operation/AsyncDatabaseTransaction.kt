/*
 * Runs runStatements inside one SQLite transaction and, on the Single path, hands the returned
 * code straight to the subscriber.
 */
package velrato.android.common.data.db.operation

import rx.SingleSubscriber

abstract class AsyncDatabaseTransaction : AsyncDatabaseOperation<Int>() {

    override fun perform(): Int {
        // endTransaction runs even if runStatements throws, so the transaction never stays open.
        database.beginTransaction()
        try {
            var resultCode = runStatements()
            // Reached only when runStatements returns normally; without this call, endTransaction
            // rolls the changes back.
            database.setTransactionSuccessful()
            return resultCode
        } finally {
            database.endTransaction()
        }
    }

    abstract fun runStatements(): Int

    override fun deliverResult(result: Int, singleSubscriber: SingleSubscriber<in Int>) {
        singleSubscriber.onSuccess(result)
    }
}
