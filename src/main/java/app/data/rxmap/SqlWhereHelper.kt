package app.data.rxmap

import velrato.android.common.data.db.SqlQueryBuilder

/**
 * Appends "AND column = value" to a query whose WHERE clause is already started.
 */
object SqlWhereHelper {
    @JvmStatic
    fun andEqualTo(builder: SqlQueryBuilder, column: String, value: Any): SqlQueryBuilder =
        builder.and(column).equalTo(value)

    @JvmStatic
    fun andEquals(builder: SqlQueryBuilder, column: String, value: Any): SqlQueryBuilder = andEqualTo(builder, column, value)

    @JvmStatic
    fun whereEquals(builder: SqlQueryBuilder, column: String, value: Any): SqlQueryBuilder = andEqualTo(builder, column, value)

    /** Limits the rows to those of the given user. */
    @JvmStatic
    fun applyUserIdClause(builder: SqlQueryBuilder, column: String, userId: Any): SqlQueryBuilder =
        andEqualTo(builder, column, userId)
}
