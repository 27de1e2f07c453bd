/*
 * Loads up to ten schedule events for the explore card and hands them to a view. It reloads only
 * when nothing is cached, when the last load has gone out of date, or when the caller forces it.
 * The events and the load time stay in fields across calls, and fetching runs on the IO dispatcher
 * inside a coroutine launched in the base presenter's scope. The view must be assigned before a
 * load finishes, because the coroutine calls it after every attempt.
 */
package velrato.android.virtuagym.presentation.widget.card.explore.event.presenter

import activityrx.isTimestampOutdated
import velrato.android.common.data.analytics.FirebaseAnalyticsInteractor
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.presentation.base.Presenter
import velrato.android.logging.Logger
import velrato.android.virtuagym.domain.model.schedule.ScheduleEvent
import velrato.android.virtuagym.presentation.navigation.Navigator
import velrato.android.virtuagym.presentation.widget.card.explore.event.model.EventExploreItemInteractor
import velrato.android.virtuagym.presentation.widget.card.explore.event.model.EventExploreItemInteractorGetEventsClosure2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import javax.inject.Inject

class EventExploreCardPresenter @Inject constructor() : Presenter() {

    @Inject
    lateinit var interactor: EventExploreItemInteractor

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var analyticsInteractor: FirebaseAnalyticsInteractor

    lateinit var view: View

    /**
     * Null until the first successful load, and set again only by a load that was due for an
     * update.
     */
    var lastUpdated: Timestamp? = null
    var events: List<ScheduleEvent> = listOf()

    fun loadData(forceUpdate: Boolean) {
        // reload when the previous load is outdated or a reload is forced
        val requiresUpdate = (lastUpdated != null && Timestamp.Factory.isTimestampOutdated(lastUpdated!!)) || forceUpdate
        // Example: the first call has empty events and a null lastUpdated, so it loads with
        // requiresUpdate false. A later unforced call, with events and a fresh timestamp, skips
        // loading and leaves the view as it is.
        if (events.isEmpty() || requiresUpdate) {
            scope.launch {
                try {
                    events = withContext(
                        Dispatchers.IO,
                        EventExploreItemInteractorGetEventsClosure2(interactor, requiresUpdate, MAX_NUMBER_OF_EVENTS)
                    )
                    if (lastUpdated == null || requiresUpdate) {
                        lastUpdated = Timestamp.Factory.now()
                    }
                } catch (e: Throwable) {
                    // A failed fetch keeps the previous events and timestamp, and the code below
                    // still shows those events or the empty state.
                    Logger.recordThrowable(e)
                }

                if (events.isEmpty()) {
                    view.showEmptyState()
                } else {
                    view.showEventList()
                    view.showEvents(events)
                }
            }
        }
    }

    interface View {
        fun showEvents(events: List<ScheduleEvent>)
        fun showEventList()
        fun showEmptyState()
    }

    companion object {
        const val MAX_NUMBER_OF_EVENTS = 10
    }
}
