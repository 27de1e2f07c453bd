package velrato.android.common.domain.db.foodplan

import rx.Single
import velrato.android.common.data.db.DataMapper
import velrato.android.common.domain.db.foodplan.operation.InsertFoodPlans
import velrato.android.common.domain.db.foodplan.operation.SetRemoteId
import velrato.android.common.domain.model.foodplan.FoodPlan

/**
 * Writes food plans to the database.
 */
class FoodPlanDataMapper: DataMapper() {

    suspend fun insertFoodPlans(foodPlans: List<FoodPlan>): Int = InsertFoodPlans(foodPlans).execute()

    /**
     * Stores the id the server gave the plan.
     */
    fun setRemoteId(foodPlan: FoodPlan, remotePlanId: Long): Single<Int> = SetRemoteId(foodPlan, remotePlanId).asSingle()
}
