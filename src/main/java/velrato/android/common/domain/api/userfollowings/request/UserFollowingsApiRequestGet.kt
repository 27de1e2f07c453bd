/*
 * Builds the GET path for one page of the users that userId follows, with page size and page
 * number as query parameters; userId 7, page 2 and maxResults 20 give
 * user/7/following?max_results=20&page=2.
 */
package velrato.android.common.domain.api.userfollowings.request

import android.net.Uri
import androidx.annotation.IntRange
import velrato.android.common.data.api.request.ApiRequestGet
import java.util.Locale

class UserFollowingsApiRequestGet(val userId: Int,
                             @IntRange(from = 1) page: Int,
                             @IntRange(from = 1) maxResults: Int) : ApiRequestGet() {

    var page: Int = 0
    var maxResults: Int = 0

    init {
        // Values below 1 are raised to 1, so a page of 0 becomes page 1.
        this.page = Math.max(1, page)
        this.maxResults = Math.max(1, maxResults)
    }

    override fun getPath(): String {
        val path = String.format(Locale.ENGLISH, "user/%s/following", userId)
        return Uri.parse(path).buildUpon()
                .appendQueryParameter("max_results", Integer.toString(maxResults))
                .appendQueryParameter("page", Integer.toString(page)).build().toString()
    }
}
