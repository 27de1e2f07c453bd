/*
 * Builds the duration choices for the workout filter bottom sheet. The list starts with a
 * preselected "any duration" entry and three minute ranges whose titles share one localized unit
 * text. Two workout counts then decide whether a multi-day plan option is appended or the whole
 * list is replaced by an empty one.
 */
package velrato.android.virtuagym.presentation.screen.workout.browser.overview.model

import velrato.android.activity_core.domain.db.plandefinition.WorkoutQueryBuilder
import velrato.android.common.data.Language
import velrato.android.common.presentation.widget.filterbottomsheet.BottomSheetDurationFilterOptionItem
import velrato.android.virtuagym.pro.sportgooi.R

import java.util.ArrayList

import kotlinx.coroutines.CoroutineScope

/**
 * Suspend block for withContext; it ignores the scope it receives and reads resources and counts
 * through the given interactor.
 */
class WorkoutDurationFilterInteractorGetDurationFilterOptionsClosure2(
    private val interactor: WorkoutDurationFilterInteractor
) : suspend (CoroutineScope) -> List<BottomSheetDurationFilterOptionItem> {

    override suspend fun invoke(scope: CoroutineScope): List<BottomSheetDurationFilterOptionItem> {
        // Quantity 2 selects the plural form of the unit, and lowercasing with the app's locale
        // lets it follow a number, as in "< 20 minutes".
        val minutesText = interactor.resourceRetriever.getPluralString(R.plurals.duration_minutes_only_text, 2)
            .lowercase(Language.getLocale())

        // The titles and the minute bounds agree: the "< 20" option queries below 20 minutes, and
        // the "20 - 40" option queries from 20 to 40.
        val durationFilterOptions = mutableListOf(
            BottomSheetDurationFilterOptionItem(
                uniqueId = 0,
                name = interactor.resourceRetriever.getString(R.string.any_duration),
                durationOption = null,
                isSelected = true
            ), BottomSheetDurationFilterOptionItem(
                uniqueId = 1,
                name = "< 20 $minutesText",
                durationOption = WorkoutQueryBuilder.WorkoutDurationOption(
                    isSelected = true,
                    durationOption = BottomSheetDurationFilterOptionItem.DurationOption.MinutesRange(
                        from = null,
                        to = 20
                    )
                )
            ), BottomSheetDurationFilterOptionItem(
                uniqueId = 2,
                name = "20 - 40 $minutesText",
                durationOption = WorkoutQueryBuilder.WorkoutDurationOption(
                    isSelected = true,
                    durationOption = BottomSheetDurationFilterOptionItem.DurationOption.MinutesRange(
                        from = 20,
                        to = 40
                    )
                )
            ), BottomSheetDurationFilterOptionItem(
                uniqueId = 3,
                name = "> 40 $minutesText",
                durationOption = WorkoutQueryBuilder.WorkoutDurationOption(
                    isSelected = true,
                    durationOption = BottomSheetDurationFilterOptionItem.DurationOption.MinutesRange(
                        from = 40,
                        to = null
                    )
                )
            )
        )

        // A query with isSelected false and no range; the same object is both counted below and
        // attached to the option, so the count matches that option's query.
        val multiDayWorkoutPlanQuery = WorkoutQueryBuilder.WorkoutDurationOption(false, null)
        // Built before the count is known but added only when the count is positive; it leaves
        // isSelected at its default, unlike the four options above.
        val multiDayWorkoutPlanOption = BottomSheetDurationFilterOptionItem(
            uniqueId = 4,
            name = interactor.resourceRetriever.getString(R.string.multi_day_workout_plan),
            durationOption = multiDayWorkoutPlanQuery
        )
        // Runs a database count on the IO dispatcher that WorkoutDurationFilterInteractor chose
        // for this block.
        val multiDaysWorkoutPlanOptionCount = interactor.filterInteractor.countByDuration(multiDayWorkoutPlanQuery).toInt()
        // With no multi-day plans the four options are returned unchanged, and the total count is
        // never queried.
        if (multiDaysWorkoutPlanOptionCount <= 0) {
            return durationFilterOptions
        }
        // The list now has five options with ids 0 to 4.
        durationFilterOptions.add(multiDayWorkoutPlanOption)
        // When every workout is a multi-day plan, no duration options are offered
        return if (multiDaysWorkoutPlanOptionCount == interactor.filterInteractor.countByDuration(null).toInt()) {
            // Example: 12 multi-day plans out of 12 workouts gives this empty list, while 12 out
            // of 30 keeps all five options.
            ArrayList()
        } else {
            durationFilterOptions
        }
    }
}
