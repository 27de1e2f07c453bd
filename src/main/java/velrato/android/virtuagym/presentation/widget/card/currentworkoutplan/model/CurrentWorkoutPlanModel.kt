/*
 * Looks up the signed-in user's workout plan for a given moment by asking the history repository
 * and reducing its list to a single item or null.
 */
package velrato.android.virtuagym.presentation.widget.card.currentworkoutplan.model

import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.UserDetails
import velrato.android.virtuagym.presentation.screen.workout.history.model.WorkoutHistoryItem
import velrato.android.virtuagym.presentation.screen.workout.history.model.WorkoutHistoryItemRepository
import javax.inject.Inject

class CurrentWorkoutPlanModel @Inject constructor() {

    @Inject
    lateinit var repository: WorkoutHistoryItemRepository

    @Inject
    lateinit var userDetails: UserDetails

    suspend fun getCurrentWorkoutPlan(timestamp: Timestamp): WorkoutHistoryItem? {
        // The same timestamp is passed as both range bounds; with several matches only the first,
        // in the repository's order, is kept.
        val workoutItems = repository.getWorkoutHistoryItems(userDetails.userId, timestamp, timestamp)

        if (workoutItems.isEmpty()) {
            return null
        }

        return workoutItems.first()
    }
}
