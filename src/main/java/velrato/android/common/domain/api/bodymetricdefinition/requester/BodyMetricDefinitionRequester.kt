/*
 * Loads body metric definitions from the API. It reads the stored sync timestamp for the
 * BODYMETRIC_DEFINITION option and passes its seconds value to the definition client's get call.
 * The response is then turned into domain objects with the injected mapper through
 * mapResponseList.
 */
package velrato.android.common.domain.api.bodymetricdefinition.requester

import velrato.android.common.data.api.RetrofitApiClient
import velrato.android.common.domain.api.bodymetricdefinition.client.BodyMetricDefinitionApiClient
import velrato.android.common.domain.model.bodymetricdefinition.BodyMetricDefinition
import velrato.android.common.domain.model.bodymetricdefinition.BodyMetricDefinitionMapper
import velrato.android.common.domain.sync.CommonSyncTimestampTracker
import velrato.android.common.extensions.mapResponseList
import javax.inject.Inject

class BodyMetricDefinitionRequester @Inject constructor() {

    /**
     * Both fields are set by field injection and must be filled before fetchBodyMetricDefinitions
     * runs, or accessing the lateinit property throws.
     */
    @Inject
    lateinit var apiClient: RetrofitApiClient

    @Inject
    lateinit var mapper: BodyMetricDefinitionMapper

    suspend fun fetchBodyMetricDefinitions(): List<BodyMetricDefinition> {
        val lastSyncTimestamp = CommonSyncTimestampTracker.getTimestamp(CommonSyncTimestampTracker.Options.BODYMETRIC_DEFINITION).timeInSeconds
        val bodyMetricDefinitionApiClient: BodyMetricDefinitionApiClient = apiClient.bodyMetricDefinitionApi
        val response = bodyMetricDefinitionApiClient.get(lastSyncTimestamp)

        return response.mapResponseList(mapper)
    }
}
