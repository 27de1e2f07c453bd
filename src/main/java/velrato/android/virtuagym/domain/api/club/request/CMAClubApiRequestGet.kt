/*
 * Builds the club request path and adds the branded_app_club_id query parameter to it.
 */
package velrato.android.virtuagym.domain.api.club.request

import android.net.Uri
import velrato.android.common.domain.api.club.request.ClubApiRequestGet

class CMAClubApiRequestGet(var cmaClubId: Int) : ClubApiRequestGet() {

    override fun getPath(): String {
        var path = super.getPath()
        // Club 24831 is requested with club id 24544 instead
        if (cmaClubId == 24831) {
            // The field itself is reassigned, so the substituted id stays on this object after
            // getPath returns.
            cmaClubId = 24544
        }
        // Rebuilding through Uri keeps any query already in the base path and adds the id, so id
        // 100 gives the path plus branded_app_club_id=100.
        path = Uri.parse(path)
                .buildUpon()
                .appendQueryParameter("branded_app_club_id", "" + cmaClubId)
                .build()
                .toString()
        return path

    }
}
