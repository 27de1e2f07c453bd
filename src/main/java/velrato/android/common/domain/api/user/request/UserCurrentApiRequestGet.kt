/*
 * Builds the GET path for the current user. It asks for changes since the last successful user
 * sync and names the calling app and its version.
 */
package velrato.android.common.domain.api.user.request

import android.net.Uri
import velrato.android.common.VelratoAppBase
import velrato.android.common.data.AppPackage
import velrato.android.common.data.api.request.ApiRequestGet
import velrato.android.common.domain.sync.CommonSyncTimestampTracker

open class UserCurrentApiRequestGet(private val appPackage: AppPackage) : ApiRequestGet() {

    public override fun getPath(): String {
        // The sync timestamp is read on every getPath call, so the path reflects the tracker's
        // value at that moment, giving the form
        // user/current?sync_from=seconds&app_id=name&app_version=version.
        val lastSuccessfulUserSyncTimestamp = CommonSyncTimestampTracker
                .getTimestamp(CommonSyncTimestampTracker.Options.USER).timeInSeconds.toString()
        val builder = Uri.parse("user").buildUpon()
                .appendPath("current")
                .appendQueryParameter("sync_from", lastSuccessfulUserSyncTimestamp)
                .appendQueryParameter("app_id", appPackage.name)
                .appendQueryParameter("app_version", VelratoAppBase.instance.versionName)

        return builder.build().toString()
    }
}
