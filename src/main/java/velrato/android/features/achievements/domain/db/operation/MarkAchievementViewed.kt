/*
 * Sets the viewed flag of a single stored achievement instance.
 */
package velrato.android.features.achievements.domain.db.operation

import android.content.ContentValues

import velrato.android.common.data.db.operation.AsyncDatabaseTransaction
import velrato.android.features.achievements.domain.db.achievementinstance.AchievementInstanceTable
import velrato.android.features.achievements.domain.model.achievement.Achievement

/**
 * Marks an Achievement as viewed in the database
 * @param achievement The achievement that was viewed
 */
class MarkAchievementViewed(val achievement: Achievement) : AsyncDatabaseTransaction() {

    override fun runStatements(): Int {
        val cv = ContentValues()
        // achievementId is the instance's definitionId, which matches the ach_id column.
        val id = achievement.achievementId

        // Only viewed is in the values, so the update leaves every other column untouched.
        cv.put(AchievementInstanceTable.Companion.VIEWED, 1)
        // Returns the number of rows changed, which is 0 when no instance row exists for this id.
        return database.update(AchievementInstanceTable.Companion.TABLE_NAME, cv, entityIdWhereClause(AchievementInstanceTable.Companion.ID, id), longArgs(id))
    }
}
