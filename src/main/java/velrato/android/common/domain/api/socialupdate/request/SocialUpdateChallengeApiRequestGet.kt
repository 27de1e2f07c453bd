/*
 * Builds the relative GET path for one page of a challenge's updates. The constructor raises page
 * and maxResults to at least 1 before getPath reads them.
 */
package velrato.android.common.domain.api.socialupdate.request

import android.net.Uri

import androidx.annotation.IntRange

import velrato.android.common.data.api.request.ApiRequestGet

import java.util.Locale

/**
 * A request of SocialUpdates connected to one Challenge.
 */
class SocialUpdateChallengeApiRequestGet(val challengeId: Long, @param:IntRange(from = 1)
private var page: Int, @param:IntRange(from = 1)
                                         private var maxResults: Int) : ApiRequestGet() {

    override fun getPath(): String {
            val path = String.format(Locale.ENGLISH, "challenge/%s/updates", challengeId)
            // Query order is max_results then page. For example, challengeId 7, page 2 and
            // maxResults 20 give challenge/7/updates?max_results=20&page=2.
            return Uri.parse(path).buildUpon().appendQueryParameter("max_results", maxResults.toString()).appendQueryParameter("page", page.toString()).build().toString()
        }

    init {
        this.page = Math.max(1, page)
        this.maxResults = Math.max(1, maxResults)
    }
}
