/*
 * Holds a club location's latitude and longitude as strings, both empty until parsed, for
 * LoganSquare and Moshi mapping.
 */
package velrato.android.common.domain.api.club.jsonmodel

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject
import com.squareup.moshi.JsonClass

@JsonObject
@JsonClass(generateAdapter = true)
class ClubLocationJsonModel {
    @JsonField
    var lat: String = ""

    @JsonField
    var lng: String = ""
}
