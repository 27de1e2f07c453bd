/*
 * Clears the achievement definition table in one asynchronous transaction.
 */
package velrato.android.features.achievements.domain.db.achievementdefinition.operation

import velrato.android.common.data.db.operation.AsyncDatabaseTransaction
import velrato.android.features.achievements.domain.db.achievementdefinition.AchievementDefinitionTable

class DeleteAllAchievementDefinitions : AsyncDatabaseTransaction() {
    override fun runStatements(): Int {
        // A null where clause removes every row, and the Int that delete reports becomes the
        // result.
        return database.delete(AchievementDefinitionTable.Companion.TABLE_NAME, null, null)
    }
}
