/*
 * Updates rows of the food_instance table as an asynchronous database transaction, writing the
 * given column values to rows that match the where clause and arguments.
 */
package velrato.android.common.domain.db.foodinstance.operation

import android.content.ContentValues
import velrato.android.common.data.db.operation.AsyncDatabaseTransaction

class UpdateFoodInstance(val contentValues: ContentValues, val whereClauseById: String, val whereArgsById: Array<String>) : AsyncDatabaseTransaction() {

    override fun runStatements(): Int {
        return database.update("food_instance", contentValues, whereClauseById, whereArgsById)

    }
}
