/*
 * Holds the schedule requester and event mapper, which field injection fills after construction;
 * the detail presenter and its request closures reach the requester through this holder.
 */
package velrato.android.virtuagym.presentation.screen.schedule.detail.model

import velrato.android.virtuagym.domain.api.schedule.requester.ScheduleRequester
import velrato.android.virtuagym.domain.model.schedule.ScheduleEventMapper

import javax.inject.Inject

class ScheduleEventRetrieveInteractor @Inject constructor() {

    @Inject
    lateinit var scheduleRequester: ScheduleRequester

    @Inject
    lateinit var scheduleEventMapper: ScheduleEventMapper
}
