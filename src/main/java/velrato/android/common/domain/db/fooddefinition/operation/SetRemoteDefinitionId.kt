/*
 * Writes a remote id and url_id onto the food_definition row matching the definition's local _id,
 * clears its dirty flag and returns the updated row count. The urlId is written exactly as given.
 */
package velrato.android.common.domain.db.fooddefinition.operation

import android.content.ContentValues

import velrato.android.common.data.db.operation.AsyncDatabaseTransaction
import velrato.android.common.domain.model.fooddefinition.FoodDefinition

/**
 * Sets the given remote id and url id on the food definition and marks it as not dirty.
 */
class SetRemoteDefinitionId(val foodDefinition: FoodDefinition,
                            val remoteId: String,
                            val urlId: String) : AsyncDatabaseTransaction() {

    override fun runStatements(): Int {
        // An empty remoteId skips the update entirely, so the row keeps its old id and dirty flag,
        // and 0 is returned.
        if (remoteId.isEmpty()) {
            return 0
        }
        val foodDefinitionContentValues = ContentValues()
        foodDefinitionContentValues.put("id", remoteId)
        foodDefinitionContentValues.put("url_id", urlId)
        foodDefinitionContentValues.put("dirty", 0)

        val localFoodDefId = foodDefinition.localId
        // The row is found by its local _id, so the stored id column is overwritten with whatever
        // value it held before.
        return database.update("food_definition", foodDefinitionContentValues, entityIdWhereClause("_id", localFoodDefId), longArgs(localFoodDefId))
    }
}
