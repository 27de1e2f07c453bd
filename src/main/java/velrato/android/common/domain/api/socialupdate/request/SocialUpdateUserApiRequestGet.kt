/*
 * Builds the GET path for one page of a user's updates, filtered by a ContentType whose id becomes
 * the content parameter. page and maxResults are clamped to at least 1 in init.
 */
package velrato.android.common.domain.api.socialupdate.request

import android.net.Uri

import androidx.annotation.IntRange

import velrato.android.common.data.api.request.ApiRequestGet
import velrato.android.common.domain.api.socialupdate.requester.SocialUpdateRequester

import java.util.Locale

/**
 * A request of SocialUpdates connected to a single User, optionally acting as a Club.
 */
class SocialUpdateUserApiRequestGet(val userId: Int, val clubId: Long, private val contentType: SocialUpdateRequester.ContentType, @param:IntRange(from = 1)
private var page: Int, @param:IntRange(from = 1)
                                    private var maxResults: Int) : ApiRequestGet() {

    override fun getPath(): String {
            val path = String.format(Locale.ENGLISH, "user/%s/updates", userId)
            val builder = Uri.parse(path).buildUpon()
                    .appendQueryParameter("content", contentType.id)
                    .appendQueryParameter("max_results", maxResults.toString())
                    .appendQueryParameter("page", page.toString())

            // act_as_club is added only for a positive clubId, so 0 or a negative id leaves it
            // out. For example, userId 5, YOU, page 1, maxResults 10 and clubId 0 give
            // user/5/updates?content=self&max_results=10&page=1, and clubId 9 appends
            // &act_as_club=9.
            if (clubId > 0) {
                builder.appendQueryParameter("act_as_club", clubId.toString())
            }
            return builder.build().toString()
        }

    init {
        this.page = Math.max(1, page)
        this.maxResults = Math.max(1, maxResults)
    }
}
