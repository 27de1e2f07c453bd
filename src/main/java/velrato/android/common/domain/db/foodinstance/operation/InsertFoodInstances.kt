/*
 * Writes food instances into food_instance, turning each item into ContentValues with an injected
 * mapper and replacing any row it conflicts with.
 */
package velrato.android.common.domain.db.foodinstance.operation

import android.database.sqlite.SQLiteDatabase
import velrato.android.common.data.db.operation.AsyncDatabaseListTransaction
import velrato.android.common.domain.model.foodinstance.FoodInstance
import velrato.android.common.domain.model.foodinstance.FoodInstanceMapper
import velrato.android.common.injection.CommonInjector
import velrato.android.common.injection.component.DaggerDatabaseComponent
import javax.inject.Inject

class InsertFoodInstances(foodInstances: List<FoodInstance>) : AsyncDatabaseListTransaction<FoodInstance>(foodInstances) {

    @Inject
    lateinit var mapper: FoodInstanceMapper

    /**
     * Injection runs in the constructor, before any runStatement call, so the lateinit mapper is
     * set by the time items are mapped.
     */
    init {
        DaggerDatabaseComponent.builder()
                .applicationComponent(CommonInjector.getApplicationComponent())
                .build().inject(this)
    }

    override fun runStatement(item: FoodInstance): Int {
        val contentValues = mapper.toContentValues(item)
        val insertId = database
                .insertWithOnConflict(
                        "food_instance",
                        null,
                        contentValues,
                        SQLiteDatabase.CONFLICT_REPLACE)
        // insertWithOnConflict returns the new row id, or -1 on error, so each item adds 1 or 0 to
        // the count.
        return if (insertId > 0) 1 else 0
    }
}
