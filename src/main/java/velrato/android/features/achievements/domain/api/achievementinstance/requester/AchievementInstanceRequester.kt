/*
 * Fetches achievement instances from the remote API and maps each entry of the response list with
 * the injected mapper.
 */
package velrato.android.features.achievements.domain.api.achievementinstance.requester

import velrato.android.common.data.api.RetrofitApiClient
import velrato.android.common.extensions.mapResponseList
import velrato.android.features.achievements.domain.model.achievementinstance.AchievementInstance
import velrato.android.features.achievements.domain.model.achievementinstance.AchievementInstanceMapper
import javax.inject.Inject

class AchievementInstanceRequester {

    @Inject constructor()

    @Inject lateinit var mapper: AchievementInstanceMapper
    @Inject lateinit var apiClient: RetrofitApiClient

    suspend fun get(): List<AchievementInstance> {
        // Fixed at 0 rather than read from CommonSyncTimestampTracker, so every call sends the
        // same two arguments.
        val syncTimestamp = 0L
        val numerical = 1L

        val retrofitCall = apiClient.achievementInstanceApiClient.get(syncTimestamp, numerical)
        return retrofitCall.mapResponseList(mapper)
    }

}
