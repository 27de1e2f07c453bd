/*
 * Builds the request that leaves an event's waiting list, with an empty request body. It has the
 * (String) -> Single<ApiResponse> shape that executeRequest and executeRequestSilently take, and
 * they pass view.eventGuid as its argument.
 */
package velrato.android.virtuagym.presentation.screen.schedule.detail.presenter

import velrato.android.common.data.api.response.ApiResponse
import velrato.android.common.extensions.applySchedulers
import velrato.android.virtuagym.domain.api.schedule.request.ScheduleEventLeaveWaitinglistApiRequestPut
import velrato.android.virtuagym.domain.api.schedule.requestbody.ScheduleEventJoinRequestBody

import rx.Single

class ScheduleEventDetailPresenterLeaveWaitingListClosure(private val presenter: ScheduleEventDetailPresenter) : (String) -> Single<ApiResponse> {

    override operator fun invoke(eventGuid: String): Single<ApiResponse> {
        val interactor = presenter.scheduleEventRetrieveInteractor
        val eventId = presenter.view.eventId
        val requester = interactor.scheduleRequester

        // The guid comes from the caller, while the eventId is read from the presenter's view at
        // call time.
        return requester.sendRequest(
                ScheduleEventLeaveWaitinglistApiRequestPut(eventGuid, eventId, ScheduleEventJoinRequestBody())
        ).applySchedulers()
    }
}
