/*
 * Builds a paged challenge search path, with the query text percent-encoded by Uri.Builder.
 */
package velrato.android.virtuagym.domain.api.challenge.request

import android.net.Uri

import velrato.android.common.data.api.request.ApiRequestGet

/**
 * [GET] /challenge/search?
 */
class SearchChallengesRequestGet(val query: String, val page: Int, val clubId: Long, val userId: Int, val maxResults: Int) : ApiRequestGet() {

    override fun getPath(): String {
        val uriBuilder = Uri.parse("challenge/search").buildUpon()
        uriBuilder.appendQueryParameter("act_as_user", userId.toString())
        uriBuilder.appendQueryParameter("page", page.toString())
        uriBuilder.appendQueryParameter("max_results", maxResults.toString())
        uriBuilder.appendQueryParameter("query", query)

        // A club id of zero or less leaves out act_as_club, so clubId 0 yields a path with only
        // act_as_user, page, max_results and query.
        if (clubId > 0) {
            uriBuilder.appendQueryParameter("act_as_club", clubId.toString())
        }

        return uriBuilder.build().toString()
    }
}
