/*
 * Builds the GET path for clubs, either the whole collection or one club by id, always with the
 * last club sync time as a query parameter.
 */
package velrato.android.common.domain.api.club.request

import android.net.Uri
import velrato.android.common.data.api.request.ApiRequestGet
import velrato.android.common.domain.sync.CommonSyncTimestampTracker

open class ClubApiRequestGet (val clubId: Long? = null) : ApiRequestGet() {

    override fun getPath() : String {
        // This is read on each getPath call, in whole seconds, so the query follows the tracker's
        // current club timestamp.
        val syncFrom = CommonSyncTimestampTracker.getTimestamp(CommonSyncTimestampTracker.Options.CLUB).timeInSeconds.toString()

        var path = "club"
        if (clubId != null) {
            path += "/$clubId"
        }

        return Uri.parse(path)
            .buildUpon()
            .appendQueryParameter("sync_from", syncFrom)
            .build()
            .toString()
    }

}
