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

    /**
     * The user's non-deleted plan instances, most recently ended first. The LEFT JOIN keeps plan
     * instances whose definition is absent, leaving name and thumbnail null; the OR matches a
     * definition by either its remote or its local id.
     */
    suspend fun getWorkoutHistory(): List<WorkoutHistoryItem> {
        val userId = userDetails!!.userId
        return workoutHistoryItemRepository!!.queryWorkoutHistoryItems(
            "SELECT  plan_instance.plan_inst_id, plan_definition.thumbnail, plan_definition.name" +
                ", plan_instance._id, plan_instance.plan_inst_id, plan_instance.start_date" +
                ", plan_instance.remote_plan_definition_id, plan_instance.end_date" +
                " FROM plan_instance AS plan_instance LEFT JOIN plan AS plan_definition" +
                " ON (plan_instance.remote_plan_definition_id = plan_definition.planid" +
                " OR plan_instance.local_plan_definition_id = plan_definition._id)" +
                " WHERE plan_instance.user_id = " + userId +
                " AND plan_instance.deleted = 0 ORDER BY plan_instance.end_date DESC"
        )
    }
}
