/*
 * Works out one indicator per calendar day by fetching diary events and scheduled activity groups
 * for a timeframe, grouping each list by its day's noon in milliseconds, then merging the two
 * maps. getWeekDayIndicatorStates calls both fetchers in turn. The injected lateinit fields must
 * be set before any call, or they throw. Non-fitness clubs give no schedule, so their indicators
 * come from events alone.
 */
package velrato.android.virtuagym.presentation.widget.calendar.model

import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.model.club.ClubFeatures
import velrato.android.virtuagym.presentation.screen.diary.overview.model.DiaryActivityItemRepository
import velrato.android.virtuagym.presentation.screen.diary.overview.model.DiaryDayActivityGroup
import velrato.android.virtuagym.presentation.screen.diary.overview.model.DiaryEventItem
import velrato.android.virtuagym.presentation.screen.diary.overview.model.DiaryEventItemInteractor
import velrato.android.virtuagym.presentation.screen.diary.overview.model.DiaryItemMapper
import velrato.android.virtuagym.presentation.widget.weekpager.WeekPagerDayView.WeekDayIndicatorState
import javax.inject.Inject

class CalendarWidgetInteractor @Inject constructor(
) : DiaryItemMapper() {

    @Inject
    lateinit var diaryActivityItemRepository: DiaryActivityItemRepository
    @Inject
    lateinit var diaryEventItemInteractor: DiaryEventItemInteractor
    @Inject
    lateinit var clubFeatures: ClubFeatures

    /**
     * Days with no events get no key, so an empty result means no events in the timeframe.
     */
    suspend fun getDiaryDayEvents(from: Timestamp, until: Timestamp) : Map<Long, List<DiaryEventItem>> {
        val diaryDayEvents = diaryEventItemInteractor.getDiaryDayEventItemsForTimeframe(from, until)

        // Group the list of events by their day (noon)
        return diaryDayEvents.groupBy { it.timestamp.noon().timeInMillis }
    }

    suspend fun getDiaryDayInfo(from: Timestamp, until: Timestamp) : Map<Long, List<DiaryDayActivityGroup>> {
        // No real club -> No schedule
        if(clubFeatures.isNonFitnessClub()) {
            return mapOf()
        }

        val diaryDayInfoList = diaryActivityItemRepository.getDiaryDayInfoList(from, until)

        // Group the list of activity groups by their day (noon)
        return diaryDayInfoList.groupBy { it.timestamp.noon().timeInMillis }
    }

    /**
     * Combines the progress tracking and schedule info in the given timeframe and returns an indicator state per day
     */
    suspend fun getWeekDayIndicatorStates(from: Timestamp, until: Timestamp) : Map<Long, WeekDayIndicatorState> {
        val diaryDayEvents = getDiaryDayEvents(from, until)
        val diaryDayInfo = getDiaryDayInfo(from, until)

        val weekDayIndicatorStates = mutableMapOf<Long, WeekDayIndicatorState>()

        // Combine the indicators from progress tracking and schedule
        for(noonTimeInMillis in diaryDayEvents.keys.union(diaryDayInfo.keys)) {
            // A day found in only one map gets an empty list for the other, so the checks below
            // always see two lists.
            val dayEvents = diaryDayEvents[noonTimeInMillis] ?: listOf()
            val daySchedule =  diaryDayInfo[noonTimeInMillis] ?: listOf()

            val emptyDay = dayEvents.isEmpty() && daySchedule.isEmpty()
            // A day with no events whose groups are all plain planned entries (none rest,
            // goal-based or missed) shows no indicator.
            val plannedOnlyDay = dayEvents.isEmpty() && daySchedule
                .all { it.isPlanned() && !it.isRestDay() && !it.isGoalBased() && !it.isMissed() }

            val state = if(emptyDay || plannedOnlyDay) {
                WeekDayIndicatorState.INVISIBLE
            } else {
                // all() is true on an empty list, so a day with only schedule entries passes this
                // check.
                val allEventsCompleted = dayEvents.all { it.isDone() }
                val allSchedulesCompleted = daySchedule.all { activityGroup ->
                    if (activityGroup.isGoalBased()) {
                        // Goal-based groups count as complete once done reaches the goal: 3 done
                        // of a goal of 3 completes, while 2 of 3 leaves the day OPEN.
                        activityGroup.doneCount >= activityGroup.goalCount
                    } else if (activityGroup.isRestDay() || activityGroup.isMissed()) {
                        // Rest days and missed days are completed once the planned and total counts match
                        (activityGroup.plannedCount == activityGroup.doneCount
                            && activityGroup.totalPlanned == activityGroup.totalCount)
                    } else {
                        // Any other group counts as complete only while it is still planned.
                        activityGroup.isPlanned()
                    }
                }

                // For example, one done event plus a rest day whose counts match gives CLOSED; any
                // single failing check gives OPEN.
                if(allEventsCompleted && allSchedulesCompleted) WeekDayIndicatorState.CLOSED
                else WeekDayIndicatorState.OPEN
            }

            weekDayIndicatorStates[noonTimeInMillis] = state
        }

        return weekDayIndicatorStates
    }


}
