package velrato.android.virtuagym.presentation.screen.diary.detail.model

import velrato.android.activity_core.domain.db.activity.ActivityDataMapper
import velrato.android.activity_core.domain.db.activity.ActivityRepository
import velrato.android.activity_core.domain.model.activity.Activity
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.UserDetails
import javax.inject.Inject

/**
 * Holds what is needed to remove activities that were deleted from a plan day from the later days
 * of the same plan as well. The training details presenter builds the [RemovalState] from the
 * deleted items, the future activities found for it are stored on that same state, and the
 * confirmation dialog deletes them from it.
 */
class ActivityDiaryDayFuturePlanDayRemoveInteractor @Inject constructor() {

    @Inject
    lateinit var activityRepository: ActivityRepository
    @Inject
    lateinit var userDetails: UserDetails
    @Inject
    lateinit var activityDataMapper: ActivityDataMapper

    /**
     * Set by the presenter right after a deletion on a plan day; reading it before then throws.
     */
    lateinit var removalState: RemovalState

    /**
     * The deleted activities and the plan day they came from; [futureActivities] holds the
     * matching activities found on later days of the same plan.
     */
    class RemovalState(
        val serverIds: List<Long>,
        val activityDefinitionRemoteIds: List<Long>,
        val fromDay: Timestamp,
        val firstPlanInstanceId: Long,
        val secondPlanInstanceId: Long,
        val groupId: Int
    ) {
        var futureActivities: List<Activity> = emptyList()

        /**
         * Names of the deleted activities, shown when asking to remove them from later plan days.
         */
        var labels: List<String> = emptyList()

        val activities: List<Activity>
            get() = futureActivities

        /**
         * The plan instance ids come as the local/remote pair of the deleted items.
         */
        val planInstanceLocalId: Long
            get() = firstPlanInstanceId

        val planInstanceRemoteId: Long
            get() = secondPlanInstanceId

        val planDay: Int
            get() = groupId

        val day: Timestamp
            get() = fromDay
    }

    /**
     * Thrown when a matching future activity is part of a superset; those are not removed.
     */
    class UnsupportedActionRemoveFutureSupersetsException : Exception("Removing supersets from future plan days is not supported")

    /**
     * Thrown when the removal is confirmed before any removal state was created.
     */
    class RemovalStateNotCreated : Exception("RemovalState not created")
}
