/*
 * Deletes every row of navigation_item, taking the table name from NavigationItemTable's constant
 * so it matches the schema.
 */
package velrato.android.common.domain.db.navigationitem.operation

import velrato.android.common.data.db.operation.AsyncDatabaseTransaction
import velrato.android.common.domain.db.navigationitem.NavigationItemTable

class DeleteAllNavigationItems : AsyncDatabaseTransaction() {

    override fun runStatements(): Int = database.delete(NavigationItemTable.Companion.TABLE_NAME, null, null)

}
