/*
 * Fetches achievement definitions from the requester and passes them to the data mapper's replace,
 * suspending until the returned Single is awaited.
 */
package velrato.android.features.achievements.domain.sync

import velrato.android.common.extensions.awaitSingle
import velrato.android.features.achievements.domain.api.achievementdefinition.requester.AchievementDefinitionRequester
import velrato.android.features.achievements.domain.db.achievementdefinition.AchievementDefinitionDataMapper

import javax.inject.Inject

open class DownloadAchievementDefinitions @Inject constructor() {

    @Inject
    lateinit var achievementDefinitionRequester: AchievementDefinitionRequester

    @Inject
    lateinit var achievementDefinitionDataMapper: AchievementDefinitionDataMapper

    suspend fun download() {
        // The requester's result is evaluated before replace is called; awaitSingle makes download
        // wait on the write it returns.
        achievementDefinitionDataMapper.replace(
            achievementDefinitionRequester.get()
        ).awaitSingle()
    }
}
