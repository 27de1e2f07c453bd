/*
 * Builds the GET path for one club's goals and asks only for changes since that club's stored goal
 * timestamp.
 */
package velrato.android.common.domain.api.clubgoal.request

import android.net.Uri
import velrato.android.common.data.api.request.ApiRequest
import velrato.android.common.data.api.request.ApiRequestGet
import velrato.android.common.domain.sync.CommonSyncTimestampTracker

class ClubGoalApiRequestGet(private val clubId: Long) : ApiRequestGet() {

    override fun getApiVersion(): ApiRequest.Version = ApiRequest.Version.V1

    override fun getPath(): String {
        val syncFrom = CommonSyncTimestampTracker.getClubTimestamp(CommonSyncTimestampTracker.Options.CLUB_GOALS, clubId).timeInSeconds.toString()

        // For clubId 42 the result is club/42/goals?sync_from= followed by the stored time in
        // whole seconds.
        val uri = Uri.parse(String.format("club/%s/goals", clubId))
        return uri.buildUpon().appendQueryParameter("sync_from", syncFrom).build().toString()
    }

}
