/*
 * Base class for a database task whose perform produces one result from the application's SQLite
 * database. execute runs perform on the Default coroutine dispatcher. asSingle runs it on the
 * RxJava io scheduler and passes the result to deliverResult, which must call onSuccess or onError
 * for the Single to emit. The helpers build selection arguments and where clauses that agree on
 * null.
 */
package velrato.android.common.data.db.operation

import velrato.android.common.data.rxjava.OnErrorLogException
import velrato.android.common.injection.CommonInjector

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import rx.Single
import rx.SingleSubscriber
import rx.schedulers.Schedulers

abstract class AsyncDatabaseOperation<Result> {

    /**
     * Looked up once, when the operation is constructed.
     */
    protected val database = CommonInjector.getApplicationComponent().sqliteDatabase()

    suspend fun execute() = withContext(Dispatchers.Default) {
        perform()
    }

    protected abstract fun perform(): Result

    @Deprecated(message = "Use execute() instead")
    fun asSingle(): Single<Result> {
        return Single
            .create { singleSubscriber ->
                val result: Result = perform()
                deliverResult(result, singleSubscriber)
            }.subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .doOnError(OnErrorLogException())
    }

    open fun deliverResult(result: Result, singleSubscriber: SingleSubscriber<in Result>) {
    }

    protected fun stringArgs(entityId: String?) = entityId?.let { arrayOf(it) } ?: arrayOf()

    protected fun longArgs(entityId: Long?) = entityId?.let { arrayOf(it.toString()) } ?: arrayOf()

    /**
     * entityIdWhereClause("id", 7) gives "id = ?" and pairs with longArgs(7) = ["7"]; a null id
     * gives "id IS NULL" and an empty argument array.
     */
    protected fun entityIdWhereClause(entityIdColumnName: String, entityId: Long?) = if (entityId == null) {
        "%s IS NULL".format(entityIdColumnName)
    } else {
        "%s = ?".format(entityIdColumnName)
    }

    protected fun stringWhereClause(column: String, value: String?): String {
        return if (value == null) {
            "%s IS NULL".format(column)
        } else {
            "%s = ?".format(column)
        }
    }
}
