package velrato.android.common.domain.db.clubfeature.operation

import velrato.android.common.data.db.operation.AsyncDatabaseTransaction
import velrato.android.common.domain.db.clubfeature.ClubFeatureTable

/**
 * DeleteAllClubFeatures should be used when we want to delete all club feature rows.
 */
class DeleteAllClubFeatures : AsyncDatabaseTransaction() {

    /**
     * Removes the feature rows of every club in one statement and returns the deleted row count.
     */
    override fun runStatements(): Int {
        return database.delete(ClubFeatureTable.TABLE_NAME, null, null)
    }
}
