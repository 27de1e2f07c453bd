package callbacks

import velrato.android.logging.Logger
import velrato.android.virtuagym.domain.model.schedule.ScheduleEvent
import velrato.android.virtuagym.presentation.screen.schedule.detail.presenter.ScheduleEventDetailPresenter
import rx.functions.Action1

/**
 * Success and error callbacks of the schedule event detail requests; mode selects which one this
 * instance is: 0 a failed booking request, 1 the loaded event, 2 a failed event load, 3 a finished
 * silent request (the event is loaded again) and 4 a failed silent request.
 */
class PresenterAction<T>(private val presenter: ScheduleEventDetailPresenter, private val mode: Int) : Action1<T> {

    override fun call(value: T) {
        when (mode) {
            0 -> {
                presenter.view.hideBookingLoader()
                presenter.showError(value as Throwable)
            }
            1 -> {
                val event = value as ScheduleEvent
                presenter.scheduleEvent = event
                presenter.view.hideLoading()
                presenter.view.showScheduleEvent(event)
            }
            2 -> {
                Logger.recordThrowable(value as Throwable)
                presenter.view.hideLoading()
                presenter.view.showRetry()
            }
            3 -> {
                presenter.view.hideBookingLoader()
                presenter.loadEventDetails()
            }
            else -> {
                presenter.view.hideBookingLoader()
                presenter.showError(value as Throwable)
            }
        }
    }
}
