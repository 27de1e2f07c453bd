/*
 * Fetches achievement instances from the requester and passes them to the data mapper's replace.
 * AchievementSyncTaskSyncClosure1x1 runs it after the definitions download.
 */
package velrato.android.features.achievements.domain.sync

import velrato.android.common.extensions.awaitSingle
import velrato.android.features.achievements.domain.api.achievementinstance.requester.AchievementInstanceRequester
import velrato.android.features.achievements.domain.db.achievementinstance.AchievementInstanceDataMapper

import javax.inject.Inject

class DownloadAchievementInstances @Inject constructor() {

    @Inject
    lateinit var achievementInstanceRequester: AchievementInstanceRequester

    @Inject
    lateinit var achievementInstanceDataMapper: AchievementInstanceDataMapper

    suspend fun download() {
        // The result of get() goes straight to replace, with no filtering or mapping here.
        achievementInstanceDataMapper.replace(
            achievementInstanceRequester.get()
        ).awaitSingle()
    }
}
