/*
 * Turns a club's schedule events into list items for a week view and a day view, filtered by the
 * filter model held by filterInteractor. A week request goes through getEventsForWeek, which
 * fetches one week range, groups the events by formatted date and caches a seven-day map for each
 * week offset. filterEvents then runs on each day before the header, event and empty items are
 * built. A day request caches its mapped events by start-of-day millis. Both caches hold
 * unfiltered events, so a filter change only needs filterEvents to run again, with no refetch.
 */
package velrato.android.virtuagym.presentation.screen.schedule.overview.model

import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.conversion.DateFormatter
import velrato.android.common.extensions.capitalize
import velrato.android.common.presentation.adapter.ListItem
import velrato.android.common.presentation.resource.ResourceRetriever
import velrato.android.common.presentation.widget.filterbottomsheet.BottomSheetFilterOptionItem
import velrato.android.logging.Logger
import velrato.android.virtuagym.domain.model.schedule.ScheduleEvent
import velrato.android.virtuagym.domain.model.schedule.ScheduleEventMapper
import velrato.android.virtuagym.presentation.screen.schedule.overview.model.item.ScheduleEmptyItem
import velrato.android.virtuagym.presentation.screen.schedule.overview.model.item.ScheduleEventItem
import velrato.android.virtuagym.presentation.screen.schedule.overview.model.item.ScheduleHeaderItem
import velrato.android.virtuagym.presentation.screen.schedule.overview.model.item.ScheduleWeekEndItem
import velrato.android.virtuagym.presentation.screen.schedule.overview.view.daymode.presenter.ScheduleDayPresenter
import velrato.android.virtuagym.pro.sportgooi.R
import javax.inject.Inject

class ScheduleInteractor @Inject constructor() {

    @Inject lateinit var resourceRetriever: ResourceRetriever
    @Inject lateinit var dateFormatter: DateFormatter
    @Inject lateinit var filterInteractor: ScheduleFilterInteractor
    @Inject lateinit var scheduleRetrieveInteractor: ScheduleRetrieveInteractor
    @Inject lateinit var scheduleEventMapper: ScheduleEventMapper

    /**
     * Keyed by the week offset passed to getEventsForWeek, so 0 is the current week. No method
     * here removes entries.
     */
    internal var eventsByWeek = mutableMapOf<Int, MutableMap<Timestamp, List<ScheduleEvent>>>()
    /**
     * Keyed by the day's start-of-day millis, which getEventResultsForDay computes before each
     * lookup.
     */
    internal var eventsByDay = mutableMapOf<Long, List<ScheduleEvent>>()
    suspend fun getEventListItemsForWeek(clubId: Long, week: Int): List<ListItem> {
        val listItems = ArrayList<ListItem>()
        var events = getEventsForWeek(clubId, week)

        events = events
            .mapValues { entry -> filterEvents(entry.value) }

        // If filtering leaves no event in any of the seven days, no headers are added at all, so
        // the list stays empty and the week-end item below is skipped as well.
        if (events.values.flatten().isNotEmpty()) {
            for (day in events) {

                val date = day.key
                // A date that is today gets the "today" string; a date three days out gets its
                // capitalized weekday name, a comma and its day-and-month text.
                val title = when {
                    date.isYesterday -> resourceRetriever.getString(R.string.yesterday)
                    date.isToday -> resourceRetriever.getString(R.string.today)
                    date.isTomorrow -> resourceRetriever.getString(R.string.tomorrow)
                    else -> "${dateFormatter.formatLocalDate(DateFormatter.DateFormat._THURSDAY, date).capitalize()}, ${dateFormatter.formatLocalDate(DateFormatter.DateFormat._1_JAN, date)}"
                }

                val headerItem = ScheduleHeaderItem(title, date)
                listItems.add(headerItem)

                val eventsForDay = day.value

                if (eventsForDay.isNotEmpty()) {
                    eventsForDay
                        .forEach { event ->
                            listItems.add(ScheduleEventItem(headerItem, event))
                        }
                } else {
                    // When filters are active, the empty message says that nothing matched the
                    // filters rather than that the day has no classes.
                    var emptyResultMessage = R.string.schedule_no_result_for_day
                    if (filterInteractor.filterModel.hasActiveFilters()) {
                        emptyResultMessage = R.string.schedule_no_filtered_result_for_day
                    }
                    listItems.add(ScheduleEmptyItem(headerItem, resourceRetriever.getString(emptyResultMessage)))
                }
            }
        }

        // The week-end marker is added only when at least one day produced items.
        if (listItems.isNotEmpty()) {
            listItems.add(ScheduleWeekEndItem())
        }

        return listItems
    }

