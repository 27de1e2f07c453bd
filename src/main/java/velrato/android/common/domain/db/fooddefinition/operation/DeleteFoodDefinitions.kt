/*
 * Deletes the food_definition row whose local _id equals each definition's localId. runStatement
 * returns the number of rows removed for that one item.
 */
package velrato.android.common.domain.db.fooddefinition.operation

import velrato.android.common.data.db.operation.AsyncDatabaseListTransaction
import velrato.android.common.domain.model.fooddefinition.FoodDefinition

/**
 * Deletes the given foodDefinitions from the database.
 */
class DeleteFoodDefinitions(foodDefinitions: List<FoodDefinition>) : AsyncDatabaseListTransaction<FoodDefinition>(foodDefinitions) {

    override fun runStatement(item: FoodDefinition): Int {
        val localId = item.localId
        // The row is located by its local id, so a definition whose localId matches no row deletes
        // nothing and returns 0.
        return database.delete(
                "food_definition", entityIdWhereClause("_id", localId), longArgs(localId))

    }
}
