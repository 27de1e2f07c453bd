package velrato.android.common.data.db.operation

import rx.SingleSubscriber

abstract class AsyncDatabaseTransaction : AsyncDatabaseOperation<Int>() {

    override fun perform(): Int {
        // If runStatements throws, endTransaction is never reached and the transaction stays open.
        database.beginTransaction()
        var resultCode = runStatements()
        // Without this mark, endTransaction would roll back every statement.
        database.setTransactionSuccessful()
        database.endTransaction()
        return resultCode
    }

    abstract fun runStatements(): Int

    override fun deliverResult(result: Int, singleSubscriber: SingleSubscriber<in Int>) {
        singleSubscriber.onSuccess(result)
    }
}
