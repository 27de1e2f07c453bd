/*
 * Builds the GET path for reading user settings, with the last recorded user-settings sync time in
 * the sync_from query and an optional club_id. The timestamp is read each time getPath is called,
 * so the path reflects whatever the tracker holds at that moment.
 */
package velrato.android.common.domain.api.usersettings.request

import android.net.Uri

import velrato.android.common.data.api.request.ApiRequest
import velrato.android.common.data.api.request.ApiRequestGet
import velrato.android.common.domain.sync.CommonSyncTimestampTracker

class UserSettingsApiRequestGet(val clubId: Long) : ApiRequestGet() {
    override fun getPath(): String {
        val timestamp = CommonSyncTimestampTracker.getTimestamp(CommonSyncTimestampTracker.Options.USER_SETTINGS).timeInSeconds

        val uriBuilder = Uri.parse("user/settings")
                .buildUpon()
                .appendQueryParameter("sync_from", timestamp.toString())

        // Only positive club ids are added. For example, timestamp 100 and clubId 42 give
        // "user/settings?sync_from=100&club_id=42", while clubId 0 gives
        // "user/settings?sync_from=100".
        val uri = if (clubId > 0) {
            uriBuilder.appendQueryParameter("club_id", clubId.toString()).build().toString()
        } else {
            uriBuilder.build().toString()
        }

        return uri
    }

    override fun getApiVersion(): ApiRequest.Version {
        return ApiRequest.Version.V1
    }
}
