/*
 * Owns the navigation_item schema and its upgrade. createTable builds the column layout under any
 * name, so create uses it for the real table. An upgrade from 121 uses it for a copy: rows are
 * moved across, the old table is dropped and the copy takes its name. The companion constants are
 * shared by the schema, the copy query and the delete and insert operations.
 */
package velrato.android.common.domain.db.navigationitem

import android.database.sqlite.SQLiteDatabase
import velrato.android.common.domain.db.DatabaseTable
import velrato.android.common.domain.db.DatabaseUtils.CONSTRAINT
import velrato.android.common.domain.db.DatabaseUtils.TYPE
import velrato.android.common.domain.db.DatabaseUtils

class NavigationItemTable : DatabaseTable {

    override fun create(db: SQLiteDatabase) {
        createTable(db, TABLE_NAME)
    }

    override fun upgrade(db: SQLiteDatabase, oldVersion: Int) {
        // Only an upgrade starting exactly at 121 rebuilds the table. Any other oldVersion leaves
        // it untouched.
        if (oldVersion == 121) {
            // Rebuild the table through a copy with the current schema
            createTable(db, TABLE_COPY)
            // INSERT ... SELECT without a column list fills the copy by position. The eleven
            // selected columns therefore follow createTable's order, and the old table must
            // already have all of them or the statement fails.
            DatabaseUtils.executeAll(db, "INSERT INTO " + TABLE_COPY +
                " SELECT " + NavigationItemTable.NAVIGATION_ITEM_ID + ", " + NavigationItemTable.NAVIGATION_ITEM_CLUB_ID + ", " + NavigationItemTable.HOME_SCREEN_ITEM_VISIBLE + ", " + NavigationItemTable.HOME_SCREEN_ITEM_LABEL + ", " + NavigationItemTable.HOME_SCREEN_ITEM_ORDER + ", " + NavigationItemTable.HOME_SCREEN_ITEM_PICTURE + ", " + NavigationItemTable.ITEM_BACKGROUND_COLOR + ", " + NavigationItemTable.PRO_ONLY + ", " + NavigationItemTable.ITEM_APP_LINK + ", " + NavigationItemTable.WEB_LINK_AUTHENTICATION_METHOD + ", " + NavigationItemTable.DELETED +
                " FROM " + NavigationItemTable.TABLE_NAME)

            // The original is dropped only after its rows sit in the copy, so the data survives.
            DatabaseUtils.dropTable(db, NavigationItemTable.TABLE_NAME)

            // The rename gives the rebuilt table the name every query uses.
            DatabaseUtils.executeAll(db, "ALTER TABLE " + TABLE_COPY + " RENAME TO " + NavigationItemTable.TABLE_NAME)
        }
    }

    /**
     * navigation_item_id is the integer primary key. club_id, home_screen_visible, pro_only and
     * deleted are NOT NULL, and the other columns may be null.
     */
    fun createTable(database: SQLiteDatabase, tableName: String) {
        DatabaseUtils.table(database, tableName)
            .addConstrainedColumn(NavigationItemTable.NAVIGATION_ITEM_ID, TYPE.INTEGER, CONSTRAINT.PRIMARY_KEY)
            .addConstrainedColumn(NavigationItemTable.NAVIGATION_ITEM_CLUB_ID, TYPE.INTEGER, CONSTRAINT.NOTNULL)
            .addConstrainedColumn(NavigationItemTable.HOME_SCREEN_ITEM_VISIBLE, TYPE.INTEGER, CONSTRAINT.NOTNULL)
            .addColumn(NavigationItemTable.HOME_SCREEN_ITEM_LABEL, TYPE.TEXT)
            .addColumn(NavigationItemTable.HOME_SCREEN_ITEM_ORDER, TYPE.INTEGER).addColumn(NavigationItemTable.HOME_SCREEN_ITEM_PICTURE, TYPE.TEXT).addColumn(NavigationItemTable.ITEM_BACKGROUND_COLOR, TYPE.TEXT).addConstrainedColumn(NavigationItemTable.PRO_ONLY, TYPE.INTEGER, CONSTRAINT.NOTNULL).addColumn(NavigationItemTable.ITEM_APP_LINK, TYPE.TEXT).addColumn(NavigationItemTable.WEB_LINK_AUTHENTICATION_METHOD, TYPE.TEXT).addConstrainedColumn(NavigationItemTable.DELETED, TYPE.INTEGER, CONSTRAINT.NOTNULL)
            .createTable()
    }

    companion object {

        val TABLE_NAME = "navigation_item"
        /**
         * Temporary name, used only while upgrade rebuilds the table.
         */
        private val TABLE_COPY = "navigation_item_copy"

        val NAVIGATION_ITEM_ID = "navigation_item_id"

        /**
         * The column name is club_id; DeleteAllNavigationItemsForClub filters on it.
         */
        val NAVIGATION_ITEM_CLUB_ID = "club_id"

        val HOME_SCREEN_ITEM_VISIBLE = "home_screen_visible"
        val HOME_SCREEN_ITEM_LABEL = "home_screen_label"
        val HOME_SCREEN_ITEM_ORDER = "home_screen_order"
        val HOME_SCREEN_ITEM_PICTURE = "home_screen_picture"
        val ITEM_BACKGROUND_COLOR = "item_background_color"
        val ITEM_APP_LINK = "app_link"
        val WEB_LINK_AUTHENTICATION_METHOD = "web_link_authentication_method"
        val PRO_ONLY = "pro_only"
        val DELETED = "deleted"
    }
}
