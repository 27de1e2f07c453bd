/*
 * Injectable entry point for food portion storage. delete builds a DeleteFoodPortion for the given
 * portion and hands back its asSingle() result, so the database work is wrapped in an rx Single.
 */
package velrato.android.common.domain.db.foodportion

import velrato.android.common.data.db.DataMapper
import velrato.android.common.domain.db.foodinstance.FoodInstanceDataMapper
import rx.Single
import velrato.android.common.domain.db.foodportion.operation.DeleteFoodPortion
import velrato.android.common.domain.model.foodportion.FoodPortion
import javax.inject.Inject

class FoodPortionDataMapper @Inject constructor() : DataMapper() {

    @Inject
    internal lateinit var foodInstanceDataMapper: FoodInstanceDataMapper

    /**
     * Removes the portion's local row.
     */
    fun delete(foodPortion: FoodPortion): Single<Int> = DeleteFoodPortion(foodPortion).asSingle()

}
