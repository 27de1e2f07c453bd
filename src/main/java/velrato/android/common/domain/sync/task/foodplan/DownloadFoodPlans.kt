/*
 * Downloads food plans from the server, stores them locally through the data mapper, then records
 * a food plan sync timestamp, all exposed as an RxJava Single source. On subscription, call
 * fetches the list, hands it to insertFoodPlans and reports success through the timestamp updater.
 * Any throwable on that path is routed to OnSyncError instead. Subclasses can override the open
 * fetch and updater methods to replace the network call or the success handling.
 */
package velrato.android.common.domain.sync.task.foodplan

import velrato.android.common.domain.api.foodplan.requester.FoodPlanRequester
import velrato.android.common.domain.db.foodplan.FoodPlanDataMapper
import velrato.android.common.domain.model.foodplan.FoodPlan
import velrato.android.common.domain.sync.CommonOnSuccessUpdateSyncTimestamp
import velrato.android.common.domain.sync.CommonSyncTimestampTracker
import velrato.android.common.domain.sync.OnSuccessLogTime
import velrato.android.common.domain.sync.OnSyncError
import kotlinx.coroutines.runBlocking
import rx.Single
import rx.SingleSubscriber
import javax.inject.Inject

open class DownloadFoodPlans
@Inject constructor() : Single.OnSubscribe<Long> {

    @Inject
    lateinit var requester: FoodPlanRequester

    private var dataMapper: FoodPlanDataMapper = FoodPlanDataMapper()

    open suspend fun fetchFoodPlans(): List<FoodPlan> = requester.getFoodPlans()

    open fun createSyncTimestampUpdater(singleSubscriber: SingleSubscriber<in Long>): OnSuccessLogTime<*> = CommonOnSuccessUpdateSyncTimestamp(
            singleSubscriber,
            "food plans downloaded : sync task finished",
            CommonSyncTimestampTracker.Options.FOOD_PLAN
    )

    override fun call(singleSubscriber: SingleSubscriber<in Long>) {
        // runBlocking lets the suspend fetch run inside this synchronous callback, so call returns
        // only after the insert and the success or error report are done.
        runBlocking {
            try {
                val foodPlansJson = fetchFoodPlans()
                dataMapper.insertFoodPlans(foodPlansJson)
                createSyncTimestampUpdater(singleSubscriber).call()
            } catch (throwable: Throwable) {
                OnSyncError(singleSubscriber).call(throwable)
            }
        }
    }
}
