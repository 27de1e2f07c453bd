package velrato.android.common.domain.db.customhomescreensettings.operation

import velrato.android.common.data.db.operation.AsyncDatabaseTransaction

/**
 * Deletes all custom home screen settings from the DB.
 */
class DeleteAllCustomHomeScreenSettings : AsyncDatabaseTransaction() {

    /**
     * A null where clause clears the whole table; the return value is the number of rows removed.
     */
    override fun runStatements(): Int {
        // delete all content from table settings
        return database.delete(
            "custom_home_screen_settings",
            null,
            null
        )
    }

}
