/*
 * Stores food portions in food_portion, replacing any row that conflicts on a constraint. Each
 * portion is mapped to column values first.
 */
package velrato.android.common.domain.db.foodportion.operation

import android.database.sqlite.SQLiteDatabase
import velrato.android.common.data.db.operation.AsyncDatabaseListTransaction
import velrato.android.common.domain.model.foodportion.FoodPortion
import velrato.android.common.domain.model.foodportion.FoodPortionMapper
import javax.inject.Inject

class InsertFoodPortions(foodPortions: List<FoodPortion>) : AsyncDatabaseListTransaction<FoodPortion>(foodPortions) {

    @Inject
    internal lateinit var mapper: FoodPortionMapper

    init {
        mapper = FoodPortionMapper()
    }

    override fun runStatement(item: FoodPortion): Int {
        val foodPortion = item
        // This resets remoteId on the caller's own object before mapping, so the change is still
        // visible after the call.
        foodPortion.remoteId = 0
        // A failed insert returns -1, which gives 0. A positive row id gives 1.
        return if (database.insertWithOnConflict("food_portion", null, mapper.toContentValues(foodPortion), SQLiteDatabase.CONFLICT_REPLACE) > 0L) 1 else 0

    }

}
