/*
 * Holds the item mapper and builds column names qualified with the actinst and activitydef aliases
 * for queries.
 */
package velrato.android.ui.activity.presentation.screen.workout.detail.model

import javax.inject.Inject

/**
 * Responsible for the data layer of the [WorkoutDetailActivityItem] model
 */
class WorkoutDetailActivityItemRepository @Inject constructor() {
    @Inject lateinit var workoutDetailActivityItemMapper: WorkoutDetailActivityItemMapper

    fun activityInstanceColumn(column: String): String {
        // For example, "id" becomes "actinst.id".
        return "actinst.$column"
    }

    fun activityDefinitionColumn(column: String): String {
        return "activitydef.$column"
    }
}
