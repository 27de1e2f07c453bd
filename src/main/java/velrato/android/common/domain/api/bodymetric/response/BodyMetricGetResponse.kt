/*
 * Holds a body-metric GET reply: status code and message, result count, server timestamp and the
 * records, mapped to JSON by BodyMetricGetResponseJsonAdapter.
 */
package velrato.android.common.domain.api.bodymetric.response

import com.squareup.moshi.JsonClass
import velrato.android.common.domain.api.bodymetric.jsonmodel.BodyMetricJsonModel
import velrato.android.networking.api.response.BaseApiGetResponseV0

@JsonClass(generateAdapter = true)
data class BodyMetricGetResponse(
    override var statuscode: Int,
    override var statusmessage: String,
    override var result_count: Long,
    override var timestamp: Long,
    override var result: List<BodyMetricJsonModel>,
) : BaseApiGetResponseV0<BodyMetricJsonModel>
