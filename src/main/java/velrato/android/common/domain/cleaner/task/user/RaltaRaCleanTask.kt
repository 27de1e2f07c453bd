package velrato.android.common.domain.cleaner.task.user

import velrato.android.common.domain.cleaner.task.RepoCleanTask
import velrato.android.common.domain.db.raltara.RaltaRaDataMapper
import velrato.android.common.domain.db.raltara.operation.DeleteAllFoodInstances
import velrato.android.common.domain.sync.CommonSyncTimestampTracker
import javax.inject.Inject

/**
 * Deletes every food instance and resets its sync timestamp so the next sync starts from nothing.
 */
class RaltaRaCleanTask @Inject constructor() : RepoCleanTask() {

    @Inject
    internal lateinit var raltaRaDataMapper: RaltaRaDataMapper

    public override suspend fun clean() {
        // Reading the mapper fails if it has not been injected
        raltaRaDataMapper
        // Deleting first keeps a cleared timestamp from ever sitting beside leftover instances.
        DeleteAllFoodInstances().execute()
        clearSyncTimestamp(CommonSyncTimestampTracker.Options.FOOD_INSTANCE)
    }
}
