/*
 * Binds ScheduleEventApiResponse as the response class and ScheduleEventJsonModel as the item type
 * for the inherited ApiResponseParser logic, and is made available through injection.
 */
package velrato.android.virtuagym.domain.api.schedule.response

import velrato.android.common.data.json.ApiResponseParser
import velrato.android.virtuagym.domain.model.schedule.ScheduleEventJsonModel

import javax.inject.Inject

class ScheduleEventApiResponseParser
@Inject constructor() : ApiResponseParser<ScheduleEventApiResponse, ScheduleEventJsonModel>() {

    override val apiResponseType: Class<ScheduleEventApiResponse>?
        get() {
        return ScheduleEventApiResponse::class.java
    }

}
