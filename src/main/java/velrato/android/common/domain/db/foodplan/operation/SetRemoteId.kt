/*
 * Stores a server-assigned id on a local food plan. The row whose _id equals the plan's localId
 * gets id set to remotePlanId and dirty reset to 0.
 */
package velrato.android.common.domain.db.foodplan.operation

import android.content.ContentValues
import velrato.android.common.data.db.operation.AsyncDatabaseTransaction
import velrato.android.common.domain.model.foodplan.FoodPlan

class SetRemoteId(val foodPlan: FoodPlan, val remotePlanId: Long) : AsyncDatabaseTransaction() {

    override fun runStatements(): Int {
            // Ids of zero or below return 0 before any write.
            if (remotePlanId <= 0L) {
                return 0
            }

            val contentValues = ContentValues()
            contentValues.put("id", remotePlanId)
            contentValues.put("dirty", 0)

            val value = foodPlan.localId

            return database.update("food_plan", contentValues, entityIdWhereClause("_id", value), longArgs(value))
        }

}
