/*
 * Moshi-generated response for a group's messages: a list of message JSON models plus status,
 * count and timestamp fields that BaseApiGetResponseV0 declares, none defaulted.
 */
package velrato.android.common.domain.api.group.response

import com.squareup.moshi.JsonClass
import velrato.android.common.domain.api.message.jsonmodel.MessageJsonModel
import velrato.android.networking.api.response.BaseApiGetResponseV0

@JsonClass(generateAdapter = true)
public data class GroupMessageListGetResponse(
        override var statuscode: Int,
        override var statusmessage: String,
        override var result_count: Long,
        override var timestamp: Long,
        override var result: List<MessageJsonModel>
) : BaseApiGetResponseV0<MessageJsonModel>
