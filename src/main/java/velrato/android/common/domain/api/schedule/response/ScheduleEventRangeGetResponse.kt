/*
 * Holds a decoded API response with a status code, status message, result count, timestamp and a
 * list of SchedeleEventJsonModelRetroFit items, all exposed as mutable overrides of
 * BaseApiGetResponseV0.
 */
package velrato.android.common.domain.api.schedule.response

import com.squareup.moshi.JsonClass
import velrato.android.common.domain.api.schedule.jsonmodel.SchedeleEventJsonModelRetroFit
import velrato.android.networking.api.response.BaseApiGetResponseV0

@JsonClass(generateAdapter = true)
data class ScheduleEventRangeGetResponse(
    override var statuscode: Int,
    override var statusmessage: String,
    override var result_count: Long,
    override var timestamp: Long,
    override var result: List<@JvmSuppressWildcards SchedeleEventJsonModelRetroFit>,
) : BaseApiGetResponseV0<SchedeleEventJsonModelRetroFit>
