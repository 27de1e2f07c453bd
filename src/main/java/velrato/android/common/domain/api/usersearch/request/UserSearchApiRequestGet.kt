/*
 * Builds the relative path for a user search GET, carrying the query text, page size and page
 * number as query parameters.
 */
package velrato.android.common.domain.api.usersearch.request

import android.net.Uri
import androidx.annotation.IntRange
import velrato.android.common.data.api.request.ApiRequestGet
import kotlin.math.max

class UserSearchApiRequestGet(val query: String, @IntRange(from = 1) page: Int, @IntRange(from = 1) maxResults: Int) : ApiRequestGet() {

    var page: Int = 0
    var maxResults: Int = 0

    init {
        this.page = max(1, page)
        this.maxResults = max(1, maxResults)
    }

    override fun getPath(): String {
        return Uri.parse("user/search").buildUpon()
                .appendQueryParameter("query", query)
                .appendQueryParameter("max_results", maxResults.toString())
                .appendQueryParameter("page", page.toString()).build().toString()
    }
}
