/*
 * Holds one club record parsed from JSON by LoganSquare, each property bound to the JSON key of
 * the same name except the two flags read from "is_"-prefixed keys. Properties start with
 * defaults, so a key missing from the payload leaves its default in place.
 */
package velrato.android.common.domain.api.club.jsonmodel

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject

import velrato.android.common.data.api.jsonModel.JsonModel

/**
 * LoganSquare generates a mapper for this class that creates it through the no-argument
 * constructor and then assigns the parsed properties, which is why each one is a var with an
 * initial value.
 */
@JsonObject
class ClubV0JsonModel : JsonModel {

    @JsonField
    var accent_color: String? = null

    @JsonField
    var affiliate_shop_link: String? = null

    @JsonField
    var background: String? = null

    @JsonField
    var city: String? = null

    @JsonField
    var classes_link: String? = null

    @JsonField
    var club_info_cover_image: String? = null

    @JsonField
    var club_info_link: String? = null

    @JsonField
    var color: String? = null

    @JsonField
    var currency_sign: String? = null

    @JsonField
    var description: String? = null

    @JsonField
    var email: String? = null

    @JsonField
    var fb_page: String? = null

    /**
     * The JSON key has an "is_" prefix that the property name drops, so the key is named
     * explicitly; without it the mapper would look for "freemium_coaching".
     */
    @JsonField(name = ["is_freemium_coaching"])
    var freemium_coaching: Boolean = false

    @JsonField
    var gradient_dark: String? = null

    @JsonField
    var gradient_light: String? = null

    @JsonField
    var id: Int = 0

    @JsonField
    var logo: String? = null

    /**
     * Same explicit key mapping as above, for "is_nonfitness".
     */
    @JsonField(name = ["is_nonfitness"])
    var nonfitness: Boolean = false

    @JsonField
    var opening_notes: String? = null

    @JsonField
    var phone: String? = null

    @JsonField
    var portal_group_id: Int = 0

    @JsonField
    var print_logo: String? = null

    @JsonField
    var pro_link: String? = null

    /**
     * Nullable, so a missing id stays distinguishable from a real one, unlike the Int ids above
     * that fall back to zero.
     */
    @JsonField
    var superclub_id: Long? = null

    @JsonField
    var timestamp_edit: Long = 0

    @JsonField
    var website: String? = null

    @JsonField
    var zipcode: String? = null

    @JsonField
    var url_id: String = ""

    @JsonField
    var name: String = ""

    @JsonField
    var domain: String = ""

    @JsonField
    var android_application_id: String = ""

    @JsonField
    var ios_app_id: String = ""

    /**
     * Lists start empty rather than null, so an omitted key still yields a list that can be
     * iterated.
     */
    @JsonField
    var opening_periods: List<ClubOpeningPeriodJsonModel> = listOf()

    @JsonField
    var country_code: String = ""

    @JsonField
    var street_name: String = ""

    /**
     * Nested objects start as fresh instances for the same reason, so reading their fields needs
     * no null check.
     */
    @JsonField
    var gps_location = ClubLocationJsonModel()

    @JsonField
    var formatted_address: String = ""

    @JsonField
    var lang: String = ""

    @JsonField
    var services: List<ClubServiceJsonModel> = listOf()

    @JsonField
    var features = ClubFeatureJsonModel()

    @JsonField
    var enabled_devices: List<String> = listOf()

    @JsonField
    var coach_app_membership = CoachMembershipJsonModel()

    @JsonField
    var subscribed_content: List<ClubSubscribedContentJsonModel> = listOf()
}
