/*
 * Drives the schedule event detail screen: loadEventDetails fetches one event by id and guid and
 * hands the result or error to presenter actions, bindEvent turns an event's booking state into
 * button and label visibility, and bookEvent either opens a COVID-19 confirmation screen or sends
 * a join request. Booking-type requests are passed in as functions of the event guid and run
 * through executeRequest or executeRequestSilently. Every method reads the view, so view must be
 * assigned first, and every subscription goes into one shared CompositeSubscription.
 */
package velrato.android.virtuagym.presentation.screen.schedule.detail.presenter

import app.actions.MultiActionHandler
import rxfuncs.ApiResultMapper
import app.model.mapper.ModelMapper
import callbacks.PresenterAction
import app.rx.dispatch.TaskDispatchFunc

import android.content.Intent

import velrato.android.activity_core.domain.model.activityinfo.ActivityCalorieCalculator
import velrato.android.common.data.analytics.AnalyticsParameterBuilder
import velrato.android.common.data.analytics.AnalyticsParameterEvent
import velrato.android.common.data.analytics.FirebaseAnalyticsInteractor
import velrato.android.common.data.api.response.ApiResponse
import velrato.android.common.data.json.ParseApiResponseToJsonModels
import velrato.android.common.data.network.NetworkDetector
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.api.club.requester.ClubRequester
import velrato.android.common.domain.conversion.Duration
import velrato.android.common.domain.db.club.ClubRepository
import velrato.android.common.domain.model.club.ClubFeatures
import velrato.android.common.domain.model.difficulty.Difficulty
import velrato.android.common.domain.sync.worker.SyncWorkerManager
import velrato.android.common.extensions.applySchedulers
import velrato.android.common.presentation.base.ScreenPresenter
import velrato.android.common.presentation.navigation.ActivityTransition
import velrato.android.common.presentation.navigation.ExternalActionHandler
import velrato.android.ui.activity.presentation.screen.activity.browser.Flow
import velrato.android.virtuagym.domain.api.schedule.request.ScheduleDayEventRequestGet
import velrato.android.virtuagym.domain.api.schedule.request.ScheduleEventJoinApiRequestPut
import velrato.android.virtuagym.domain.api.schedule.requestbody.ScheduleEventJoinRequestBody
import velrato.android.virtuagym.domain.model.schedule.ScheduleEvent
import velrato.android.virtuagym.domain.model.schedule.ScheduleEventState
import velrato.android.virtuagym.domain.sync.task.clubevent.ClubEventSyncTask
import velrato.android.virtuagym.presentation.navigation.Navigator
import velrato.android.virtuagym.presentation.screen.schedule.detail.model.ScheduleEventRetrieveInteractor
import velrato.android.virtuagym.presentation.screen.schedule.detail.view.CovidConfirmationActivity
import velrato.android.virtuagym.pro.sportgooi.R

import javax.inject.Inject

import rx.Single
import rx.subscriptions.CompositeSubscription

class ScheduleEventDetailPresenter @Inject constructor() : ScreenPresenter() {

    /**
     * Its scheduleRequester sends every request made in this class and in the request closures.
     */
    @Inject
    lateinit var scheduleEventRetrieveInteractor: ScheduleEventRetrieveInteractor

    @Inject
    lateinit var userDetails: UserDetails

    @Inject
    lateinit var clubFeatures: ClubFeatures

    @Inject
    lateinit var clubEventSyncTask: ClubEventSyncTask

    @Inject
    lateinit var syncWorkerManager: SyncWorkerManager

    @Inject
    lateinit var clubRepository: ClubRepository

    @Inject
    lateinit var clubRequester: ClubRequester

    @Inject
    lateinit var activityCalorieCalculator: ActivityCalorieCalculator

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var analyticsInteractor: FirebaseAnalyticsInteractor

    @Inject
    lateinit var networkDetector: NetworkDetector

    @Inject
    lateinit var externalActionHandler: ExternalActionHandler

    /**
     * Must be assigned before any method runs, since every method reads it and lateinit access
     * before assignment throws.
     */
    lateinit var view: View

    /**
     * Set by bindEvent from the event's booking state; reading it before the first bindEvent
     * throws.
     */
    lateinit var scheduleEventState: ScheduleEventState

    /**
     * Null means no event is loaded: bookEvent then does nothing and buildAnalyticsParameters
     * throws.
     */
    var scheduleEvent: ScheduleEvent? = null

    /**
     * When true, bookEvent skips the COVID-19 screen for one booking; bookEvent resets it to false
     * before sending the join request.
     */
    var bookingPending: Boolean = false

