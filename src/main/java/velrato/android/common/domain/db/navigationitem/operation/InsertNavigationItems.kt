/*
 * Writes navigation items into navigation_item with replace. An item whose navigation_item_id
 * already exists replaces the stored row instead of failing. The mapper supplies each item's
 * column values.
 */
package velrato.android.common.domain.db.navigationitem.operation

import velrato.android.common.data.db.operation.AsyncDatabaseListTransaction
import velrato.android.common.domain.db.navigationitem.NavigationItemTable
import velrato.android.common.domain.model.club.navigationitem.NavigationItem
import velrato.android.common.domain.model.club.navigationitem.NavigationItemMapper
import velrato.android.common.injection.CommonInjector
import velrato.android.common.injection.component.DaggerDatabaseComponent
import javax.inject.Inject

class InsertNavigationItems(navigationItems: List<NavigationItem>) : AsyncDatabaseListTransaction<NavigationItem>(navigationItems) {

    @Inject
    internal lateinit var mapper: NavigationItemMapper

    init {
        DaggerDatabaseComponent
                .builder()
                .applicationComponent(CommonInjector.getApplicationComponent())
                .build()

        mapper = NavigationItemMapper()
    }

    override fun runStatement(item: NavigationItem): Int {
        val navigationItem = item

        // replace yields the row id, or -1 on error. A positive id counts as 1 written row;
        // anything else counts as 0.
        return if (database.replace(NavigationItemTable.Companion.TABLE_NAME, null, mapper.toContentValues(navigationItem)) > 0L) 1 else 0

    }

}
