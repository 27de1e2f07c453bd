/*
 * Clears stored achievement definitions. It deletes every definition row, then clears the
 * ACHIEVEMENT_DEFINITION sync timestamp that AchievementDefinitionRequester sends with its
 * request.
 */
package velrato.android.features.achievements.domain.db

import velrato.android.common.domain.cleaner.task.RepoCleanTask
import velrato.android.common.domain.sync.CommonSyncTimestampTracker
import velrato.android.features.achievements.domain.db.achievementdefinition.AchievementDefinitionDataMapper
import velrato.android.features.achievements.domain.db.achievementdefinition.operation.DeleteAllAchievementDefinitions
import javax.inject.Inject

class AchievementDefinitionCleanTask @Inject constructor() : RepoCleanTask() {

    @Inject lateinit var achievementDefinitionDataMapper: AchievementDefinitionDataMapper

    override suspend fun clean() {
        // Fails when the data mapper has not been injected
        achievementDefinitionDataMapper
        DeleteAllAchievementDefinitions().execute()
        // Runs after the delete, so the timestamp is cleared only if the delete returns without
        // throwing.
        clearSyncTimestamp(CommonSyncTimestampTracker.Options.ACHIEVEMENT_DEFINITION)
    }
}
