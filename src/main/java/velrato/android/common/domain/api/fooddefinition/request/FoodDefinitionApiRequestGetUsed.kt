/*
 * Builds a paged, incremental GET path for "food/definition/used". Page and page size come from
 * the constructor and are clamped to at least 1. The sync start comes from the FOOD_DEFINITION
 * timestamp, read when the path is built. FoodDefinitionRequesterGetUsedClosure creates one
 * instance for each page it fetches.
 */
package velrato.android.common.domain.api.fooddefinition.request

import android.net.Uri
import androidx.annotation.IntRange
import velrato.android.common.data.api.request.ApiRequestGet
import velrato.android.common.domain.sync.CommonSyncTimestampTracker
import kotlin.math.max

class FoodDefinitionApiRequestGetUsed(
    @param:IntRange(from = 1) var page: Int,
    @param:IntRange(from = 1) var maxResults: Int
) : ApiRequestGet() {

    init {
        page = max(1, page)
        maxResults = max(1, maxResults)
    }

    override fun getPath(): String {
        val from = CommonSyncTimestampTracker.getTimestamp(
            CommonSyncTimestampTracker.Options.FOOD_DEFINITION
        )
        val fromString = from.timeInSeconds
            .toString()

        // For example, page 2 with maxResults 200 and a timestamp of 1000 seconds gives
        // "food/definition/used?sync_from=1000&max_results=200&page=2".
        return Uri.parse("food/definition/used").buildUpon()
            .appendQueryParameter("sync_from", fromString)
            .appendQueryParameter("max_results", maxResults.toString())
            .appendQueryParameter("page", page.toString())
            .build()
            .toString()
    }
}
