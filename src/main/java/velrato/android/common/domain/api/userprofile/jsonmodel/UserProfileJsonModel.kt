/*
 * Holds one user profile as it is decoded from and encoded to JSON by the companion mapper.
 * Strings, counts and flags have non-null defaults, while the Long totals are nullable and stay
 * null when the key is absent or null.
 */
package velrato.android.common.domain.api.userprofile.jsonmodel

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject

import velrato.android.common.data.api.jsonModel.JsonModel

@JsonObject
class UserProfileJsonModel : JsonModel {
    @JsonField
    var pro: Int = 0

    /**
     * The annotation gives no name, yet the mapper reads and writes this property as user_id.
     */
    @JsonField
    var userId: Int = 0
    @JsonField(name = arrayOf("user_liked"))
    var liked: Boolean = false
    @JsonField(name = arrayOf("user_following"))
    var following: Boolean = false
    @JsonField(name = arrayOf("user_displayname"))
    var userDisplayName: String = ""
    @JsonField(name = arrayOf("user_avatar"))
    var userAvatar: String = ""
    @JsonField(name = arrayOf("cover_photo"))
    var coverPhoto: String = ""
    @JsonField
    var gender: String = ""
    @JsonField
    var country: String = ""
    @JsonField
    var city: String = ""
    @JsonField(name = arrayOf("nr_likes"))
    var nrLikes: Int = 0
    @JsonField(name = arrayOf("privacy_contact"))
    var privacyContact: Boolean = false
    /**
     * The four Long totals are nullable so that a missing value can be told apart from a real
     * zero.
     */
    @JsonField(name = arrayOf("total_km"))
    var totalKm: Long? = null
    @JsonField(name = arrayOf("total_min"))
    var totalMin: Long? = null
    @JsonField(name = arrayOf("total_kcal"))
    var totalKcal: Long? = null
    @JsonField(name = arrayOf("fitness_points"))
    var fitnessPoints: Long? = null
    @JsonField(name = arrayOf("is_online"))
    var online: Boolean = false
}
