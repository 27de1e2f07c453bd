/*
 * Holds the decoded body of a plan instance GET: the status code and message, the result count,
 * the server timestamp and the list of plan instance JSON models.
 */
package velrato.android.activity_core.domain.api.planinstance.response

import com.squareup.moshi.JsonClass
import velrato.android.activity_core.domain.api.planinstance.jsonmodel.PlanInstanceJsonModel
import velrato.android.networking.api.response.BaseApiGetResponseV0

@JsonClass(generateAdapter = true)
data class PlanInstanceGetResponse(
        override var statuscode: Int,
        override var statusmessage: String,
        override var result_count: Long,
        override var timestamp: Long,
        override var result: List<PlanInstanceJsonModel>
) : BaseApiGetResponseV0<PlanInstanceJsonModel>
