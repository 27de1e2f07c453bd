/*
 * Builds the relative path for fetching one user's profile while acting as the given club.
 */
package velrato.android.common.domain.api.userprofile.request

import android.net.Uri

import velrato.android.common.data.api.request.ApiRequestGet

import java.util.Locale

class UserProfileApiRequestGet(val remoteUserId: Int, val clubId: Long) :
    ApiRequestGet() {
    override fun getPath(): String {
        // For remoteUserId 42 and clubId 7 the result is user/42?act_as_club=7.
        val path = String.format(Locale.ENGLISH, "user/%s", remoteUserId)
        return Uri.parse(path).buildUpon()
                .appendQueryParameter("act_as_club", clubId.toString())
                .build()
                .toString()
    }
}
