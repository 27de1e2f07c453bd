/*
 * Runs the body of getDiaryItemsForDay inside withContext. It loads events and activity groups for
 * the window from the start to the end of the given day, and fetches the step goal and plan days
 * when the club features allow. It then collects the day keys in sorted order and maps them into
 * rows, one day per item.
 */
package velrato.android.virtuagym.presentation.widget.calendar.view.daypager.model

import velrato.android.common.data.unit.Timestamp
import velrato.android.features.habits.domain.model.habit.HabitType
import java.util.TreeSet
import velrato.android.common.presentation.adapter.ListItem
import kotlinx.coroutines.CoroutineScope

class CalendarDayPageInteractorGetDiaryItemsForDayClosure2(
    private val monday: Timestamp,
    private val interactor: CalendarDayPageInteractor
) : suspend (CoroutineScope) -> List<ListItem> {

    override suspend fun invoke(scope: CoroutineScope): List<ListItem> {
        val startOfDay = monday.startOfDay()
        val timestampNextMonday = monday.endOfDay()

        val allDiaryDayEvents = interactor.getDiaryDayEvents(startOfDay, timestampNextMonday)
        val allDiaryDayActivityGroups = interactor.getDiaryDayInfo(startOfDay, timestampNextMonday)
        // With habits disabled the step goal is null, so the mapper receives no goal.
        val stepGoal = if (!interactor.clubFeatures.isHabitsEnabled()) null else interactor.habitRepository.findByTypeInWeek(monday, HabitType.STEPS)

        // The union of both key sets means a day with only events or only activities still gets
        // rows, and duplicate keys collapse into one.
        val allUniqueDays = TreeSet<Long>()
        allUniqueDays.addAll(allDiaryDayEvents.keys)
        allUniqueDays.addAll(allDiaryDayActivityGroups.keys)

        val allDaysOfPlan = if (!interactor.clubFeatures.isNonFitnessClub()) {
            interactor.diaryActivityItemRepository.getDaysOfPlanInstances()
        } else {
            emptyMap()
        }

        val diaryItems = interactor.mapToDiaryDayItems(allUniqueDays, allDiaryDayActivityGroups, allDiaryDayEvents, allDaysOfPlan, stepGoal, 1)

        return diaryItems

    }
}
