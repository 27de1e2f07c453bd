/*
 * Moshi-serialized body with required message text and an optional, nullable image string.
 */
package velrato.android.common.domain.api.message.requestbody

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MessagePutRequestBody(
    val message: String,

    val image: String?,
)
