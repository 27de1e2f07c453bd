/*
 * Builds the relative path for a GET of plan definitions, adding fixed query parameters and a
 * sync_from value read from the club plan definition timestamp in CommonSyncTimestampTracker.
 */
package velrato.android.activity_core.domain.api.plandefinition.request.club

import android.net.Uri
import velrato.android.common.data.api.request.ApiRequestGet
import velrato.android.common.domain.sync.CommonSyncTimestampTracker

class PlanDefinitionClubApiRequestGet : ApiRequestGet() {

    override fun getPath(): String {
        val builder: Uri.Builder = Uri.parse("plan/definition").buildUpon()
                .appendQueryParameter("fill_days", "1")
                .appendQueryParameter("max_results", 0.toString())
                .appendQueryParameter("page", 0.toString())

        builder.appendQueryParameter("club_id", "mine")

        // Only fetch club plan definitions changed since the last sync.
        builder.appendQueryParameter("sync_from", CommonSyncTimestampTracker.getTimestamp(CommonSyncTimestampTracker.Options.PLAN_DEFINITION_CLUB).timeInMillis.toString())

        // The Uri builder encodes each parameter value, and toString yields the path with its
        // query string, for example
        // plan/definition?fill_days=1&max_results=0&page=0&club_id=mine&sync_from=<millis>.
        return builder
                .build()
                .toString()
    }
}
