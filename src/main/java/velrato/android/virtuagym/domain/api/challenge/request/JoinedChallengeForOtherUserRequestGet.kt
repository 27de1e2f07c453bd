/*
 * Builds the joined-challenges path acting as both a user and a club; for example, user 3 and club
 * 5 give challenge/joined?act_as_user=3&act_as_club=5&status=all.
 */
package velrato.android.virtuagym.domain.api.challenge.request

import android.net.Uri

import velrato.android.common.data.api.request.ApiRequestGet

/**
 * [GET] /challenge/joined?status=all
 */
class JoinedChallengeForOtherUserRequestGet(val userId: Int, val clubId: Long) : ApiRequestGet() {

    override fun getPath(): String {
        val uriBuilder = Uri.parse("challenge/joined").buildUpon()
        uriBuilder.appendQueryParameter("act_as_user", userId.toString())
        uriBuilder.appendQueryParameter("act_as_club", clubId.toString())
        uriBuilder.appendQueryParameter("status", "all")

        return uriBuilder.build().toString()
    }
}
