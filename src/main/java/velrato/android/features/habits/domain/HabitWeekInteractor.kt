/*
 * Turns the enabled habits for a date into seven-day progress records for that date's week.
 * getEnabledHabitsForWeek asks HabitInteractor for the habits, keeps the enabled ones and passes
 * them to mapToHabitWeeks. mapToHabitWeeks loads the week's habit activities once from
 * HabitActivityRepository, groups them by day, then walks the days from the start of the week. For
 * each day and habit it totals the completed and planned amounts for the habit type and stores
 * them, with the daily goal, as a HabitDay.
 */
package velrato.android.features.habits.domain

import velrato.android.activity_core.domain.model.activitydefinition.Type
import velrato.android.common.data.unit.Timestamp
import velrato.android.features.habits.domain.model.habit.Habit
import velrato.android.features.habits.domain.model.habit.HabitDay
import velrato.android.features.habits.domain.model.habit.HabitType
import velrato.android.features.habits.domain.model.habit.HabitWeek
import velrato.android.features.habits.domain.model.habitactivity.HabitActivity
import velrato.android.features.habits.domain.model.habitactivity.HabitActivityRepository

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import javax.inject.Inject

/**
 * Habit interactor that builds, for each enabled habit, the days of a given week, each holding:
 * - the daily goal of the habit
 * - the completed and the planned amount for that day
 */
class HabitWeekInteractor @Inject constructor() {
    @Inject
    lateinit var habitInteractor: HabitInteractor

    @Inject
    lateinit var habitActivityRepository: HabitActivityRepository

    suspend fun getEnabledHabitsForWeek(timestamp: Timestamp): List<HabitWeek> {
        val habitsForWeek =
            habitInteractor.getAllHabitsForDate(timestamp)
                .filter { it.enabled }
        val habitWeeks = mapToHabitWeeks(habitsForWeek, timestamp)

        return habitWeeks
    }

    suspend fun mapToHabitWeeks(habits: List<Habit>, currentDate: Timestamp): List<HabitWeek> {
        val from = currentDate.startOfWeek()
        val to = currentDate.endOfWeek()

        // One query covers the whole week, and the map keyed by each activity's day string lets
        // every pass of the day loop find its activities without querying again.
        val activities = habitActivityRepository.findAllFromTill(from, to)
        val activitiesMap = mutableMapOf<String, MutableList<HabitActivity>>()
        activities.forEach { activity ->
            activitiesMap.getOrPut(activity.day) { mutableListOf() }.add(activity)
        }

        // This map keeps insertion order, so the returned weeks follow the order of the habits
        // list, and each habit collects one HabitDay per day, seven in all.
        val habitActivitiesForDay = mutableMapOf<Habit, MutableList<HabitDay>>()

        val calendar = from.getCalendar(from)

        for(i in 0 until 7) {
            // This key must match HabitActivity.day exactly, otherwise the lookup misses and the
            // day counts as zero; Locale.ENGLISH keeps the digits the same on every device locale.
            val date = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(calendar.time)
            val activitiesPerDay = activitiesMap[date].orEmpty()
            val timestamp = Timestamp.fromMillis(calendar.timeInMillis)

            habits.forEach { habit ->
                val goal = habit.dailyGoal

                // The pair is (completed, planned); the when has no else branch, so a new
                // HabitType needs its own case here.
                val activities = when (habit.type) {
                    // Only done activities with a positive step count are summed, so planned is
                    // always 0; for example, done activities of 3000 and 1500 steps plus an undone
                    // one of 2000 give (4500, 0).
                    HabitType.STEPS -> {
                        val stepsActivites =
                            activitiesPerDay.filter { it.activity.isDone && (it.activity.steps ?: 0) > 0 }
                        val totalSteps = stepsActivites.sumOf { it.activity.steps ?: 0 }

                        Pair(totalSteps.toFloat(), 0f)
                    }

                    // Only cardio activities with met above 4.5 count; for example, a done 30 min
                    // at met 6, an undone 20 min at met 5 and a done 40 min at met 4 give (30,
                    // 20).
                    HabitType.CARDIO -> {
                        val cardioActivities =
                            activitiesPerDay.filter { it.type == Type.CARDIO && it.met > 4.5 } // Only count activities that have a score of at least a 5.

                        var completedCardioMinutes = 0f
                        var plannedCardioMinutes = 0f
                        cardioActivities.forEach {
                            if (it.activity.isDone) {
                                completedCardioMinutes += it.activity.duration.totalMinutes.toFloat()
                            } else {
                                plannedCardioMinutes += it.activity.duration.totalMinutes.toFloat()
                            }
                        }

                        Pair(completedCardioMinutes, plannedCardioMinutes)
                    }

                    // Amounts here are numbers of sets, not minutes; a done activity with 3 sets
                    // and an undone one with 4 give (3, 4).
                    HabitType.STRENGTH -> {
                        val strengthActivities =
                            activitiesPerDay.filter { it.type == Type.STRENGTH }
                        var completedSets = 0f
                        var plannedSets = 0f
                        strengthActivities.forEach {
                            if (it.activity.isDone) {
                                completedSets += it.activity.sets.size
                            } else {
                                plannedSets += it.activity.sets.size
                            }
                        }

                        Pair(completedSets, plannedSets)
                    }
                }

                val habitDay = HabitDay(timestamp, goal, activities.first, activities.second)

                habitActivitiesForDay.getOrPut(habit) { mutableListOf() }.add(habitDay)
            }
            // Increase the day by 1
            calendar.add(Calendar.DAY_OF_YEAR, 1)
        }

        return habitActivitiesForDay.map { HabitWeek(it.key, it.value) }
    }
}
