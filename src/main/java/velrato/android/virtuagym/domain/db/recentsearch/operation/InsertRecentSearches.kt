/*
 * Inserts a list of recent searches one row per item, converting each with the injected
 * RecentSearchMapper. The mapper is populated by Dagger in init, before any statement runs.
 */
package velrato.android.virtuagym.domain.db.recentsearch.operation

import velrato.android.common.data.db.operation.AsyncDatabaseListTransaction
import velrato.android.common.injection.CommonInjector
import velrato.android.virtuagym.data.injection.component.DaggerDatabaseOperationComponent
import velrato.android.virtuagym.domain.db.recentsearch.RecentSearchTable
import velrato.android.virtuagym.domain.model.recentsearch.RecentSearchItem
import velrato.android.virtuagym.domain.model.recentsearch.RecentSearchMapper
import javax.inject.Inject

class InsertRecentSearches(
    recentSearches: List<RecentSearchItem>
) : AsyncDatabaseListTransaction<RecentSearchItem>(recentSearches) {

    init {
        DaggerDatabaseOperationComponent.builder()
            .applicationComponent(CommonInjector.getApplicationComponent())
            .build()
            .inject(this)
    }

    @Inject lateinit var mapper: RecentSearchMapper

    override fun runStatement(item: RecentSearchItem): Int {
        // insert returns the new row id, or -1 on error, so a positive id counts as 1. None of the
        // columns after the id column is UNIQUE, so inserting the same search twice stores two
        // rows.
        if (database.insert(RecentSearchTable.TABLE_NAME, null, mapper.toContentValues(item)) > 0) {
            return 1
        }

        return 0
    }
}
