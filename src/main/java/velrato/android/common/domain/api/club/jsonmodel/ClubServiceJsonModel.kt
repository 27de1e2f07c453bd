/*
 * Describes one service of a club by id, display text and icon, all strings that default to empty.
 */
package velrato.android.common.domain.api.club.jsonmodel

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject
import com.squareup.moshi.JsonClass

@JsonObject
@JsonClass(generateAdapter = true)
class ClubServiceJsonModel {
    @JsonField
    var service_id: String = ""
    @JsonField
    var text: String = ""
    @JsonField
    var icon: String = ""
}
