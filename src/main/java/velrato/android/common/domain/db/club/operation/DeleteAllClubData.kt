package velrato.android.common.domain.db.club.operation

import android.database.sqlite.SQLiteException
import velrato.android.common.data.db.operation.AsyncDatabaseListTransaction
import velrato.android.common.domain.db.clubfeature.ClubFeatureTable
import velrato.android.common.domain.model.club.Club

/**
 * DeleteAllClubData should be used when we want to delete all clubs, and the related entities.
 */
class DeleteAllClubData
(clubs: List<Club>) : AsyncDatabaseListTransaction<Club>(clubs) {

    // Child rows are deleted by club_id before the club row itself. The return value counts only
    // rows removed from the club table, not the child rows.
    override fun runStatement(club: Club): Int {
        // Delete the related entities for the club.
        delete(ClubFeatureTable.TABLE_NAME, ClubFeatureTable.COL_CLUB_ID, club.remoteId)
        delete("club_subscribed_content", "club_id", club.remoteId)
        delete("navigation_item", "club_id", club.remoteId)

        // And finally we delete the club itself.
        return database.delete(
                "club",
                entityIdWhereClause("id", club.remoteId),
                longArgs(club.remoteId)
        )
    }

    /**
     * Deleting rows from the table without exceptions popping up.
     */
    fun delete(tableName: String, idColumnName: String, clubId: Long)
    {
        // Any SQLiteException from one table is swallowed, so the remaining deletes for the club
        // still run.
        try {
            database.delete(tableName, entityIdWhereClause(idColumnName, clubId), longArgs(clubId))
        } catch (exception: SQLiteException) {
            // The exception is ignored.
        }
    }
}
