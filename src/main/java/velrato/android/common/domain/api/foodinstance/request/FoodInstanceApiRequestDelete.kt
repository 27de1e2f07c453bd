/*
 * Builds the DELETE path "food/<remote id>" with the stored food instance sync timestamp, in
 * seconds, as the sync_from parameter. The timestamp is read each time getPath is called, not when
 * the request is created.
 */
package velrato.android.common.domain.api.foodinstance.request

import android.net.Uri
import velrato.android.common.data.api.request.ApiRequestDelete
import velrato.android.common.domain.model.foodinstance.FoodInstance
import velrato.android.common.domain.sync.CommonSyncTimestampTracker

// DELETE request for a single food instance, addressed by its remote id.
class FoodInstanceApiRequestDelete(
        val foodInstance: FoodInstance
) : ApiRequestDelete() {

    override fun getPath() =
        Uri.parse("food")
                .buildUpon()
                .appendPath(foodInstance.remoteId.toString())
                .appendQueryParameter("sync_from", CommonSyncTimestampTracker.getTimestamp(CommonSyncTimestampTracker.Options.FOOD_INSTANCE).timeInSeconds.toString())
                .build()
                .toString()
}
