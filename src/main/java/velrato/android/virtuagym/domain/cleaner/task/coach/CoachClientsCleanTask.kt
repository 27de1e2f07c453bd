/*
 * Wipes all locally stored coach-client data in one suspend clean() call. It runs six delete-all
 * operations, one each for client activities, clients, plan instances, body metrics, food plans
 * and club events. After all deletions have been issued, it clears the matching coach-client sync
 * timestamps through CoachClientSyncTimestampTracker rather than the base class helper.
 */
package velrato.android.virtuagym.domain.cleaner.task.coach

import velrato.android.activity_core.domain.db.planinstance.PlanInstanceDataMapper
import velrato.android.activity_core.domain.db.planinstance.operation.DeleteAllPlanInstances
import velrato.android.coaching.domain.db.client.CoachClientDataMapper
import velrato.android.coaching.domain.db.client.operation.DeleteAllCoachClientActivities
import velrato.android.coaching.domain.db.client.operation.DeleteAllCoachClients
import velrato.android.common.domain.cleaner.task.RepoCleanTask
import velrato.android.common.domain.db.bodymetric.BodyMetricDataMapper
import velrato.android.common.domain.db.bodymetric.operation.DeleteAllBodyMetrics
import velrato.android.common.domain.db.foodplan.FoodPlanDataMapper
import velrato.android.common.domain.db.foodplan.operation.DeleteAllFoodPlans
import velrato.android.common.domain.sync.timestamptracker.CoachClientSyncTimestampTracker
import velrato.android.virtuagym.domain.db.clubevent.ClubEventDataMapper
import velrato.android.virtuagym.domain.db.clubevent.operation.DeleteAllClubEvents
import javax.inject.Inject

class CoachClientsCleanTask @Inject constructor() : RepoCleanTask() {
    @Inject
    lateinit var coachClientDataMapper: CoachClientDataMapper

    @Inject
    lateinit var planInstanceDataMapper: PlanInstanceDataMapper

    @Inject
    lateinit var bodyMetricDataMapper: BodyMetricDataMapper

    @Inject
    lateinit var clubEventDataMapper: ClubEventDataMapper

    var foodPlanDataMapper: FoodPlanDataMapper = FoodPlanDataMapper()

    override suspend fun clean() {
        // Client activities are deleted before the clients. The plan instances, body metrics, food
        // plans and club events follow, each operation being called in turn.
        DeleteAllCoachClientActivities().execute()
        DeleteAllCoachClients().execute()
        DeleteAllPlanInstances().execute()
        DeleteAllBodyMetrics().execute()
        DeleteAllFoodPlans().execute()
        DeleteAllClubEvents().execute()


        // Five timestamps are reset, one for each deleted data type except the clients themselves.
        // Each call passes a single option to the tracker.
        CoachClientSyncTimestampTracker.clearTimestamp(CoachClientSyncTimestampTracker.Options.ACTIVITY)
        CoachClientSyncTimestampTracker.clearTimestamp(CoachClientSyncTimestampTracker.Options.BODY_METRIC)
        CoachClientSyncTimestampTracker.clearTimestamp(CoachClientSyncTimestampTracker.Options.PLAN_INSTANCE)
        CoachClientSyncTimestampTracker.clearTimestamp(CoachClientSyncTimestampTracker.Options.FOOD_PLAN)
        CoachClientSyncTimestampTracker.clearTimestamp(CoachClientSyncTimestampTracker.Options.CLUB_EVENT)
    }

}
