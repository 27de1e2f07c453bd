package velrato.android.virtuagym.domain.api.schedule.request

import android.net.Uri
import velrato.android.common.data.api.request.ApiRequest
import velrato.android.common.data.api.request.ApiRequestGet

class ScheduleRequestGet : ApiRequestGet() {

    override fun getPath(): String {
        // The club id is always 0 in this path, giving "club/0/schedules".
        val clubId = 0
        return Uri.parse(
            String.format(
                "club/%s/schedules",
                clubId
            )
        ).toString()
    }

    /**
     * The schedules list is served by API version V1 (only the day/event request here targets V0).
     */
    override fun getApiVersion(): ApiRequest.Version {
        return ApiRequest.Version.V1
    }
}
