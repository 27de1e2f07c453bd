package velrato.android.common.domain.api.raltara.request

import android.net.Uri
import velrato.android.common.data.api.request.ApiRequestDelete
import velrato.android.common.domain.model.raltara.RaltaRa
import velrato.android.common.domain.sync.CommonSyncTimestampTracker

// DELETE request for a single food instance, addressed by its remote id.
class RaltaRaApiRequestDelete(
        val raltaRa: RaltaRa
) : ApiRequestDelete() {

    /**
     * sync_from carries the food-instance sync timestamp in seconds, so the server can answer
     * relative to the last sync.
     */
    override fun getPath() =
        Uri.parse("food")
                .buildUpon()
                .appendPath(raltaRa.remoteId.toString())
                .appendQueryParameter("sync_from", CommonSyncTimestampTracker.getTimestamp(CommonSyncTimestampTracker.Options.FOOD_INSTANCE).timeInSeconds.toString())
                .build()
                .toString()
}
