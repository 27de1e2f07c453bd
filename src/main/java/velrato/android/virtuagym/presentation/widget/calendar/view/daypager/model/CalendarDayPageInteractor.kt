/*
 * Builds the list rows for a single calendar day page from diary events, activity groups, plan
 * days and an optional step goal. The two grouping methods key their lists by the noon timestamp
 * of each item's day. The closure class merges those keys into one sorted set, and
 * mapToDiaryDayItems turns each chosen day into rows through the inherited per-day mapper. All
 * injected fields are lateinit and must be set by injection before any of these methods runs.
 */
package velrato.android.virtuagym.presentation.widget.calendar.view.daypager.model

import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.model.club.ClubFeatures
import velrato.android.features.habits.domain.db.habit.HabitRepository
import velrato.android.features.habits.domain.model.habit.Habit
import velrato.android.virtuagym.presentation.screen.diary.overview.model.DiaryActivityItemRepository
import velrato.android.virtuagym.presentation.screen.diary.overview.model.DiaryDayActivityGroup
import velrato.android.virtuagym.presentation.screen.diary.overview.model.DiaryEventItem
import velrato.android.virtuagym.presentation.screen.diary.overview.model.DiaryEventItemInteractor
import velrato.android.virtuagym.presentation.screen.diary.overview.model.DiaryItemMapper
import java.util.TreeSet
import javax.inject.Inject
import kotlin.math.min
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import velrato.android.common.presentation.adapter.ListItem

class CalendarDayPageInteractor @Inject constructor() : DiaryItemMapper() {

    /**
     * Field injection fills these lateinit properties, and reading one before injection throws.
     * The closure class reads them directly, not just this class.
     */
    @Inject
    lateinit var diaryActivityItemRepository: DiaryActivityItemRepository

    @Inject
    lateinit var diaryEventItemInteractor: DiaryEventItemInteractor

    @Inject
    lateinit var clubFeatures: ClubFeatures

    @Inject
    lateinit var habitRepository: HabitRepository

    // Groups the events by the noon timestamp of their day
    internal suspend fun getDiaryDayEvents(sundayLastWeek: Timestamp, timestampNextMonday: Timestamp): Map<Long, MutableList<DiaryEventItem>> {
        val diaryDayEvents = diaryEventItemInteractor.getDiaryDayEventItemsForTimeframe(sundayLastWeek, timestampNextMonday)
        val result = mutableMapOf<Long, MutableList<DiaryEventItem>>()
        diaryDayEvents.forEach {
            // Keying by noon puts an event at 08:00 and one at 22:00 on the same day under one
            // key, whatever their hour.
            val timeInMillis = it.timestamp.noon().timeInMillis
            result.getOrPut(timeInMillis) { mutableListOf() }.add(it)
        }
        return result
    }

    // Groups the activity groups by the noon timestamp of their day
    internal suspend fun getDiaryDayInfo(sundayLastWeek: Timestamp, timestampNextMonday: Timestamp): Map<Long, MutableList<DiaryDayActivityGroup>> {
        // Non-fitness clubs get no activity groups, so none of their days come from activities.
        if (clubFeatures.isNonFitnessClub()) return emptyMap()
        val diaryDayInfo: List<DiaryDayActivityGroup> = diaryActivityItemRepository.getDiaryDayInfoList(sundayLastWeek, timestampNextMonday)
        val result = mutableMapOf<Long, MutableList<DiaryDayActivityGroup>>()
        diaryDayInfo.forEach {
            val timeInMillis = it.timestamp.noon().timeInMillis
            result.getOrPut(timeInMillis) { mutableListOf() }.add(it)
        }
        return result
    }

    /**
     * The rows of one day, built on the IO dispatcher.
     */
    suspend fun getDiaryItemsForDay(day: Timestamp): List<ListItem> =
        withContext(Dispatchers.IO, CalendarDayPageInteractorGetDiaryItemsForDayClosure2(day, this))

    internal suspend fun mapToDiaryDayItems(
        allUniqueDays: TreeSet<Long>,
        allDiaryDayActivityGroups: Map<Long, MutableList<DiaryDayActivityGroup>>,
        allDiaryDayEvents: Map<Long, MutableList<DiaryEventItem>>,
        allDaysOfPlan: Map<Long, Set<Long>>,
        stepGoal: Habit?,
        daysPerItem : Int
    ): MutableList<ListItem> {
        val diaryItems = mutableListOf<ListItem>()

        // TreeSet iterates in ascending order, so this keeps the earliest daysPerItem days. With
        // keys {d1, d2, d3} and daysPerItem 1, only d1 is mapped, and an empty set yields an empty
        // list.
        val daysOfGoal = allUniqueDays.take(min(allUniqueDays.size, daysPerItem))

        daysOfGoal.forEach { timestamp ->
            val items = mapToDiaryDayItems(timestamp, allDiaryDayEvents, allDiaryDayActivityGroups, allDaysOfPlan, stepGoal, showDateHeader = false)
            diaryItems.addAll(items)
        }
        return diaryItems
    }

}
