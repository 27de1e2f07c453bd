/*
 * Builds a GET request for one page of the users who liked a message. The page number and page
 * size are sent as query parameters.
 */
package velrato.android.common.domain.api.message.request

import android.net.Uri
import androidx.annotation.IntRange
import velrato.android.common.data.api.request.ApiRequestGet
import java.util.Locale

class MessageLikersApiRequestGet(
    private val remoteId: Int,
    @param:IntRange(from = 1) page: Int,
    @param:IntRange(from = 1) maxResults: Int,
) : ApiRequestGet() {

    private var page: Int = 0
    private var maxResults: Int = 0

    /**
     * Both values are clamped to at least 1, so a page of 0 or -3 becomes page 1.
     */
    init {
        this.page = Math.max(1, page)
        this.maxResults = Math.max(1, maxResults)
    }

    override fun getPath(): String {
        var url = String.format(Locale.ENGLISH, "message/%s/likes", remoteId)
        // For remoteId 5, page 2 and maxResults 20, this gives
        // message/5/likes?max_results=20&page=2.
        url = Uri.parse(url).buildUpon()
            .appendQueryParameter("max_results", maxResults.toString())
            .appendQueryParameter("page", page.toString())
            .build()
            .toString()

        return url
    }
}