    suspend fun getEventResultsForDay(clubId: Long, day: Timestamp): ScheduleDayPresenter.EventDayResults {

        // Normalising to start of day makes any time on the same day hit the same cache key.
        val dayMillis = day.startOfDay().timeInMillis

        if (eventsByDay[dayMillis] == null) {
            try {
                val events = scheduleRetrieveInteractor.retrieveEventsInRange(clubId, day, day)
                eventsByDay[dayMillis] = scheduleEventMapper.fromJsonModelAndActivityDefinitionRetroFit(events)
            } catch (throwable: Throwable) {
                Logger.recordThrowable(throwable)
            }
        }

        // Day-mode event items carry a null header because this view adds no header items.
        return ScheduleDayPresenter.EventDayResults(
            filterEvents(eventsByDay[dayMillis].orEmpty())
                .map { ScheduleEventItem(null, it) }, filterInteractor.filterModel)
    }

    suspend fun getEventsForWeek(clubId: Long, week: Int): Map<Timestamp, List<ScheduleEvent>> {
        return if (eventsByWeek[week] != null) {
            eventsByWeek[week] ?: mutableMapOf()
        } else {
            val weekResult = mutableMapOf<Timestamp, List<ScheduleEvent>>()
            // For example, week 2 gives daysFromNow(14), and the seven days are taken from the
            // start of that week.
            val dateRequested = Timestamp.factory.daysFromNow(week * 7)
            // Anchoring at noon means adding whole 86400-second steps still lands inside the
            // intended calendar day, even when a day is an hour shorter or longer.
            val weekStartSeconds = dateRequested.startOfWeek().noon().timeInSeconds

            val eventsPerDay = retrieveEventsForWeek(clubId, dateRequested)

            // One entry for each of the seven days, looked up by the same date string the events were grouped by
            for (dayIndex in 0..6) {
                // For dayIndex 3 this is weekStartSeconds + 259200, which is noon on the fourth
                // day of the week.
                val eventDate = Timestamp.factory.fromSeconds(dayIndex * 86400 + weekStartSeconds)
                weekResult[eventDate] = eventsPerDay[dateFormatter.formatDate(DateFormatter.DateFormat._1970_01_01_SLASHED, eventDate)].orEmpty()
            }
            eventsByWeek[week] = weekResult
            weekResult
        }
    }

    /**
     * An event is kept only if it passes every filter category that has ids. An empty category
     * lets every event through. With activity or location ids set, events without an activity
     * definition or without a location id are dropped.
     */
    fun filterEvents(events: List<ScheduleEvent>): List<ScheduleEvent> {
        val filterOptions = filterInteractor.filterModel
        return if (filterOptions.hasActiveFilters()) {
            return events
                .filter { event ->
                    (filterOptions.eventTypeIds.isEmpty() || filterOptions.eventTypeIds.contains(event.scheduleId.toLong())) &&
                        (filterOptions.instructorIds.isEmpty() || event.instructors.any { it.memberId in filterOptions.instructorIds }) &&
                        (filterOptions.activityIds.isEmpty() || event.activityDefinition?.let { it.remoteId in filterOptions.activityIds } == true) &&
                        (filterOptions.locationIds.isEmpty() || (!event.classLocationId.isNullOrEmpty() && filterOptions.locationIds.contains(event.classLocationId!!.toLong())))
                }
        } else {
            events
        }
    }

    fun getFilterSections(): Map<ScheduleFilterInteractor.FilterType, List<BottomSheetFilterOptionItem>> {
        val allFilterOptionsMap = filterInteractor.filterOptions
        // partition keeps the original order inside each group. Sections with at least one
        // selected item move ahead of the others, and associate keeps that insertion order in the
        // returned map.
        val (sectionsWithActiveFilters, sectionsWithoutActiveFilters) = allFilterOptionsMap.entries.partition { it.value.any { item -> item.isSelected } }
        return (sectionsWithActiveFilters + sectionsWithoutActiveFilters).associate { it.key to it.value }
    }

    /**
     * Groups one week's mapped events under the same slashed date string that getEventsForWeek
     * later looks up. Within each day, events keep the mapper's order.
     */
    private suspend fun retrieveEventsForWeek(clubId: Long, dateRequested: Timestamp): Map<String, List<ScheduleEvent>> {
        val weekResult = mutableMapOf<String, List<ScheduleEvent>>()
        val startTimestamp = dateRequested.startOfWeek()
        val endTimestamp = dateRequested.endOfWeek()
        val events = scheduleRetrieveInteractor.retrieveEventsInRange(clubId, startTimestamp, endTimestamp)
        for (event in scheduleEventMapper.fromJsonModelAndActivityDefinitionRetroFit(events)) {
            val dateString = dateFormatter.formatDate(DateFormatter.DateFormat._1970_01_01_SLASHED, event.eventStart)
            val eventsForDate = weekResult[dateString] ?: emptyList()
            // Each add builds a new list with the event appended at the end.
            weekResult[dateString] = eventsForDate + event
        }
        return weekResult
    }
}
