package velrato.android.virtuagym.presentation.screen.workout.browser.overview.model

import velrato.android.activity_core.domain.db.plandefinition.WorkoutQueryBuilder
import velrato.android.common.data.Language
import velrato.android.common.presentation.widget.filterbottomsheet.BottomSheetDurationFilterOptionItem
import velrato.android.virtuagym.pro.sportgooi.R

import java.util.ArrayList

import kotlinx.coroutines.CoroutineScope

class WorkoutDurationFilterInteractorGetDurationFilterOptionsClosure2(
    private val interactor: WorkoutDurationFilterInteractor
) : suspend (CoroutineScope) -> List<BottomSheetDurationFilterOptionItem> {

    /**
     * Builds the duration options in id order 0 to 3, with option 4 only added when at least one
     * workout matches it.
     */
    override suspend fun invoke(scope: CoroutineScope): List<BottomSheetDurationFilterOptionItem> {
        // The plural form for a count of 2 is used, so every range title reads as a plural, for
        // example "< 20 minutes".
        val minutesText = interactor.resourceRetriever.getPluralString(R.plurals.duration_minutes_only_text, 2)
            .lowercase(Language.locale())

        // The titles and the minute bounds differ: the "< 20" option queries below 16 minutes, and
        // the "20 - 40" option queries from 16 to 40.
        val durationFilterOptions = mutableListOf(
            BottomSheetDurationFilterOptionItem(
                id = 0,
                title = interactor.resourceRetriever.getString(R.string.any_duration),
                workoutDurationOption = null,
                isDefaultOption = true
            ), BottomSheetDurationFilterOptionItem(
                id = 1,
                title = "< 20 $minutesText",
                workoutDurationOption = WorkoutQueryBuilder.WorkoutDurationOption(
                    isSelected = true,
                    durationOption = BottomSheetDurationFilterOptionItem.DurationOption.MinutesRange(
                        biggerThanMinutes = null,
                        lowerThanMinutes = 16
                    )
                )
            ), BottomSheetDurationFilterOptionItem(
                id = 2,
                title = "20 - 40 $minutesText",
                workoutDurationOption = WorkoutQueryBuilder.WorkoutDurationOption(
                    isSelected = true,
                    durationOption = BottomSheetDurationFilterOptionItem.DurationOption.MinutesRange(
                        biggerThanMinutes = 16,
                        lowerThanMinutes = 40
                    )
                )
            ), BottomSheetDurationFilterOptionItem(
                id = 3,
                title = "> 40 $minutesText",
                workoutDurationOption = WorkoutQueryBuilder.WorkoutDurationOption(
                    isSelected = true,
                    durationOption = BottomSheetDurationFilterOptionItem.DurationOption.MinutesRange(
                        biggerThanMinutes = 40,
                        lowerThanMinutes = null
                    )
                )
            )
        )

        // Built with isSelected false and no minutes range, so this query counts the multi-day
        // plans.
        val multiDayWorkoutPlanQuery = WorkoutQueryBuilder.WorkoutDurationOption(false, null)
        val multiDayWorkoutPlanOption = BottomSheetDurationFilterOptionItem(
            id = 4,
            title = interactor.resourceRetriever.getString(R.string.multi_day_workout_plan),
            workoutDurationOption = multiDayWorkoutPlanQuery
        )
        // Counts the workouts that match the multi-day query; when the count is zero, option 4 is
        // left out and the four duration options are returned.
        val multiDaysWorkoutPlanOptionCount = interactor.filterInteractor.countWorkouts(multiDayWorkoutPlanQuery).toInt()
        if (multiDaysWorkoutPlanOptionCount <= 0) {
            return durationFilterOptions
        }
        durationFilterOptions.add(multiDayWorkoutPlanOption)
        // When every workout is a multi-day plan, no duration options are offered
        return if (multiDaysWorkoutPlanOptionCount == interactor.filterInteractor.countWorkouts(null).toInt()) {
            // An empty list here means no duration filter is offered at all.
            ArrayList()
        } else {
            durationFilterOptions
        }
    }
}
