package velrato.android.virtuagym.presentation.screen.diary.overview.model

import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.model.club.ClubFeatures
import velrato.android.common.presentation.adapter.ListItem
import velrato.android.features.habits.domain.db.habit.HabitRepository
import velrato.android.features.habits.domain.model.habit.Habit
import velrato.android.features.habits.domain.model.habit.HabitType
import javax.inject.Inject

class DiaryItemInteractor @Inject constructor() : DiaryItemMapper() {

    @Inject
    lateinit var diaryActivityItemRepository: DiaryActivityItemRepository

    @Inject
    lateinit var diaryEventItemInteractor: DiaryEventItemInteractor

    @Inject
    lateinit var habitRepository: HabitRepository

    @Inject
    lateinit var clubFeatures: ClubFeatures

    suspend fun getDiaryItemsForDays(
        startTimestamp: Timestamp,
        endTimestamp: Timestamp,
        selectedTimestamp: Timestamp?,
        shouldAddDividerAtTop: Boolean
    ): List<ListItem> {
        val eventItems = diaryEventItemInteractor.getDiaryDayEventItemsForTimeframe(
            startTimestamp.startOfDay(),
            endTimestamp.endOfDay()
        )
        var activityItems: List<DiaryDayActivityGroup> = listOf()
        var dayInfoPlanningMarkers: Map<Long, Set<Long>> = mapOf()
        // Non-fitness clubs hide diary activities: both stay empty and the days come from events and
        // today only.
        if (!clubFeatures.isNonFitnessClub()) {
            activityItems = diaryActivityItemRepository.getDiaryDayInfoList(startTimestamp, endTimestamp)
            dayInfoPlanningMarkers = diaryActivityItemRepository.getDaysOfPlanInstances()
        }
        var dayInfoSteps: Habit? = null
        if (clubFeatures.isHabitsEnabled()) {
            // Only the week of the end timestamp is looked up, so a range spanning several weeks
            // gets the steps habit of the last one.
            dayInfoSteps = habitRepository.findByTypeInWeek(endTimestamp, HabitType.STEPS)
        }

        // Events and activity groups are keyed by the noon of their day in millis, so items from
        // the same day share one key and the keys line up with today's key below.
        val eventItemMap = eventItems.groupBy { it.timestamp.noon().timeInMillis.toLong() }
        val activityItemsMap = activityItems.groupBy { it.timestamp.noon().timeInMillis.toLong() }
        // A sorted set keeps the days in ascending order and merges duplicate days coming from
        // events, activities and today.
        val allDates = sortedSetOf<Long>()

        val now = Timestamp.now()
        // always add the "empty" dateItem for today if it's not already there
        if (startTimestamp.startOfDay().timeInMillis < now.timeInMillis &&
            endTimestamp.endOfDay().timeInMillis > now.timeInMillis) {
            allDates.add(Timestamp.now().noon().timeInMillis.toLong())
        }
        allDates.addAll(eventItemMap.keys)
        allDates.addAll(activityItemsMap.keys)

        return mapToDiaryItemsWithDateItems(
            allDates,
            activityItemsMap,
            eventItemMap,
            dayInfoPlanningMarkers,
            dayInfoSteps,
            selectedTimestamp,
            shouldAddDividerAtTop
        )
    }

    suspend fun getDiaryWorkoutItemForPlanInstanceId(
        timestamp: Timestamp,
        planInstanceLocalId: Long,
        planInstanceRemoteId: Long
    ): DiaryWorkoutItem? {
        val items = getDiaryItemsForDays(timestamp.startOfDay(), timestamp.endOfDay(), null, false)
        // Returns null when no workout matches.
        // A zero id counts as "not set" and never matches, so a workout matches on its local
        // or its remote id, whichever is known.
        return items.firstOrNull { item: ListItem ->
            if (item is DiaryWorkoutItem) {
                (item.planInstanceLocalId != 0L && item.planInstanceLocalId == planInstanceLocalId) ||
                        (item.planInstanceRemoteId != 0L && item.planInstanceRemoteId == planInstanceRemoteId)
            } else {
                false
            }
        } as DiaryWorkoutItem?
    }

    fun createMonthDividerItem(timestamp: Timestamp): DiaryMonthDividerItem {
        return DiaryMonthDividerItem(timestamp)
    }

    fun createHeaderItems(timestamp: Timestamp): List<DiaryDayItem> {
        val items: MutableList<DiaryDayItem> = ArrayList()
        items.add(DiaryHeaderItem(timestamp))
        items.add(DiaryEmptyItem(timestamp))
        return items
    }

    /**
     * Builds the list of diary items for the given days, with month dividers between months.
     * @param selectedTimestamp: if set and in another month than the list, a month divider for it is added.
     * @param shouldAddDividerAtTop: whether that extra month divider goes at the top or at the end of the list.
     * @return [List] of [ListItem] to display in the list
     */
    suspend fun mapToDiaryItemsWithDateItems(
        timestamps: Set<Long>,
        activities: Map<Long, List<DiaryDayActivityGroup>>,
        events: Map<Long, List<DiaryEventItem>>,
        planInstances: Map<Long, Set<Long>>,
        activitySteps: Habit?,
        selectedTimestamp: Timestamp?,
        shouldAddDividerAtTop: Boolean
    ): List<ListItem> {
        val listItems = ArrayList<ListItem>()

        // With no days there is nothing to show, not even a divider for the selected month.
        if (timestamps.isEmpty()) {
            return listItems
        }

        // Starts at the first (earliest) day so no month divider is inserted before it in the
        // loop.
        var lastDate = Timestamp.fromMillis(timestamps.first())

        // add a divider at the top when the first date is in another month than the selected one
        if (selectedTimestamp != null && !lastDate.isSameMonth(selectedTimestamp) && shouldAddDividerAtTop) {
            listItems.add(createMonthDividerItem(lastDate))
        }

        for (date in timestamps) {
            val currentDay = Timestamp.fromMillis(date)
            if (!currentDay.isSameMonth(lastDate)) {
                listItems.add(createMonthDividerItem(currentDay))
            }
            val day = mapToDiaryDayItems(
                date,
                events,
                activities,
                planInstances,
                activitySteps
            )
            listItems.addAll(day)
            // add an empty dateItem for the current day when it has at most one item
            if (currentDay.isToday && day.size <= 1) {
                listItems.add(DiaryEmptyItem(currentDay))
            }
            // Updated every pass so each day is compared with the day before it and a divider
            // appears only on a month change.
            lastDate = currentDay
        }

        // add a divider for the selected month at the end when the last date is in another month
        if (selectedTimestamp != null && !lastDate.isSameMonth(selectedTimestamp) && !shouldAddDividerAtTop) {
            listItems.add(createMonthDividerItem(selectedTimestamp))
        }

        return listItems
    }

}
