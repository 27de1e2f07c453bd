/*
 * Injectable sync task that adds no members of its own to SyncTask.
 */
package velrato.android.common.domain.sync.task.foodinstance

import velrato.android.common.domain.sync.task.SyncTask
import javax.inject.Inject

class FoodInstanceForceInsertSyncTask @Inject constructor() : SyncTask()
