/*
 * Writes food instances to the local database, with each method returning an rx Single<Int>.
 * Deletes and inserts each wrap one operation. Every update, whether of the whole instance or just
 * its server id, goes through the three-argument updateFoodInstance, which runs UpdateFoodInstance
 * on rows matched by local _id. The injected FoodInstanceMapper turns a whole instance into column
 * values.
 */
package velrato.android.common.domain.db.foodinstance

import android.content.ContentValues
import velrato.android.common.data.db.DataMapper
import velrato.android.common.domain.db.foodinstance.operation.DeleteFoodInstancesByRemoteId
import velrato.android.common.domain.db.foodinstance.operation.InsertFoodInstances
import velrato.android.common.domain.db.foodinstance.operation.UpdateFoodInstance
import velrato.android.common.domain.model.foodinstance.FoodInstance
import velrato.android.common.domain.model.foodinstance.FoodInstanceMapper
import rx.Single
import javax.inject.Inject

class FoodInstanceDataMapper @Inject constructor() : DataMapper() {

    @Inject
    lateinit var mapper: FoodInstanceMapper

    /**
     * Wraps the one instance in a one-element list, so this delete goes through the same
     * list-based operation.
     */
    fun deleteFoodInstance(foodInstance: FoodInstance): Single<Int> {
        val list = listOf(foodInstance)
        return DeleteFoodInstancesByRemoteId(list).asSingle()
    }

    fun deleteFoodInstancesByRemoteId(foodInstances: List<FoodInstance>): Single<Int> {
        return DeleteFoodInstancesByRemoteId(foodInstances).asSingle()
    }

    fun insertFoodInstances(foodInstances: List<FoodInstance>): Single<Int> {
        return InsertFoodInstances(foodInstances).asSingle()
    }

    /**
     * Stores the instance as it is now, matched on its local _id.
     */
    fun updateFoodInstance(foodInstance: FoodInstance): Single<Int> {
        return updateFoodInstance(mapper.toContentValues(foodInstance), "_id = ?", arrayOf(foodInstance.localId.toString()))
    }

    /**
     * Stores the server id the instance got when it was sent, and marks it as synced.
     */
    fun updateFoodInstance(foodInstance: FoodInstance, remoteId: Long): Single<Int> {
        // The in-memory object is changed before the write runs, so it shows the new id and clean
        // state even if the update later fails.
        foodInstance.remoteId = remoteId
        foodInstance.isDirty = false
        val contentValues = ContentValues()
        // Only inst_id and dirty are written; all other columns keep their stored values.
        contentValues.put("inst_id", remoteId)
        contentValues.put("dirty", 0)
        return updateFoodInstance(contentValues, "_id = ?", arrayOf(foodInstance.localId.toString()))
    }

    fun updateFoodInstance(contentValues: ContentValues, whereClause: String, whereArgs: Array<String>): Single<Int> {
        return UpdateFoodInstance(contentValues, whereClause, whereArgs).asSingle()
    }
}
