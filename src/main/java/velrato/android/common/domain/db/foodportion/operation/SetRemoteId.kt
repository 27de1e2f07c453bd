/*
 * Stores a server-assigned portion id on a local food portion. The row whose _id equals rowId gets
 * portion_id set to remotePortionId and timestamp_edit stamped with the current time in seconds.
 */
package velrato.android.common.domain.db.foodportion.operation

import android.content.ContentValues
import velrato.android.common.data.db.operation.AsyncDatabaseTransaction
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.model.foodportion.FoodPortion

class SetRemoteId(val foodPortion: FoodPortion, val remotePortionId: Long) : AsyncDatabaseTransaction() {

    override fun runStatements(): Int {
            // Zero or negative ids return 0 without touching the database.
            if (remotePortionId <= 0) {
                return 0
            }

            val contentValues = ContentValues()
            contentValues.put("portion_id", remotePortionId)
            contentValues.put("timestamp_edit", Timestamp.now().timeInSeconds)

            val value = foodPortion.rowId

            return database.update("food_portion", contentValues, entityIdWhereClause("_id", value), longArgs(value))
        }

}
