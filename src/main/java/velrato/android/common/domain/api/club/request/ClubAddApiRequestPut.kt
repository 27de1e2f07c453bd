/*
 * Builds a PUT to user/current/clubs whose JSON body carries the club to add and the primary club.
 */
package velrato.android.common.domain.api.club.request

import velrato.android.common.data.api.request.ApiRequestPut
import org.json.JSONObject

class ClubAddApiRequestPut(
    val primaryClubId: Long,
    val clubIdToAdd: Long
    ) : ApiRequestPut() {
    override fun getJsonBody(): JSONObject {
        // clubIdToAdd goes under club_id and primaryClubId under from_club_id.
        return JSONObject()
            .put("club_id", clubIdToAdd)
            .put("from_club_id", primaryClubId)
    }

    override fun getPath(): String {
        return "user/current/clubs"
    }
}
