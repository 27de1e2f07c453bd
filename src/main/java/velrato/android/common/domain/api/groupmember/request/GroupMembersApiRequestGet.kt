/*
 * Builds the relative URL for a GET request that lists one group's members while acting as a club.
 * The page size and page number are passed as query parameters.
 */
package velrato.android.common.domain.api.groupmember.request

import android.net.Uri
import androidx.annotation.IntRange
import velrato.android.common.data.api.request.ApiRequestGet
import java.util.Locale

class GroupMembersApiRequestGet(
        val remoteGroupId: Int,
        val clubId: Long,
        @IntRange(from = 1) page: Int,
        @IntRange(from = 1) max: Int
) : ApiRequestGet() {

    /**
     * Both values are clamped to at least 1 in the constructor only, so a page of 0 becomes 1.
     * Values assigned later are not clamped.
     */
    var page: Int = Math.max(1, page)
    var max: Int = Math.max(1, max)

    override fun getPath(): String {
        // For example, remoteGroupId 7, clubId 3, max 20 and page 2 give
        // "group/7/members?act_as_club=3&max_results=20&page=2".
        return Uri.parse(String.format(Locale.ENGLISH, "group/%s/members", remoteGroupId))
                .buildUpon()
                .appendQueryParameter("act_as_club", clubId.toString())
                .appendQueryParameter("max_results", max.toString())
                .appendQueryParameter("page", page.toString())
                .build()
                .toString()
    }
}
