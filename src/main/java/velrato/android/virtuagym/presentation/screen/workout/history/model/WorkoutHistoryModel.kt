package velrato.android.virtuagym.presentation.screen.workout.history.model

import velrato.android.common.domain.UserDetails
import javax.inject.Inject

/**
 * Holds the injected dependencies the workout history screen reads from.
 */
class WorkoutHistoryModel @Inject constructor() {
    @JvmField
    @Inject
    var workoutHistoryItemRepository: WorkoutHistoryItemRepository? = null

    @JvmField
    @Inject
    var userDetails: UserDetails? = null
}
