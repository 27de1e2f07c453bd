/*
 * Runs runStatement on each item inside one transaction and returns the sum of the results; an
 * empty list gives 0.
 */
package velrato.android.common.data.db.operation

abstract class AsyncDatabaseListTransaction<ListType>(private val items: List<ListType>) : AsyncDatabaseTransaction() {

    override fun runStatements(): Int {
        return items.map {
            runStatement(it)
        }
            .sum()
    }

    abstract fun runStatement(statement: ListType): Int
}
