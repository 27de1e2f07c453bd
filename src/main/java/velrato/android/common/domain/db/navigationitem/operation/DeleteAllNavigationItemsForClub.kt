/*
 * Deletes one club's navigation items, meaning every row whose club_id equals clubId. The clause
 * and its bound argument are built from the same id.
 */
package velrato.android.common.domain.db.navigationitem.operation

import velrato.android.common.data.db.operation.AsyncDatabaseTransaction
import velrato.android.common.domain.db.navigationitem.NavigationItemTable

class DeleteAllNavigationItemsForClub(val clubId: Long) : AsyncDatabaseTransaction() {

    override fun runStatements(): Int = database.delete(NavigationItemTable.Companion.TABLE_NAME, entityIdWhereClause(NavigationItemTable.NAVIGATION_ITEM_CLUB_ID, clubId), longArgs(clubId))
}
