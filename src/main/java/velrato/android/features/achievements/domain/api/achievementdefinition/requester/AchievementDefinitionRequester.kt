/*
 * Fetches achievement definitions from the remote API and maps each entry of the response list
 * with the injected mapper. The request carries the stored sync time for definitions.
 */
package velrato.android.features.achievements.domain.api.achievementdefinition.requester

import velrato.android.common.data.api.RetrofitApiClient
import velrato.android.common.domain.sync.CommonSyncTimestampTracker
import velrato.android.common.extensions.mapResponseList
import velrato.android.features.achievements.domain.model.achievementdefinition.AchievementDefinition
import velrato.android.features.achievements.domain.model.achievementdefinition.AchievementDefinitionMapper
import javax.inject.Inject

class AchievementDefinitionRequester {

    @Inject constructor()

    @Inject lateinit var mapper: AchievementDefinitionMapper
    @Inject lateinit var apiClient: RetrofitApiClient

    suspend fun get(): List<AchievementDefinition> {
        // Reads the tracker's ACHIEVEMENT_DEFINITION timestamp in seconds, the same option that
        // AchievementDefinitionCleanTask clears.
        val syncTimestamp = CommonSyncTimestampTracker.getTimestamp(CommonSyncTimestampTracker.Options.ACHIEVEMENT_DEFINITION).timeInSeconds

        val retrofitCall = apiClient.achievementDefinitionApiClient.get(syncTimestamp)
        return retrofitCall.mapResponseList(mapper)
    }

}
