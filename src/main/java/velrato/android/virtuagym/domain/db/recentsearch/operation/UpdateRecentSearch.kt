/*
 * Overwrites one stored recent search with the values of the given item. The item's rowId selects
 * the row, and RecentSearchMapper supplies the columns to write.
 */
package velrato.android.virtuagym.domain.db.recentsearch.operation

import velrato.android.common.data.db.operation.AsyncDatabaseTransaction
import velrato.android.common.injection.CommonInjector
import velrato.android.virtuagym.data.injection.component.DaggerDatabaseOperationComponent
import velrato.android.virtuagym.domain.db.recentsearch.RecentSearchTable
import velrato.android.virtuagym.domain.model.recentsearch.RecentSearchItem
import velrato.android.virtuagym.domain.model.recentsearch.RecentSearchMapper
import javax.inject.Inject

class UpdateRecentSearch(private val recentSearchItem: RecentSearchItem) : AsyncDatabaseTransaction() {

    /**
     * Injection runs in init, so mapper is set before runStatements is called.
     */
    init {
        DaggerDatabaseOperationComponent.builder()
            .applicationComponent(CommonInjector.getApplicationComponent())
            .build()
            .inject(this)
    }

    @Inject lateinit var mapper: RecentSearchMapper

    /**
     * The result is the number of rows update changed, which is 0 when no row has that id.
     */
    override fun runStatements(): Int {
        return database.update(
            RecentSearchTable.TABLE_NAME,
            mapper.toContentValues(recentSearchItem),
            "_id = ${recentSearchItem.rowId!!}",
            null
        )
    }
}
