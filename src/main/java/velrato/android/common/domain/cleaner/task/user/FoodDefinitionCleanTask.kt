/*
 * Clears locally stored food definitions and two sync timestamps. clean() checks the injected
 * mapper, deletes every definition, then clears the plain and club definition timestamps.
 */
package velrato.android.common.domain.cleaner.task.user

import velrato.android.common.domain.cleaner.task.RepoCleanTask
import velrato.android.common.domain.db.fooddefinition.FoodDefinitionDataMapper
import velrato.android.common.domain.db.fooddefinition.operation.DeleteAllFoodDefinitions
import velrato.android.common.domain.sync.CommonSyncTimestampTracker
import javax.inject.Inject

class FoodDefinitionCleanTask @Inject constructor() : RepoCleanTask() {

    @Inject
    internal lateinit var foodDefinitionDataMapper: FoodDefinitionDataMapper

    public override suspend fun clean() {
        // Reading the mapper fails if it has not been injected
        foodDefinitionDataMapper
        // Because the mapper read comes first, a missing injection stops clean() before any
        // deletion happens.
        DeleteAllFoodDefinitions().execute()
        clearSyncTimestamp(CommonSyncTimestampTracker.Options.FOOD_DEFINITION)
        clearSyncTimestamp(CommonSyncTimestampTracker.Options.FOOD_DEFINITION_CLUB)
    }
}
