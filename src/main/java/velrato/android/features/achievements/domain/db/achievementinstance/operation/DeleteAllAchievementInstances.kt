/*
 * Clears the achievement instance table in one asynchronous transaction.
 */
package velrato.android.features.achievements.domain.db.achievementinstance.operation

import velrato.android.common.data.db.operation.AsyncDatabaseTransaction
import velrato.android.features.achievements.domain.db.achievementinstance.AchievementInstanceTable

class DeleteAllAchievementInstances : AsyncDatabaseTransaction() {
    override fun runStatements(): Int {
        // With no where clause, every row is removed, and the Int that delete reports becomes the
        // result.
        return database.delete(AchievementInstanceTable.Companion.TABLE_NAME, null, null)
    }
}
