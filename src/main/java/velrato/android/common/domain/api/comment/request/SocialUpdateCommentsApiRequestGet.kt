/*
 * Builds the GET request for the comments of one social update; unlike a message id, the update id
 * is a Long.
 */
package velrato.android.common.domain.api.comment.request

import util.text.StringFormatter

import velrato.android.common.data.api.request.ApiRequestGet

import java.util.Locale

class SocialUpdateCommentsApiRequestGet(val updateId: Long) : ApiRequestGet() {

    override fun getPath(): String = StringFormatter.format(arrayOf(updateId), 1, Locale.ENGLISH, "update/%s/comments", "java.lang.String.format(locale, format, *args)")
}
