/*
 * Sums duration, calories, distance, lifted weight and set counts over a list of logged
 * activities, then turns the totals into summary rows for display. The four injected fields are
 * lateinit, so injection must run before createSummaryItems is called. The muscle overview,
 * duration, calories and activity-count rows are always added first, in that order. Distance,
 * weight and sets rows follow only when their totals are above zero.
 */
package velrato.android.ui.activity.presentation.screen.training.summary.model

import velrato.android.activity_core.domain.model.activity.ActivityDurationCalculator
import velrato.android.activity_core.domain.model.activityinfo.ActivityInfo
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.conversion.Duration
import velrato.android.common.domain.conversion.DurationFormatter
import velrato.android.common.extensions.capitalize
import velrato.android.common.extensions.formatNumber
import velrato.android.common.presentation.resource.ResourceRetriever

import java.util.concurrent.TimeUnit

import javax.inject.Inject

class TrainingSummaryOptionsInteractor @Inject constructor() {
    @Inject
    lateinit var resourceRetriever: ResourceRetriever
    @Inject
    lateinit var activityDurationCalculator: ActivityDurationCalculator
    @Inject
    lateinit var durationFormatter: DurationFormatter
    @Inject
    lateinit var userDetails: UserDetails

    /**
     * Each entry must hold a non-null activity, or the !! throws. An empty list yields just the
     * four fixed rows, with zero totals and a count of 0.
     */
    fun createSummaryItems(logItems: List<ActivityInfo>): List<TrainingSummaryItem> {
        var totalSeconds: Long = 0
        var totalKcal: Long = 0
        var totalDistance = 0f
        var totalWeight = 0f
        var totalSets = 0
        for ((activity, definition) in logItems) {
            totalSeconds += activityDurationCalculator.getDuration(activity!!, definition.type, true).totalSeconds.toLong()
            totalKcal += activity!!.kcal.toLong()
            // Only strength definitions add to weight and sets. The distance check is separate, so
            // one definition can feed both totals.
            if (definition.isStrength()) {
                var logItemWeight = 0
                for (set in activity!!.sets) {
                    // Each set adds amount times weight, truncated per set: amount 3 at weight
                    // 12.5 adds 37, not 37.5.
                    logItemWeight += (set.amount * set.weight.value).toInt()
                }
                totalWeight += logItemWeight.toFloat()
                totalSets += activity!!.sets.size
            }
            if (definition.hasDistance) {
                totalDistance += activity!!.distance.value
            }
        }
        val summaryItems: MutableList<TrainingSummaryItem> = ArrayList()
        // This row has an empty value; only its label and highlight flag are filled.
        val muscleOverview = TrainingSummaryItem(TrainingSummaryOption.MUSCLE_OVERVIEW,
                "",
                resourceRetriever.getString(TrainingSummaryOption.MUSCLE_OVERVIEW.nameResId),
                highlighted = true)
        summaryItems.add(muscleOverview)
        val duration = TrainingSummaryItem(TrainingSummaryOption.DURATION, durationFormatter.format(Duration(totalSeconds, TimeUnit.SECONDS), DurationFormatter.DurationFormat.TECHNICAL_MINUTES_SECONDS), resourceRetriever.getString(TrainingSummaryOption.DURATION.nameResId), highlighted = true)
        summaryItems.add(duration)
        val calories = TrainingSummaryItem(TrainingSummaryOption.CALORIES_BURNED, totalKcal.toString(), resourceRetriever.getString(TrainingSummaryOption.CALORIES_BURNED.nameResId), highlighted = true)
        summaryItems.add(calories)
        val noOfActivities = logItems.size
        // The label comes from a plurals resource chosen by the activity count.
        val activities = TrainingSummaryItem(TrainingSummaryOption.ACTIVITIES, noOfActivities.toString(),
                resourceRetriever.getPluralStringWithArgs(TrainingSummaryOption.ACTIVITIES.nameResId, 2, noOfActivities),
                highlighted = true)
        summaryItems.add(activities)
        // Distance and weight rows pass the user's unit name, so displayLabel appends it in
        // parentheses; a zero total skips the row.
        if (totalDistance > 0) {
            val distance = TrainingSummaryItem(TrainingSummaryOption.DISTANCE,
                    formatNumber(totalDistance),
                    resourceRetriever.getString(TrainingSummaryOption.DISTANCE.nameResId),
                    resourceRetriever.getString(userDetails.distanceUnit.nameResId))
            summaryItems.add(distance)
        }
        if (totalWeight > 0) {
            val weight = TrainingSummaryItem(TrainingSummaryOption.WEIGHT_LIFTED,
                    formatNumber(totalWeight),
                    resourceRetriever.getString(TrainingSummaryOption.WEIGHT_LIFTED.nameResId),
                    resourceRetriever.getString(userDetails.weightUnit.nameResId))
            summaryItems.add(weight)
        }
        if (totalSets > 0) {
            val sets = TrainingSummaryItem(TrainingSummaryOption.SETS_DONE,
                    totalSets.toString(),
                    resourceRetriever.getPluralStringWithArgs(TrainingSummaryOption.SETS_DONE.nameResId, 2, totalSets).capitalize())
            summaryItems.add(sets)
        }
        return summaryItems
    }
}
