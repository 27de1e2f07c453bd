/*
 * Fetches the plan instances that changed since the last recorded sync. fetchFromApi reads the
 * PLAN_INSTANCE sync timestamp and calls the plan instance API. getPlanInstances then maps the
 * response list through the injected mapper. Both dependencies are field-injected, so they must be
 * set before either method runs.
 */
package velrato.android.activity_core.domain.api.planinstance.requester

import velrato.android.activity_core.domain.api.ActivityCoreApiClient
import velrato.android.activity_core.domain.api.planinstance.response.PlanInstanceGetResponse
import velrato.android.activity_core.domain.model.planinstance.PlanInstance
import velrato.android.activity_core.domain.model.planinstance.PlanInstanceMapper
import velrato.android.common.data.api.requester.ApiRequester
import velrato.android.common.domain.sync.CommonSyncTimestampTracker
import velrato.android.common.extensions.mapResponseList
import javax.inject.Inject
import retrofit2.Response

open class PlanInstanceRequester @Inject
constructor() : ApiRequester() {

    @Inject lateinit var mapper: PlanInstanceMapper
    @Inject lateinit var activityCoreApiClient: ActivityCoreApiClient

    // The timestamp is sent in seconds, and null is passed for the other two query arguments.
    open suspend fun fetchFromApi(): Response<PlanInstanceGetResponse> {
        val timestamp = CommonSyncTimestampTracker.getTimestamp(CommonSyncTimestampTracker.Options.PLAN_INSTANCE).timeInSeconds
        return activityCoreApiClient.planInstanceApi.get(timestamp, null, null)
    }
    suspend fun getPlanInstances(): List<PlanInstance> = fetchFromApi().mapResponseList(mapper)
}
