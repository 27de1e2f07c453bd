/*
 * Wraps the single result object of a body-metric PUT reply.
 */
package velrato.android.common.domain.api.bodymetric.response

import com.squareup.moshi.JsonClass
import velrato.android.common.domain.api.bodymetric.jsonmodel.BodyMetricPutResultJsonModel

@JsonClass(generateAdapter = true)
data class BodyMetricPutResponse(
    var result: BodyMetricPutResultJsonModel,
)
