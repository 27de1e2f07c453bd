/*
 * Moshi-mapped response holding one nullable integer field, message_id.
 */
package velrato.android.common.domain.api.message.respone

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MessagePutResponse(var message_id: Int?) {
}
