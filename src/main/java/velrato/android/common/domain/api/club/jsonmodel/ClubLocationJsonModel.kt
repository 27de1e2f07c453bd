package velrato.android.common.domain.api.club.jsonmodel

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject

/**
 * Latitude and longitude are kept as strings exactly as received, so nothing here checks that they
 * are numeric.
 */
@JsonObject
class ClubLocationJsonModel {
    @JsonField
    var lat: String = ""

    @JsonField
    var lng: String = ""
}
