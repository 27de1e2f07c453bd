/*
 * Deletes from food_portion the row whose _id column equals the portion's rowId. The clause and
 * its bound argument are both built from that one value.
 */
package velrato.android.common.domain.db.foodportion.operation

import velrato.android.common.data.db.operation.AsyncDatabaseTransaction
import velrato.android.common.domain.model.foodportion.FoodPortion

class DeleteFoodPortion(val foodPortion: FoodPortion) : AsyncDatabaseTransaction() {

    override fun runStatements(): Int {
            val value = foodPortion.rowId
            return database.delete("food_portion", entityIdWhereClause("_id", value), longArgs(value))
        }

}
