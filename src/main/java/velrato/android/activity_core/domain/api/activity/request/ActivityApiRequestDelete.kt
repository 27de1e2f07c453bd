/*
 * Builds the relative delete path for one activity: its remote id is appended as a path segment
 * after "activity", and the primary club id goes into act_as_club.
 */
package velrato.android.activity_core.domain.api.activity.request

import android.net.Uri
import velrato.android.activity_core.domain.model.activity.Activity
import velrato.android.common.VelratoAppBase
import velrato.android.common.data.api.request.ApiRequestDelete

class ActivityApiRequestDelete(val activity: Activity, val sendUserIdAsClientUserId: Boolean) : ApiRequestDelete() {

    override fun getPath(): String {
        val uriBuilder = Uri.parse("activity")
                .buildUpon()
                .appendPath(activity.remoteId.toString())
                .appendQueryParameter("act_as_club", VelratoAppBase.prefs.getPrimaryClubId().toString())
        val clientUserId = activity.userId
        // client_user_id is added only when requested and the user id is positive; remote id 42,
        // club 7 and user 5 give activity/42?act_as_club=7&client_user_id=5.
        if (sendUserIdAsClientUserId && clientUserId != null && clientUserId > 0) {
            uriBuilder.appendQueryParameter("client_user_id", activity.userId.toString())
        }
        return uriBuilder.build().toString()
    }
}
