/*
 * Builds the relative GET path for one page of users who liked an update. page and maxResults are
 * clamped to at least 1 in init, before getPath uses them.
 */
package velrato.android.common.domain.api.socialupdate.request

import android.net.Uri

import androidx.annotation.IntRange

import velrato.android.common.data.api.request.ApiRequestGet

import java.util.Locale

/**
 * A request of User likes for one [SocialUpdate].
 */
class SocialUpdateLikersApiRequestGet(val remoteId: Int, @param:IntRange(from = 1)
private var page: Int, @param:IntRange(from = 1)
                                      private var maxResults: Int) : ApiRequestGet() {

    override fun getPath(): String {
            val path = String.format(Locale.ENGLISH, "update/%s/likes", remoteId)
            // For example, remoteId 12, page 1 and maxResults 25 give
            // update/12/likes?max_results=25&page=1.
            return Uri.parse(path).buildUpon().appendQueryParameter("max_results", maxResults.toString()).appendQueryParameter("page", page.toString()).build().toString()
        }

    init {
        this.page = Math.max(1, page)
        this.maxResults = Math.max(1, maxResults)
    }
}
