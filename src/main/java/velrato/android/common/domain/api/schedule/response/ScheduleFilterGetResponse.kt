/*
 * Wraps a single ScheduleFilterJsonModel decoded from the response's required result key.
 */
package velrato.android.common.domain.api.schedule.response

import com.squareup.moshi.JsonClass
import velrato.android.common.domain.api.schedule.jsonmodel.ScheduleFilterJsonModel

@JsonClass(generateAdapter = true)
data class ScheduleFilterGetResponse(
    var result: ScheduleFilterJsonModel
)
