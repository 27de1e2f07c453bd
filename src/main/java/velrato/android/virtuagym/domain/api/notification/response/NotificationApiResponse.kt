/*
 * Wraps the notifications payload, whose list sits under a result field, so generic list-response
 * handling can reach the parsed items.
 */
package velrato.android.virtuagym.domain.api.notification.response

import com.squareup.moshi.JsonClass

import velrato.android.networking.api.response.GetResponseWithListResult
import velrato.android.virtuagym.domain.api.notification.jsonmodel.NotificationJsonModel

@JsonClass(generateAdapter = true)
data class NotificationApiResponse(
    override var result: List<NotificationJsonModel>
) : GetResponseWithListResult<NotificationJsonModel>
