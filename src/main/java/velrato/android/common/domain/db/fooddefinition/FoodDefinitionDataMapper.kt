package velrato.android.common.domain.db.fooddefinition

import app.food.update.FoodDefinitionUpdater
import velrato.android.common.data.db.DataMapper
import velrato.android.common.domain.db.fooddefinition.operation.InsertOrUpdateFoodDefinitions
import velrato.android.common.domain.db.fooddefinition.operation.SetRemoteDefinitionId
import velrato.android.common.domain.db.foodinstance.FoodInstanceDataMapper
import velrato.android.common.domain.model.fooddefinition.FoodDefinition

import javax.inject.Inject

import rx.Single
import rx.functions.Func1

/**
 * Performs database operations on food definitions, i.e. insert, update.
 * This class "maps" models and their relations to the database.
 */
class FoodDefinitionDataMapper @Inject constructor() : DataMapper() {
    @Inject lateinit var foodInstanceDataMapper: FoodInstanceDataMapper

    /**
     * Insert or update the list of given foodDefinitions into the database.
     *
     * @param foodDefinitions The foodDefinitions to insert or update.
     * @return A single that will emit when the operation is finished or when it went wrong.
     */
    fun insertOrUpdate(foodDefinitions: List<FoodDefinition>): Single<Int> {
        // The emitted Int is the result of the list transaction over every definition given.
        return InsertOrUpdateFoodDefinitions(foodDefinitions).asSingle()
    }

    /**
     * Sets the remote id and url id for the given foodDefinition, then runs the follow-up update.
     */
    fun setRemoteDefinitionId(foodDefinition: FoodDefinition, newRemoteId: String, oldRemoteId: String): Single<Int> {
        // The id update runs first; the follow-up updater only runs after it emits, and receives
        // the new remote id.
        return SetRemoteDefinitionId(foodDefinition, newRemoteId, oldRemoteId).asSingle()
                .flatMap(FoodDefinitionUpdater(this, foodDefinition, newRemoteId) as Func1<Int, Single<Int>>)
    }

    /**
     * Insert or update the given foodDefinition into the database and override the (possibly) previously set local id with the given one.
     *
     * @param foodDefinition The foodDefinition to insert or update.
     * @param overrideLocalId The localId to override in the foodDefinition.
     * @return A single that will emit when the operation is finished or when it went wrong.
     */
    fun insertOrUpdateWithLocalId(foodDefinition: FoodDefinition?, overrideLocalId: Long?): Single<Int> {
        // Throws a NullPointerException when foodDefinition is null, before any database work. A
        // null overrideLocalId keeps the definition's own local id.
        return InsertOrUpdateFoodDefinitions(foodDefinition!!, overrideLocalId).asSingle()
    }
}
