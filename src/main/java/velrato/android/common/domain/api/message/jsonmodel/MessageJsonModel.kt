/*
 * Holds one message as exchanged in JSON, with property names matching the keys. Each property has
 * a default, so a key missing from the JSON leaves zero, an empty string or false.
 */
package velrato.android.common.domain.api.message.jsonmodel

import com.squareup.moshi.JsonClass
import velrato.android.common.data.api.jsonModel.JsonModel

@JsonClass(generateAdapter = true)
data class MessageJsonModel(
    var message_id: Int = 0,
    var message: String = "",
    var user_id: Int = 0,
    var user_avatar: String = "",
    var user_displayname: String = "",
    var nr_comments: Int = 0,
    var nr_likes: Int = 0,
    var user_liked: Int = 0,
    var timestamp: Int = 0,
    var video_url: String = "",
    var image: String = "",
    var image_width: Int = 0,
    var image_height: Int = 0,
    var posted_by_employee: Boolean = false
) : JsonModel
