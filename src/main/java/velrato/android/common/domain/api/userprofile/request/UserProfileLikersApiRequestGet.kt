/*
 * Describes a paged GET of the users who liked a given user, sending page size and page number as
 * query parameters.
 */
package velrato.android.common.domain.api.userprofile.request

import android.net.Uri

import androidx.annotation.IntRange

import velrato.android.common.data.api.request.ApiRequestGet

import java.util.Locale

class UserProfileLikersApiRequestGet(val remoteUserId: Int,
                                     @IntRange(from = 1)
                                     initialPage: Int,
                                     @IntRange(from = 1)
                                     initialMaxResults: Int) : ApiRequestGet() {

    var page: Int = 0
    var maxResults: Int = 0

    /**
     * IntRange only guides lint, so the values are clamped here as well: page 0 becomes 1 and
     * maxResults -5 becomes 1. The public setters do not clamp.
     */
    init {
        this.page = Math.max(1, initialPage)
        this.maxResults = Math.max(1, initialMaxResults)
    }

    /**
     * Reads page and maxResults at call time, so later changes show up: user 9, page 1 and 10 per
     * page give user/9/likes?max_results=10&page=1.
     */
    override fun getPath(): String {
        val path = String.format(Locale.ENGLISH, "user/%s/likes", remoteUserId)
        return Uri.parse(path).buildUpon()
                .appendQueryParameter("max_results", maxResults.toString())
                .appendQueryParameter("page", page.toString())
                .build()
                .toString()
    }
}
