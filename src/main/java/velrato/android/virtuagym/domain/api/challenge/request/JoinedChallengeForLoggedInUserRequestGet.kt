/*
 * Builds the joined-challenges path for the acting user with status all; for example, user 3 gives
 * challenge/joined?act_as_user=3&status=all.
 */
package velrato.android.virtuagym.domain.api.challenge.request

import android.net.Uri

import velrato.android.common.data.api.request.ApiRequestGet

/**
 * [GET] /challenge/joined?status=all
 */
class JoinedChallengeForLoggedInUserRequestGet(val userId: Int) : ApiRequestGet() {

    /**
     * Unlike the other-user variant, no act_as_club parameter is added.
     */
    override fun getPath(): String {
        val uriBuilder = Uri.parse("challenge/joined").buildUpon()
        uriBuilder.appendQueryParameter("act_as_user", userId.toString())
        uriBuilder.appendQueryParameter("status", "all")

        return uriBuilder.build().toString()
    }
}
