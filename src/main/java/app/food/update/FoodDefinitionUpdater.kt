/*
 * Rewrites the food_id column of the food instance rows tied to one food definition's local id,
 * setting it to the given remote id. It runs as an Rx Func1 and returns whatever the instance
 * mapper's update call returns.
 */
package app.food.update

import android.content.ContentValues
import velrato.android.common.domain.db.fooddefinition.FoodDefinitionDataMapper
import velrato.android.common.domain.model.fooddefinition.FoodDefinition
import rx.functions.Func1

class FoodDefinitionUpdater(
    val mapper: FoodDefinitionDataMapper,
    val foodDefinition: FoodDefinition,
    val remoteFoodDefinitionId: String,
) : Func1<Any?, Any?> {
    override fun call(o: Any?): Any? {
        // A non-null argument that is not an Int throws ClassCastException here, before any update
        // runs.
        val integer = o as Int?
        val foodInstanceDataMapper = mapper.foodInstanceDataMapper
        val values = ContentValues()
        values.put("food_id", remoteFoodDefinitionId)
        val localId = foodDefinition.localId
        // The where clause and its selection arguments are both built from the same localId, so
        // the placeholder and its bound value stay paired.
        return foodInstanceDataMapper.updateFoodInstance(
            values,
            foodInstanceDataMapper.buildWhereClause("local_food_id", localId),
            foodInstanceDataMapper.toSelectionArgs(localId)
        )
    }
}
