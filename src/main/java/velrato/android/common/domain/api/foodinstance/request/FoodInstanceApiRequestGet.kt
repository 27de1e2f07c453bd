/*
 * Builds the GET path that lists food instances since the stored food instance sync timestamp,
 * which is sent in seconds as sync_from. Paging parameters are added optionally.
 */
package velrato.android.common.domain.api.foodinstance.request

import android.net.Uri
import androidx.annotation.IntRange
import velrato.android.common.data.api.request.ApiRequestGet
import velrato.android.common.domain.sync.CommonSyncTimestampTracker

class FoodInstanceApiRequestGet(
        @param:IntRange(from = 1) var page: Int? = null,
        @param:IntRange(from = 1) var maxResults: Int? = null
) : ApiRequestGet() {

    // Page and page size are clamped to at least 1.
    init {
        // For example, a page of 0 or -3 becomes 1. A null value stays null.
        page?.let { this.page = it.coerceAtLeast(1) }
        maxResults?.let { this.maxResults = it.coerceAtLeast(1) }
    }

    override fun getPath(): String {
        var uri = Uri.parse("food")
                .buildUpon()
                .appendQueryParameter("sync_from", CommonSyncTimestampTracker.getTimestamp(CommonSyncTimestampTracker.Options.FOOD_INSTANCE).timeInSeconds.toString())
                .build()
        // Paging is added only when both values are set, as in
        // food?sync_from=<seconds>&max_results=200&page=2. If either value is null, neither
        // parameter is sent.
        if (page != null && maxResults != null) {
            uri = uri.buildUpon()
                    .appendQueryParameter("max_results", maxResults.toString())
                    .appendQueryParameter("page", page.toString())
                    .build()
        }
        return uri.toString()
    }
}
