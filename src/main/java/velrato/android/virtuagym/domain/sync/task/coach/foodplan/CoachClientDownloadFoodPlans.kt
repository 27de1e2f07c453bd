/*
 * Adapts DownloadFoodPlans to a single coach client. fetchFoodPlans points the injected requester
 * at the client and returns its food plans. createSyncTimestampUpdater builds the success action,
 * which logs the client's user id and records the FOOD_PLAN sync timestamp for the member.
 * coachClient is not injected and must be assigned before either method runs.
 */
package velrato.android.virtuagym.domain.sync.task.coach.foodplan

import app.StringBuilderUtils
import velrato.android.coaching.domain.api.client.requester.CoachClientFoodPlanRequester
import velrato.android.coaching.domain.model.client.CoachClient
import velrato.android.common.domain.model.foodplan.FoodPlan
import velrato.android.common.domain.sync.OnSuccessLogTime
import velrato.android.common.domain.sync.task.foodplan.DownloadFoodPlans
import velrato.android.common.domain.sync.timestamptracker.CoachClientSyncTimestampTracker
import velrato.android.virtuagym.domain.sync.timestamptracker.coach.CoachClientOnSuccessUpdateSyncTimestamp
import javax.inject.Inject
import rx.SingleSubscriber

class CoachClientDownloadFoodPlans @Inject constructor() : DownloadFoodPlans() {

    @Inject
    lateinit var coachClientFoodPlanRequester: CoachClientFoodPlanRequester

    /**
     * Assigned by CoachClientFoodPlanSyncTaskSyncClosure1x1 before the download runs; reading it
     * earlier throws UninitializedPropertyAccessException.
     */
    lateinit var coachClient: CoachClient

    override suspend fun fetchFoodPlans(): List<FoodPlan> {
        // The requester is shared and injected, so it gets this client before each fetch and
        // returns that client's plans.
        coachClientFoodPlanRequester.coachClient = coachClient
        return coachClientFoodPlanRequester.getFoodPlans()
    }

    override fun createSyncTimestampUpdater(singleSubscriber: SingleSubscriber<in Long>): OnSuccessLogTime<*> {
        var logString = StringBuilderUtils.startBuilder("food plans downloaded : for user ")
        // userId!! throws a NullPointerException for a client without a user id, before the
        // success action is built.
        logString.append(coachClient.userId!!)
        logString.append(" : sync task finished")

        // memberId!! throws a NullPointerException when the member id is null; this id is the key
        // under which the FOOD_PLAN timestamp is stored.
        var id = coachClient.memberId!!
        var options = CoachClientSyncTimestampTracker.Options.FOOD_PLAN

        // When called, the action first writes Timestamp.now() for this member and FOOD_PLAN, then
        // runs the OnSuccessLogTime behaviour with the built log text.
        return CoachClientOnSuccessUpdateSyncTimestamp(singleSubscriber, logString.toString(), id, options)
    }
}
