/*
 * Decoded body of the heart rate GET call, a list of result entries, read through a Moshi adapter.
 */
package velrato.android.activity_core.domain.api.activityheartratesession.response

import com.squareup.moshi.JsonClass

import velrato.android.activity_core.domain.api.activityheartratesession.jsonmodel.ActivityHeartRateJsonModel

@JsonClass(generateAdapter = true)
data class ActivityHeartRateGetResponse(
    var result: List<ActivityHeartRateJsonModel>
)
