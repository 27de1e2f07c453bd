/*
 * Activity-page fetch for a coached client: requestActivityPage is overridden so each page request
 * carries the client's ACTIVITY sync timestamp, units chosen from userDetails.isMetric, and the
 * client's userId and clubId.
 */
package velrato.android.coaching.domain.api.client.requester

import velrato.android.activity_core.domain.api.activity.requester.ActivityRequester
import velrato.android.activity_core.domain.api.activity.response.ActivityGetResponse
import velrato.android.coaching.domain.model.client.CoachClient
import velrato.android.common.data.unit.DistanceUnit
import velrato.android.common.data.unit.WeightUnit
import velrato.android.common.domain.sync.timestamptracker.CoachClientSyncTimestampTracker
import retrofit2.Response
import javax.inject.Inject

class CoachClientActivityRequester @Inject constructor() : ActivityRequester() {

    lateinit var coachClient: CoachClient

    override suspend fun requestActivityPage(page: Int, pageSize: Int): Response<ActivityGetResponse> {
        // The timestamp is looked up by the ACTIVITY option and the client's memberId; a null
        // memberId or an unassigned coachClient throws here, before any request.
        val timeStamp = CoachClientSyncTimestampTracker.getTimestamp(CoachClientSyncTimestampTracker.Options.ACTIVITY, coachClient.memberId!!).timeInSeconds
        // Metric sends the KM and KG initials, otherwise MILES and LBS; both units follow the same
        // flag.
        val distanceUnit = if (userDetails.isMetric) DistanceUnit.KM.initial else DistanceUnit.MILES.initial
        val weightUnit = if (userDetails.isMetric) WeightUnit.KG.initial else WeightUnit.LBS.initial

        return activityCoreApiClient.activityApi.get(
            timeStamp,
            pageSize,
            page,
            distanceUnit,
            weightUnit,
            coachClient.userId!!,
            coachClient.clubId
        )
    }
}
