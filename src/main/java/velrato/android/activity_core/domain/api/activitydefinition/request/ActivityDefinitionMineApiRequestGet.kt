/*
 * Builds the relative path for the user's own activity definition request, adding the stored
 * ACTIVITY_DEFINITION_MINE sync timestamp, in seconds, as the sync_from query parameter.
 */
package velrato.android.activity_core.domain.api.activitydefinition.request

import android.net.Uri
import velrato.android.common.data.api.request.ApiRequestGet
import velrato.android.common.domain.sync.CommonSyncTimestampTracker

public class ActivityDefinitionMineApiRequestGet : ApiRequestGet() {
    override fun getPath(): String {
        // The timestamp is read each time getPath runs, not when the request is created.
        return Uri.parse("activity/definition/mine")
            .buildUpon()
            .appendQueryParameter(
                "sync_from",
                CommonSyncTimestampTracker.getTimestamp(CommonSyncTimestampTracker.Options.ACTIVITY_DEFINITION_MINE).timeInSeconds
                    .toString(),
            )
            .build()
            .toString()
    }
}
