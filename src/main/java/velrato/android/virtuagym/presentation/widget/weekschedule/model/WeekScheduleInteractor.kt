/*
 * Builds the items for a week schedule covering today through the day six days ahead. It loads
 * diary events for that range. For fitness clubs it also loads activity groups and plan days; for
 * non-fitness clubs those come back empty. Events and activities are grouped by the noon millis of
 * their day, the keys are merged into one ascending set, and the earliest `daysToDisplay` days
 * with data are mapped through the inherited `mapToDiaryDayItems`. The result is sorted by day,
 * then by view type, and the three injected fields must be set before any call.
 */
package velrato.android.virtuagym.presentation.widget.weekschedule.model

import androidx.annotation.IntRange
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.model.club.ClubFeatures
import velrato.android.common.presentation.adapter.ListItem
import velrato.android.virtuagym.presentation.screen.diary.overview.model.DiaryActivityItemRepository
import velrato.android.virtuagym.presentation.screen.diary.overview.model.DiaryDayActivityGroup
import velrato.android.virtuagym.presentation.screen.diary.overview.model.DiaryDayItem
import velrato.android.virtuagym.presentation.screen.diary.overview.model.DiaryEventItem
import velrato.android.virtuagym.presentation.screen.diary.overview.model.DiaryEventItemInteractor
import velrato.android.virtuagym.presentation.screen.diary.overview.model.DiaryItemMapper
import java.util.Calendar
import java.util.TreeSet
import javax.inject.Inject

class WeekScheduleInteractor @Inject constructor(
) : DiaryItemMapper() {

    @Inject
    lateinit var diaryActivityItemRepository: DiaryActivityItemRepository

    @Inject
    lateinit var diaryEventItemInteractor: DiaryEventItemInteractor

    @Inject
    lateinit var clubFeatures: ClubFeatures

    /**
     * `daysToDisplay` counts days that have data, not calendar days. For example, with data only
     * on days 2 and 5 and `daysToDisplay` of 1, only day 2 is returned.
     */
    suspend fun getDiaryWeekSchedule(@IntRange(from = 1, to = 7) daysToDisplay: Int): List<ListItem> {
        // init time range
        val start = Timestamp.now().let { it.getCalendar(it) }.apply {
            // Today plus six days gives a seven-day range. The range end is the end of that
            // seventh day.
            add(Calendar.DAY_OF_YEAR, 6)
        }

        val rangeStart = Timestamp.now().startOfDay()
        val rangeEnd = Timestamp.fromMillis(start.timeInMillis).endOfDay()

        // get diary events in time range
        val diaryEventItems = diaryEventItemInteractor.getDiaryDayEventItemsForTimeframe(rangeStart, rangeEnd)

        // get diary data in time range
        val diaryDayActivityGroups =
            when (clubFeatures.isNonFitnessClub()) {
                // Non-fitness clubs skip the activity repository, so only events can produce days
                // for them.
                true -> {
                    listOf<DiaryDayActivityGroup>()
                }
                else -> {
                    diaryActivityItemRepository.getDiaryDayInfoList(rangeStart, rangeEnd)
                }
            }
        val daysOfPlan =
            when (clubFeatures.isNonFitnessClub()) {
                true -> {
                    mapOf<Long, Set<Long>>()
                }
                else -> {
                    diaryActivityItemRepository.getDaysOfPlanInstances()
                }
            }

        // group and map all activities per day to our list of items
        val diaryEventItemsByDay = mutableMapOf<Long, MutableList<DiaryEventItem>>()
        diaryEventItems.forEach {
            // Every instant of a day maps to the same noon, so all items of one day share a key.
            val dayMillis = it.timestamp.noon().timeInMillis

            with(diaryEventItemsByDay) {
                // The first item of a day creates and stores its list, and later items of that day
                // append to it.
                if (containsKey(dayMillis)) {
                    get(dayMillis)!!
                } else {
                    mutableListOf<DiaryEventItem>().apply {
                        diaryEventItemsByDay[dayMillis] = this
                    }
                }.add(it)
            }
        }

        val activitiesPerDay = mutableMapOf<Long, MutableList<DiaryDayActivityGroup>>()
        diaryDayActivityGroups.forEach {
            val dayMillis = it.timestamp.noon().timeInMillis

            with(activitiesPerDay) {
                if (containsKey(dayMillis)) {
                    get(dayMillis)!!
                } else {
                    mutableListOf<DiaryDayActivityGroup>().apply {
                        activitiesPerDay[dayMillis] = this
                    }
                }.add(it)
            }
        }

        // The sorted set holds each day once even when it has both events and activities. Its
        // ascending order makes the later `subList` take the earliest days.
        val allDaysWithData = sortedSetOf<Long>()
        allDaysWithData.addAll(diaryEventItemsByDay.keys)
        allDaysWithData.addAll(activitiesPerDay.keys)

        val remoteDayItems = mapToDiaryScheduleItems(
            allDaysWithData,
            activitiesPerDay,
            diaryEventItemsByDay,
            daysOfPlan,
            daysToDisplay
        )

        // Keeps days in order and groups items of the same type within a day. Every mapped item
        // must be a DiaryDayItem, or the cast throws.
        remoteDayItems.sortWith(
            compareBy(
                { (it as DiaryDayItem).timestamp.noon().timeInMillis },
                { it.getViewType() }
            )
        )

        return remoteDayItems
    }

    suspend fun mapToDiaryScheduleItems(
        allSyncedDays: TreeSet<Long>,
        activitiesPerDay: Map<Long, List<DiaryDayActivityGroup>>,
        eventItemsPerDay: Map<Long, List<DiaryEventItem>>,
        daysOfPlan: Map<Long, Set<Long>>,
        daysToDisplay: Int
    ): MutableList<ListItem> {

        val schedules = mutableListOf<ListItem>()

        // `minOf` keeps `subList` in bounds when fewer days have data than requested. An empty set
        // yields an empty list.
        allSyncedDays.toList().subList(0, minOf(allSyncedDays.size, daysToDisplay)).forEach {
            schedules.addAll(
                mapToDiaryDayItems(
                    it,
                    eventItemsPerDay,
                    activitiesPerDay,
                    daysOfPlan,
                    habit = null
                )
            )
        }

        return schedules
    }
}
