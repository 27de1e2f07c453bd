/*
 * Declares a schedule API requester that gets an event detail parser, a date formatter and the
 * Retrofit client through field injection.
 */
package velrato.android.virtuagym.domain.api.schedule.requester

import velrato.android.common.data.api.RetrofitApiClient
import velrato.android.common.data.api.requester.ApiRequester
import velrato.android.common.domain.conversion.DateFormatter
import velrato.android.virtuagym.domain.api.schedule.response.ScheduleEventDetailApiResponseParser

import javax.inject.Inject

class ScheduleRequester
@Inject constructor() : ApiRequester() {
    // These are lateinit, so reading any of them before the injector fills it throws
    // UninitializedPropertyAccessException.
    @Inject lateinit var eventDetailParser: ScheduleEventDetailApiResponseParser
    @Inject lateinit var dateFormatter: DateFormatter
    @Inject lateinit var retrofitApiClient: RetrofitApiClient
}
