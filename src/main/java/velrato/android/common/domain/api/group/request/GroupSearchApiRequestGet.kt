/*
 * Builds the paged GET path for a group search, sending the query, the page size, the page and the
 * club id.
 */
package velrato.android.common.domain.api.group.request

import android.net.Uri
import androidx.annotation.IntRange
import velrato.android.common.data.api.request.ApiRequestGet

class GroupSearchApiRequestGet(val query: String, val clubId: Long, @IntRange(from = 1) page: Int, @IntRange(from = 1) maxResults: Int) : ApiRequestGet() {

    var maxResults: Int
    var page: Int = 0

    /**
     * The club id is sent twice, as club_id and as act_as_club; the Uri builder percent-encodes
     * the query text.
     */
    override fun getPath(): String = Uri.parse("group/search").buildUpon()
                .appendQueryParameter("query", query)
                .appendQueryParameter("max_results", maxResults.toString())
                .appendQueryParameter("page", page.toString())
                .appendQueryParameter("club_id", clubId.toString())
                .appendQueryParameter("act_as_club", clubId.toString())
                .build().toString()

    init {
        this.page = Math.max(1, page)
        this.maxResults = Math.max(1, maxResults)
    }
}
