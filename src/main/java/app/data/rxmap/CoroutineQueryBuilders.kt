package app.data.rxmap

import velrato.android.common.data.db.SqlQueryBuilder

/**
 * Builders for queries that are run with the suspending executeQuery(); without columns every
 * column is selected.
 */
object CoroutineQueryBuilders {
    @JvmStatic
    @JvmOverloads
    fun create(columns: List<String>? = null): SqlQueryBuilder =
        if (columns.isNullOrEmpty()) SqlQueryBuilder().selectAll() else SqlQueryBuilder().selectColumns(*columns.toTypedArray())
}