    /**
     * Collects every request subscription started here, so they can be unsubscribed together.
     */
    private val subscriptions = CompositeSubscription()

    /**
     * Each error shown also restarts loadEventDetails, so the event reloads while the message is
     * displayed; a Throwable without a message passes null to the view.
     */
    fun showError(throwable: Throwable) {
        loadEventDetails()
        view.showError(throwable.message)
    }

    fun bindEvent(scheduleEvent: ScheduleEvent) {
        view.setTitle(scheduleEvent.activityName)

        // A null activityDefinition yields null rather than true, so it is treated like having no
        // video.
        if (scheduleEvent.activityDefinition?.hasYoutubeVideo() == true) {
            view.showActivityDefinition()
        }

        // Null and empty descriptions both hide the section.
        if (scheduleEvent.activityDescription.isNullOrEmpty()) {
            view.hideDescription()
        } else {
            view.showDescription(scheduleEvent.activityDescription!!)
        }

        // The booking buttons and the status label follow the user's booking state.
        scheduleEventState = scheduleEvent.getBookingState(scheduleEvent.onlyManagersBookMembers)
        // All four buttons are hidden and the label reset first, so after a rebind only the
        // buttons for the current state stay visible; states that fall to else end with every
        // button hidden.
        view.hideJoinButton()
        view.hideWaitinglistButton()
        view.hideCancelButton()
        view.hideLeaveWaitinglistButton()
        view.showStatusLabel(R.color.fg_text_primary, null)
        // Example: FULL shows the fully-booked notice and the waiting-list button, while
        // ON_WAITING_LIST_BOOKABLE shows both the join and leave-waiting-list buttons.
        when (scheduleEventState) {
            ScheduleEventState.BOOKABLE -> view.showJoinButton()
            ScheduleEventState.BOOKED, ScheduleEventState.BOOKED_LIMITED_CANCEL_TIME -> view.showCancelButton()
            ScheduleEventState.FULL -> {
                view.showFullyBooked()
                view.showWaitinglistButton()
            }
            ScheduleEventState.ON_WAITING_LIST_BOOKABLE -> {
                view.showJoinButton()
                view.showLeaveWaitinglistButton()
            }
            ScheduleEventState.ON_WAITING_LIST_FULL, ScheduleEventState.ON_WAITING_LIST_NOT_ENOUGH_CREDITS -> view.showLeaveWaitinglistButton()
            ScheduleEventState.NOT_BOOKABLE, ScheduleEventState.TOO_EARLY_TO_BOOK, ScheduleEventState.TOO_LATE_TO_BOOK -> view.showBookingClosed()
            else -> {}
        }
    }

    /**
     * Does nothing when no event is loaded.
     */
    fun bookEvent() {
        val event = scheduleEvent ?: return

        // With the COVID-19 warning enabled, a call opens the confirmation screen instead of
        // booking; only a call made while bookingPending is true goes straight to the join
        // request.
        if (event.covid19BookingWarningEnabled && !bookingPending) {
            // The COVID-19 confirmation screen is shown before the event can be booked
            val intent = Intent(navigator.activity, CovidConfirmationActivity::class.java)
            navigator.startActivityForResultWithTransition(
                    intent,
                    33,
                    ActivityTransition.PUSH_IN_FROM_RIGHT
            )
        } else {
            // Cleared before sending, so the next booking of a warned event asks for confirmation
            // again.
            bookingPending = false
            // The join request uses the guid that executeRequest passes in and the eventId read
            // from the view.
            executeRequest(Flow.EVENT_BOOKED) { eventGuid ->
                val interactor = scheduleEventRetrieveInteractor
                val eventId = view.eventId
                val requester = interactor.scheduleRequester
                requester.sendRequest(
                        ScheduleEventJoinApiRequestPut(eventGuid, eventId, ScheduleEventJoinRequestBody())
                ).applySchedulers()
            }
        }
    }

    /**
     * Runs a request built from view.eventGuid, passes its response through TaskDispatchFunc for
     * this presenter, and hands the result with the flow type to MultiActionHandler; errors go to
     * a PresenterAction.
     */
    internal fun executeRequest(
            flowType: Flow,
            requestFunction: (String) -> Single<ApiResponse>
    ) {
        view.showBookingLoader()

        // The dispatch result is cast to Single so flatMap can chain it.
        subscriptions.add(
                requestFunction(view.eventGuid)
                        .flatMap { TaskDispatchFunc(this).call(it) as Single<*> }
                        .applySchedulers()
                        .subscribe(MultiActionHandler(this, flowType), PresenterAction(this, 0))
        )
    }

