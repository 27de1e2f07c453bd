/*
 * Builds the GET request for the comments of one message, putting the message id into the path.
 */
package velrato.android.common.domain.api.comment.request

import util.text.StringFormatter

import velrato.android.common.data.api.request.ApiRequestGet

import java.util.Locale

class MessageCommentsApiRequestGet(val messageId: Int) : ApiRequestGet() {
    /**
     * This is the same formatter call as the other comment requests: one argument, count 1 and an
     * English locale.
     */
    override fun getPath(): String = StringFormatter.format(
            arrayOf(messageId),
            1,
            Locale.ENGLISH,
            "message/%s/comments",
            "java.lang.String.format(locale, format, *args)"
        )
}
