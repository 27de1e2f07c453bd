/*
 * Holds a club record as mutable properties whose snake_case names are the exact JSON keys. The
 * class is marked for both LoganSquare and Moshi. Properties typed as non-null String start as
 * empty text and keep it when the JSON value is null or missing. Nullable properties stay null,
 * and the numbers default to 0.
 */
package velrato.android.common.domain.api.club.jsonmodel

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject
import com.squareup.moshi.JsonClass
import velrato.android.common.data.api.jsonModel.JsonModel

@JsonObject
@JsonClass(generateAdapter = true)
class ClubV1JsonModel : JsonModel {

    @JsonField var name: String = ""
    @JsonField var phone: String? = null
    @JsonField var email: String? = null
    @JsonField var website: String? = null
    @JsonField var color: String? = null
    @JsonField var accent_color: String? = null
    @JsonField var gradient_light: String? = null
    @JsonField var gradient_dark: String? = null
    @JsonField var logo: String? = null
    @JsonField var background: String? = null
    @JsonField var club_info_cover_image: String? = null
    @JsonField var print_logo: String? = null
    @JsonField var fb_page: String? = null
    @JsonField var domain: String = ""
    @JsonField var pro_link: String? = null
    /**
     * A Long, so values beyond the Int range are kept.
     */
    @JsonField var timestamp_edit: Long = 0
    @JsonField var description: String? = null
    @JsonField var opening_notes: String? = null
    @JsonField var city: String? = null
    @JsonField var zipcode: String? = null
    @JsonField var android_application_id: String = ""
    @JsonField var ios_app_id: String = ""
    /**
     * Null means the key was missing or its value was not an array; an empty list means the JSON
     * held an empty array.
     */
    @JsonField var opening_periods: List<ClubOpeningPeriodJsonModel>? = null
    @JsonField var services: List<ClubServiceJsonModel>? = null
    @JsonField var club_info_link: String? = null
    @JsonField var country_code: String = ""
    @JsonField var street_name: String = ""
    @JsonField var formatted_address: String = ""
    @JsonField var gps_location: ClubLocationJsonModel? = null
    @JsonField var url_id: String = ""
    /**
     * 0 means no club_id was read or it was not numeric.
     */
    @JsonField var club_id: Int = 0
    @JsonField var lang: String = ""
    @JsonField var portal_group_id: Int = 0
}
