/*
 * Builds the relative path for a GET of the current user's support access, with the club id added
 * as the club_id query parameter.
 */
package velrato.android.common.domain.api.supportaccess.request

import android.net.Uri
import velrato.android.common.data.api.request.ApiRequestGet

class SupportAccessApiRequestGet(val clubId: Long) : ApiRequestGet() {
    override fun getPath(): String = Uri.parse(String.format("user/current/support_access"))
        .buildUpon()
        .appendQueryParameter("club_id", clubId.toString())
        .build().toString()
}
