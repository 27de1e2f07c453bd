/*
 * Clears stored achievement instances. It deletes every instance row, then clears the
 * ACHIEVEMENT_INSTANCE sync timestamp.
 */
package velrato.android.features.achievements.domain.db

import velrato.android.common.domain.cleaner.task.RepoCleanTask
import velrato.android.common.domain.sync.CommonSyncTimestampTracker
import velrato.android.features.achievements.domain.db.achievementinstance.AchievementInstanceDataMapper
import velrato.android.features.achievements.domain.db.achievementinstance.operation.DeleteAllAchievementInstances
import javax.inject.Inject

class AchievementInstanceCleanTask @Inject constructor() : RepoCleanTask() {

    @Inject lateinit var achievementInstanceDataMapper: AchievementInstanceDataMapper

    override suspend fun clean() {
        // Fails when the data mapper has not been injected
        achievementInstanceDataMapper
        DeleteAllAchievementInstances().execute()
        // Runs after the delete, so the timestamp is cleared only if the delete returns without
        // throwing.
        clearSyncTimestamp(CommonSyncTimestampTracker.Options.ACHIEVEMENT_INSTANCE)
    }
}
