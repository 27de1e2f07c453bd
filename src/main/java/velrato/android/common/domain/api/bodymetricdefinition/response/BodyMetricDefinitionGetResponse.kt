/*
 * Models the decoded JSON body of a body metric definition GET call: a status code and message, a
 * result count, a timestamp and the list of definition JSON models that BaseApiGetResponseV0
 * requires.
 */
package velrato.android.common.domain.api.bodymetricdefinition.response

import com.squareup.moshi.JsonClass
import velrato.android.common.domain.api.bodymetricdefinition.jsonmodel.BodyMetricDefinitionJsonModel
import velrato.android.networking.api.response.BaseApiGetResponseV0

@JsonClass(generateAdapter = true)
data class BodyMetricDefinitionGetResponse(
    override var statuscode: Int,
    override var statusmessage: String,
    override var result_count: Long,
    override var timestamp: Long,
    override var result: List<BodyMetricDefinitionJsonModel>
) : BaseApiGetResponseV0<BodyMetricDefinitionJsonModel>
