package velrato.android.common.domain.db.clubsubscribedcontent.operation

import velrato.android.common.data.db.operation.AsyncDatabaseTransaction

/**
 * Deletes all subscribed content entries from the DB.
 */
class DeleteAllSubscribedContent : AsyncDatabaseTransaction() {

    /**
     * Passing null as the where clause removes every row; the returned count is the number
     * deleted.
     */
    override fun runStatements(): Int {
        // delete all content from table club_subscribed_content
        return database.delete(
            "club_subscribed_content",
            null,
            null
        )
    }

}
