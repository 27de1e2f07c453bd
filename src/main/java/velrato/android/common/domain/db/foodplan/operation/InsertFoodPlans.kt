/*
 * Writes food plans into the food_plan table as insert-or-replace. runStatement handles one plan:
 * the mapper turns it into column values, and the call reports 1 when a row id comes back and 0
 * otherwise.
 */
package velrato.android.common.domain.db.foodplan.operation

import velrato.android.common.data.db.operation.AsyncDatabaseListTransaction
import velrato.android.common.domain.model.foodplan.FoodPlan
import velrato.android.common.domain.model.foodplan.FoodPlanMapper
import velrato.android.common.injection.CommonInjector
import velrato.android.common.injection.component.DaggerDatabaseComponent
import javax.inject.Inject

class InsertFoodPlans(foodPlans: List<FoodPlan>) : AsyncDatabaseListTransaction<FoodPlan>(foodPlans) {

    @Inject
    internal lateinit var mapper: FoodPlanMapper

    init {
        DaggerDatabaseComponent
                .builder()
                .applicationComponent(CommonInjector.getApplicationComponent())
                .build()

        mapper = FoodPlanMapper()
    }

    override fun runStatement(item: FoodPlan): Int {
        val foodPlan = item

        // replace returns the new row id, or -1 on failure, so a failed write maps to 0.
        return if (database.replace("food_plan", null, mapper.toContentValues(foodPlan)) > 0L) 1 else 0
    }

}
