/*
 * Builds the GET path for the groups that have been joined, sending the GROUPS sync timestamp in
 * seconds as sync_from and the club id as act_as_club.
 */
package velrato.android.common.domain.api.group.request

import android.net.Uri
import velrato.android.common.data.api.request.ApiRequestGet
import velrato.android.common.domain.sync.CommonSyncTimestampTracker

class GroupJoinedApiRequestGet(val clubId: Long) : ApiRequestGet() {

    override fun getPath(): String {
            // The tracker is read each time getPath runs, so the path reflects the timestamp at
            // the moment the request is built.
            val syncFrom = CommonSyncTimestampTracker.getTimestamp(CommonSyncTimestampTracker.Options.GROUPS).timeInSeconds.toString()

            return Uri.parse("group/joined").buildUpon()
                    .appendQueryParameter("sync_from", syncFrom)
                    .appendQueryParameter("act_as_club", clubId.toString())
                    .build().toString()
        }
}
