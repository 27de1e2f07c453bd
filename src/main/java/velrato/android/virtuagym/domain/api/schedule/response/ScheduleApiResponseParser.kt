/*
 * Binds ScheduleApiResponse as the response class and ScheduleJsonModel as the item type for the
 * inherited ApiResponseParser behaviour, and is created by injection.
 */
package velrato.android.virtuagym.domain.api.schedule.response

import velrato.android.common.data.json.ApiResponseParser
import velrato.android.virtuagym.domain.model.schedule.ScheduleJsonModel

import javax.inject.Inject

class ScheduleApiResponseParser
@Inject constructor() : ApiResponseParser<ScheduleApiResponse, ScheduleJsonModel>() {

    override val apiResponseType: Class<ScheduleApiResponse>?
        get() {
        return ScheduleApiResponse::class.java
    }

}
