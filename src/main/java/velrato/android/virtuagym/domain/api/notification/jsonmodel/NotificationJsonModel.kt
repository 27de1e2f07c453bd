/*
 * Holds one notification as parsed by a Moshi-generated adapter; the three flags default to false
 * and timestamp to 0 when the payload omits them.
 */
package velrato.android.virtuagym.domain.api.notification.jsonmodel

import com.squareup.moshi.JsonClass

import velrato.android.common.data.api.jsonModel.JsonModel

@JsonClass(generateAdapter = true)
class NotificationJsonModel(
    var guid: String,
    var text: String,
    var image: String,
    var deeplink: String,
    var viewed: Boolean = false,
    var clicked: Boolean = false,
    var deleted: Boolean = false,
    var timestamp: Long = 0
) : JsonModel
