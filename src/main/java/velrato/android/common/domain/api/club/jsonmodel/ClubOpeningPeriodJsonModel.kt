/*
 * Holds one opening period of a club: an integer day with start and end strings, empty until
 * parsed from JSON.
 */
package velrato.android.common.domain.api.club.jsonmodel

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject
import com.squareup.moshi.JsonClass

@JsonObject
@JsonClass(generateAdapter = true)
class ClubOpeningPeriodJsonModel {
    @JsonField
    var day: Int = 0

    @JsonField
    var end: String = ""

    @JsonField
    var start: String = ""
}
