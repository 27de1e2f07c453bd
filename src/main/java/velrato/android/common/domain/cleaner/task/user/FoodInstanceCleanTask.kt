/*
 * Clears locally stored food instances: clean deletes all food instance rows, then clears the
 * FOOD_INSTANCE sync timestamp.
 */
package velrato.android.common.domain.cleaner.task.user

import velrato.android.common.domain.cleaner.task.RepoCleanTask
import velrato.android.common.domain.db.foodinstance.FoodInstanceDataMapper
import velrato.android.common.domain.db.foodinstance.operation.DeleteAllFoodInstances
import velrato.android.common.domain.sync.CommonSyncTimestampTracker
import javax.inject.Inject

class FoodInstanceCleanTask @Inject constructor() : RepoCleanTask() {

    @Inject
    internal lateinit var foodInstanceDataMapper: FoodInstanceDataMapper

    public override suspend fun clean() {
        // Reading the mapper fails if it has not been injected
        foodInstanceDataMapper
        DeleteAllFoodInstances().execute()
        // Runs only after the delete has executed, so the timestamp is cleared last.
        clearSyncTimestamp(CommonSyncTimestampTracker.Options.FOOD_INSTANCE)
    }
}
