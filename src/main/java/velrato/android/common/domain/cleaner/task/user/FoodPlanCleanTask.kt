/*
 * Deletes every stored food plan, then clears the FOOD_PLAN sync timestamp. No injected field is
 * read beforehand.
 */
package velrato.android.common.domain.cleaner.task.user

import velrato.android.common.domain.cleaner.task.RepoCleanTask
import velrato.android.common.domain.db.foodplan.operation.DeleteAllFoodPlans
import velrato.android.common.domain.sync.CommonSyncTimestampTracker
import javax.inject.Inject

class FoodPlanCleanTask @Inject constructor() : RepoCleanTask() {

    public override suspend fun clean() {
        DeleteAllFoodPlans().execute()
        // Reached only if the delete returned without throwing.
        clearSyncTimestamp(CommonSyncTimestampTracker.Options.FOOD_PLAN)
    }
}
