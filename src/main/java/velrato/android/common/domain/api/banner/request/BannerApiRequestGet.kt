/*
 * Builds the GET path for content banners, with sync and club query parameters.
 */
package velrato.android.common.domain.api.banner.request

import android.net.Uri
import velrato.android.common.data.api.request.ApiRequestGet
import velrato.android.common.domain.sync.CommonSyncTimestampTracker

class BannerApiRequestGet : ApiRequestGet() {

    /**
     * The timestamp is read on every call, so the path follows the latest banner sync point, such
     * as content_banners?sync_from=<seconds>&club_id=mine.
     */
    override fun getPath(): String = Uri
            .parse("content_banners")
            .buildUpon()
            .appendQueryParameter("sync_from", CommonSyncTimestampTracker.getTimestamp(CommonSyncTimestampTracker.Options.BANNER).timeInSeconds.toString())
            .appendQueryParameter("club_id", "mine")
            .build()
            .toString()
}
