/*
 * Builds the V0 path for a single challenge; for example, challenge 7, user 3 and club 5 give
 * challenge/7?act_as_user=3&act_as_club=5.
 */
package velrato.android.virtuagym.domain.api.challenge.request

import android.net.Uri

import velrato.android.common.data.api.request.ApiRequest
import velrato.android.common.data.api.request.ApiRequestGet

/**
 * [GET] /challenge/[challengeId]
 */
class ChallengeApiRequestGet(val challengeId: Long, val userId: Int, val clubId: Long) : ApiRequestGet() {

    override fun getApiVersion() = ApiRequest.Version.V0

    override fun getPath(): String {
        val path = String.format("challenge/%s", challengeId.toString())

        // Parsed as a relative URI so buildUpon can append the acting user and club as query
        // parameters.
        val uriBuilder = Uri.parse(path).buildUpon()
        uriBuilder.appendQueryParameter("act_as_user", userId.toString())
        uriBuilder.appendQueryParameter("act_as_club", clubId.toString())

        return uriBuilder.build().toString()
    }
}
