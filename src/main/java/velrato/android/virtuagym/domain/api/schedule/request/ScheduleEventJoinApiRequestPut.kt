/*
 * Describes a PUT that joins a club's schedule event, sending the caller's
 * ScheduleEventJoinRequestBody as the JSON body.
 */
package velrato.android.virtuagym.domain.api.schedule.request

import velrato.android.common.data.api.request.ApiRequestPut
import velrato.android.virtuagym.domain.api.schedule.requestbody.ScheduleEventJoinRequestBody
import org.json.JSONObject

class ScheduleEventJoinApiRequestPut(
    private val eventGuid: String,
    private val clubId: Long,
    private val requestBody: ScheduleEventJoinRequestBody
) : ApiRequestPut() {

    /**
     * E.g. clubId 12 and eventGuid abc give "club/12/event/abc/join".
     */
    override fun getPath(): String {
        return String.format("club/%s/event/%s/join", clubId, eventGuid)
    }

    override fun getJsonBody(): JSONObject {
        return requestBody
    }
}
