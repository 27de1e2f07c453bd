/*
 * Holds one coach client as the JSON object the API sends, with each property named after its JSON
 * key; Moshi reads and writes it through a generated adapter.
 */
package velrato.android.coaching.domain.api.client.jsonmodel

import com.squareup.moshi.JsonClass
import velrato.android.common.data.api.jsonModel.JsonModel

/**
 * The keys length, weight, club_id, is_pro and user_activation_pending may be missing and then
 * take their defaults; member_id, firstname and lastname must be present.
 */
@JsonClass(generateAdapter = true)
data class CoachClientJsonModel(
    var member_id: Long,
    var firstname: String,
    var lastname: String,
    var length: Float? = 0f,
    var weight: Float? = 0f,
    var user_id: Long?,
    var club_id: Long = 0,
    var email: String?,
    var birthday: String?,
    var lang: String?,
    var phone_landline: String?,
    var phone_mobile: String?,
    var picture: String?,
    var gender: String?,
    var is_pro: Boolean = false,
    var street: String?,
    var street_extra: String?,
    var place: String?,
    var country: String?,
    var zip: String?,
    var ba_number: String?,
    var ba_owner: String?,
    var ba_place: String?,
    var ba_bic_code: String?,
    var pro_start: String?,
    var pro_end: String?,
    var last_invite_sent: Long?,
    var user_activation_pending: Boolean = false
) : JsonModel