    /**
     * Same as executeRequest but without the dispatch step or flow handling: success and error
     * each go straight to their own PresenterAction.
     */
    internal fun executeRequestSilently(
            requestFunction: (String) -> Single<ApiResponse>
    ) {
        view.showBookingLoader()

        subscriptions.add(
                requestFunction(view.eventGuid)
                        .applySchedulers()
                        .subscribe(PresenterAction(this, 3), PresenterAction(this, 4))
        )
    }

    /**
     * Requires a loaded scheduleEvent; the !! throws NullPointerException otherwise.
     */
    internal fun buildAnalyticsParameters(): AnalyticsParameterBuilder {
        return AnalyticsParameterBuilder().apply {
            val event = scheduleEvent!!

            // A missing activity name is reported as "undefined".
            addParameter(AnalyticsParameterEvent.CONTENT_NAME, event.activityName ?: "undefined")
            addParameter(AnalyticsParameterEvent.CONTENT_ID, event.eventId)

            // Only the first instructor is reported: instructors with memberIds 12 and 40 give
            // INSTRUCTOR_ID "12", and an empty list adds no instructor parameter.
            if (event.instructors.isNotEmpty()) {
                val memberId = event.instructors.first().memberId
                addParameter(AnalyticsParameterEvent.INSTRUCTOR_ID, memberId.toString())
            }
        }
    }

    fun loadEventDetails() {
        view.showLoader()
        val interactor = scheduleEventRetrieveInteractor
        val eventGuid = view.eventGuid
        val eventId = view.eventId
        val requester = interactor.scheduleRequester
        // The request is keyed by eventId and eventGuid, with the two middle arguments left null.
        val single = requester.sendRequest(ScheduleDayEventRequestGet(eventId, null, null, eventGuid))
        // Parses the response with the requester's eventDetailParser, then after the mapping noted
        // below dispatches the result through TaskDispatchFunc with the interactor and maps it
        // with ApiResultMapper.FIRST_SCHEDULE_EVENT; success and error go to separate
        // PresenterActions.
        subscriptions.add(
                single
                        .map(ParseApiResponseToJsonModels(requester.eventDetailParser))
                        // First JSON model -> mapped events (with fragment dates) -> first event.
                        .map { ModelMapper.firstScheduleEvent.call(it) }
                        .applySchedulers()
                        .map { TaskDispatchFunc(interactor).call(it) }
                        .map { ApiResultMapper.FIRST_SCHEDULE_EVENT.call(it) }
                        .applySchedulers()
                        .subscribe(PresenterAction(this, 1), PresenterAction(this, 2))
        )
    }

    /**
     * Implemented by the screen; eventId and eventGuid are read on every request as its keys.
     */
    interface View {

        val eventId: Long

        val eventGuid: String

        val scheduleEvent: ScheduleEvent?

        val cancelReason: String?

        fun showLoader()

        fun hideLoading()

        fun showBookingLoader()

        fun hideBookingLoader()

        fun showRetry()

        fun showScheduleEvent(scheduleEvent: ScheduleEvent)

        fun showJoinButton()

        fun hideJoinButton()

        fun showWaitinglistButton()

        fun hideWaitinglistButton()

        fun onFlowCompleted(flowType: Flow, scheduleEvent: ScheduleEvent)

        fun showError(message: String?)

        fun showEventSummary(event: ScheduleEvent)

        fun showEventDetails(event: ScheduleEvent)

        fun setTitle(title: String?)

        fun showActivityDefinition()

        fun hideDescription()

        fun showDescription(description: String)

        fun setLocation(location: String)

        fun showAvailableSpots(bookedSpots: Int, totalSpots: Int)

        fun showStatusLabel(colorResId: Int, text: String?)

        fun showCalories(calories: Int)

        fun showDifficulty(difficulty: Difficulty)

        fun showInstructors(instructors: List<ScheduleEvent.Instructor>)

        fun showRoom(room: String)

        fun showTime(start: Timestamp, duration: Duration)

        fun showEquipment(equipment: String)

        fun showEventNote(note: String?)

        fun showCapacityText(text: String)

        fun showCancelButton()

        fun hideCancelButton()

        fun showLeaveWaitinglistButton()

        fun hideLeaveWaitinglistButton()

        fun showFullyBooked()

        fun showBookingClosed()

        fun showNoNetwork()

        fun hideInstructors()

        fun showCovidNotice()

        fun hideCovidNotice()

        fun showCalendarButton()

        fun hideCalendarButton()

        fun showEventCancelled()
    }
}
