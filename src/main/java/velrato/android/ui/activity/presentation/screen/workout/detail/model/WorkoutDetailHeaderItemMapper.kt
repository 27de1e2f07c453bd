/*
 * Builds the workout header from a plan and its activity rows, so that the header totals come from
 * the same rows the list shows. For each row it computes a duration and pairs it with that row's
 * muscle group keys. It then sums those durations into one short formatted string and sums the
 * rows' calories. Equipment is taken from the plan.
 */
package velrato.android.ui.activity.presentation.screen.workout.detail.model

import java.util.concurrent.TimeUnit
import velrato.android.ui.activity.presentation.widget.activityusedmusclegroups.view.MuscleGroupsView
import velrato.android.common.domain.conversion.Duration
import velrato.android.activity_core.domain.model.plandefinition.PlanDefinition
import velrato.android.activity_core.domain.model.activity.ActivityDurationCalculator
import velrato.android.common.domain.conversion.DurationFormatter
import velrato.android.common.presentation.resource.ResourceRetriever
import javax.inject.Inject

class WorkoutDetailHeaderItemMapper @Inject constructor() {
    @Inject lateinit var resourceRetriever: ResourceRetriever
    @Inject lateinit var durationFormatter: DurationFormatter

    /**
     * The header of a workout: its equipment ("-" when none), the muscle groups each activity
     * trains with its duration, and the totals of duration (formatted) and calories over all
     * activities of all days.
     */
    fun mapToWorkoutDetailHeaderItem(planDefinition: PlanDefinition, activityItems: List<WorkoutDetailActivityItem>): WorkoutDetailHeaderItem {
        // A new calculator is made on each call; each row's duration comes from its activity and
        // type.
        val durationCalculator = ActivityDurationCalculator()
        val muscleGroupItems = activityItems.map {
            MuscleGroupsView.MuscleGroupItem(
                it.primaryMuscleGroupKeys,
                it.secondaryMuscleGroupKeys,
                durationCalculator.getDuration(it.activityInstance, it.activityType, true).totalSeconds
            )
        }
        // The summed seconds drive the formatted text; for example, rows of 90 and 30 seconds give
        // 120 seconds, formatted in the SHORT style.
        val totalSeconds = muscleGroupItems.sumOf { it.durationInSeconds }
        val duration = durationFormatter.format(Duration(totalSeconds.toLong(), TimeUnit.SECONDS), DurationFormatter.DurationFormat.SHORT)
        // A null or an empty equipment string both become "-".
        val equipment = planDefinition.equipment?.takeIf { it.isNotEmpty() } ?: "-"
        // With no activity rows, calories sum to 0 and the duration is formatted from 0 seconds.
        return WorkoutDetailHeaderItem(planDefinition, equipment, muscleGroupItems, duration, activityItems.sumOf { it.calories })
    }
}
