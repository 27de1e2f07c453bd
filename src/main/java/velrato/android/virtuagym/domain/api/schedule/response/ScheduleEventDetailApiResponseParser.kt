/*
 * Binds ScheduleEventDetailApiResponse as the response class and ScheduleEventJsonModel as the
 * item type for the inherited ApiResponseParser logic, and is constructed by the injector.
 */
package velrato.android.virtuagym.domain.api.schedule.response

import velrato.android.common.data.json.ApiResponseParser
import velrato.android.virtuagym.domain.model.schedule.ScheduleEventJsonModel

import javax.inject.Inject

class ScheduleEventDetailApiResponseParser
@Inject constructor() : ApiResponseParser<ScheduleEventDetailApiResponse, ScheduleEventJsonModel>() {

    override val apiResponseType: Class<ScheduleEventDetailApiResponse>?
        get() {
        return ScheduleEventDetailApiResponse::class.java
    }

}
