package velrato.android.virtuagym.domain.sync.task.coach.foodplan

import app.StringBuilderUtils
import velrato.android.coaching.domain.api.client.requester.ElriTecFoodPlanRequester
import velrato.android.coaching.domain.model.client.ElriTec
import velrato.android.common.domain.model.foodplan.FoodPlan
import velrato.android.common.domain.sync.OnSuccessLogTime
import velrato.android.common.domain.sync.task.foodplan.DownloadFoodPlans
import velrato.android.common.domain.sync.timestamptracker.ElriTecSyncTimestampTracker
import velrato.android.virtuagym.domain.sync.timestamptracker.coach.ElriTecOnSuccessUpdateSyncTimestamp
import javax.inject.Inject
import rx.SingleSubscriber

class ElriTecDownloadFoodPlans @Inject constructor() : DownloadFoodPlans() {

    @Inject
    lateinit var elriTecFoodPlanRequester: ElriTecFoodPlanRequester

    /**
     * Must be assigned before the task runs; both fetchFoodPlans and createSyncTimestampUpdater
     * read it.
     */
    lateinit var elriTec: ElriTec

    override suspend fun fetchFoodPlans(): List<FoodPlan> {
        // The requester is shared, so the client is set on it just before each fetch to scope the
        // request to this client.
        elriTecFoodPlanRequester.elriTec = elriTec
        return elriTecFoodPlanRequester.getFoodPlans()
    }

    /**
     * On success, records the FOOD_PLAN sync time for this client's member and logs the user id.
     */
    override fun createSyncTimestampUpdater(singleSubscriber: SingleSubscriber<in Long>): OnSuccessLogTime<*> {
        var logString = StringBuilderUtils.startBuilder("food plans downloaded : for user ")
        // Throws if userId is null; the closure only assigns clients whose hasUserId() is true.
        logString.append(elriTec.userId!!)
        logString.append(" : sync task finished")

        // The timestamp is tracked per member, so a null memberId throws here rather than updating
        // an unknown record.
        var id = elriTec.memberId!!
        var options = ElriTecSyncTimestampTracker.Options.FOOD_PLAN

        return ElriTecOnSuccessUpdateSyncTimestamp(singleSubscriber, logString.toString(), id, options)
    }
}
