/*
 * Downloads the heart rate data of one activity and turns it into a session model that is not yet
 * saved. fetchHeartRateResponse makes the network call through the injected api client.
 * fetchSession wraps that call, reads only the first result entry and hands its tracked device
 * JSON to the injected parser. A failure, an unsuccessful status or an empty result yields null
 * rather than an exception; only coroutine cancellation is thrown on.
 */
package velrato.android.activity_core.domain.api.activityheartratesession.requester

import velrato.android.activity_core.domain.api.ActivityCoreApiClient
import velrato.android.activity_core.domain.api.activityheartratesession.jsonmodel.ActivityHeartRateJsonModel
import velrato.android.activity_core.domain.api.activityheartratesession.response.ActivityHeartRateGetResponse
import velrato.android.activity_core.domain.model.activityheartratesession.ActivityHeartRateSession
import velrato.android.activity_core.domain.model.activityheartratesession.HeartRateJsonParser
import velrato.android.common.data.api.requester.ApiRequester
import velrato.android.logging.Logger

import java.util.concurrent.CancellationException
import javax.inject.Inject

import retrofit2.Response

open class ActivityHeartRateSessionRequester @Inject constructor() : ApiRequester() {
    @Inject
    lateinit var heartRateJsonParser: HeartRateJsonParser
    @Inject
    lateinit var activityCoreApiClient: ActivityCoreApiClient

    /**
     * Open, so subclasses can override it; fetchSession reaches the network only through this
     * call.
     */
    open suspend fun fetchHeartRateResponse(activityRemoteId: Long): Response<ActivityHeartRateGetResponse> {
        return activityCoreApiClient.heartRateApi.get(activityRemoteId, null, null)
    }

    suspend fun fetchSession(startTime: Long, activityRemoteId: Long): ActivityHeartRateSession? {
        val response: Response<ActivityHeartRateGetResponse>

        try {
            response = fetchHeartRateResponse(activityRemoteId)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Logger.recordThrowable(e)
            return null
        }
        try {
            if (response.isSuccessful) {
                val activityHeartRateGetResponse = response.body()

                val activityHeartRateJsonModels = mutableListOf<ActivityHeartRateJsonModel>()
                // A null body or a null result list leaves this list empty, which falls through to
                // the final null return.
                activityHeartRateGetResponse?.result?.let {
                    activityHeartRateJsonModels.addAll(it)
                }
                if (!activityHeartRateJsonModels.isEmpty()) {
                    // Only the first entry is used; any further entries are ignored.
                    val json = activityHeartRateJsonModels[0].tracked_device_json_data
                    val heartRates = heartRateJsonParser.parseHeartRates(json)
                    // The downloaded session is not linked to a local activity yet and is not dirty.
                    return ActivityHeartRateSession(localId = null, activityLocalId = null, activityRemoteId = activityRemoteId, heartRateValues = heartRates, dirty = false)
                }
            }
        } catch (e: Throwable) {
            Logger.recordThrowable(e)
            return null
        }

        return null
    }
}
