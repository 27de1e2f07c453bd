package app.data.rxmap

import velrato.android.common.data.db.SqlQueryBuilder

/**
 * Builders for "SELECT * ..." queries: callers go on with from(), where() and so on.
 */
object SqlQueryBuilderFactory {
    @JvmStatic
    fun create(): SqlQueryBuilder = SqlQueryBuilder().selectAll()

    @JvmStatic
    fun builder(): SqlQueryBuilder = create()

    @JvmStatic
    fun newSelectQueryBuilder(): SqlQueryBuilder = create()
}
