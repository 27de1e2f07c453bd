/*
 * Holds a user as returned by the API in mutable properties that the LoganSquare mapper fills
 * field by field, so any key absent from the JSON leaves the default shown here. Numbers and
 * booleans default to 0 or false, optional strings to null, username to an empty string and every
 * list to an empty list.
 */
package velrato.android.common.domain.api.user.jsonmodel

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject
import velrato.android.common.data.api.jsonModel.JsonModel

/**
 * A class representing the API User object.
 */
@JsonObject
class UserJsonModel : JsonModel {
    // Basic user data
    @JsonField
    var pro: Int = 0

    @JsonField
    var activated: Int = 0

    @JsonField
    var id: Long = 0

    @JsonField
    var birthday: String? = null

    @JsonField
    var gender: String? = null

    @JsonField
    var lastname: String? = null

    @JsonField
    var firstname: String? = null

    @JsonField
    var email: String? = null

    @JsonField
    var language: String? = null

    @JsonField
    var contentLanguage: String? = null

    // Measurements
    @JsonField
    var length: Float = 0.0f

    /**
     * Parsed from a JSON double and narrowed to Float, as length is.
     */
    @JsonField
    var weight: Float = 0.0f

    @JsonField
    var lengthUnit: String? = null

    @JsonField
    var weightUnit: String? = null

    // Statistics
    @JsonField
    var timestampEdit: Long = 0

    @JsonField
    var totalKcal: Long = 0

    @JsonField
    var totalMin: Long = 0

    @JsonField
    var totalKm: Long = 0

    // Location info
    @JsonField
    var country: String? = null

    @JsonField
    var city: String? = null

    @JsonField
    var timezone: String? = null

    @JsonField
    var hasCoach: Boolean = false

    @JsonField
    var nrLikes: Int = 0

    @JsonField
    var nrFollowers: Int = 0

    @JsonField
    var nrFollowing: Int = 0

    /**
     * Never null; the mapper writes it on every serialization.
     */
    @JsonField
    var username: String = ""

    @JsonField
    var usernameUrl: String? = null

    @JsonField
    var userAvatar: String? = null

    @JsonField
    var coverPhoto: String? = null

    /**
     * The JSON IDs of the clubs that this user is an (admin) member of.
     */
    @JsonField
    var clubIds: List<Int?> = emptyList()

    /**
     * Null entries parsed from the JSON are kept in these Int lists but dropped when the list is
     * written back.
     */
    @JsonField
    var coachClubIds: List<Int?> = emptyList()

    @JsonField
    var adminClubIds: List<Int?> = emptyList()

    @JsonField
    var employeeClubIds: List<Int?> = emptyList()

    @JsonField
    var selectedBodymetrics: List<String> = emptyList()

    /**
     * Entries are null where the JSON array held a non-object element.
     */
    @JsonField
    var memberIds: List<UserClubMemberJsonModel?> = emptyList()

    @JsonField
    var fitnessPoints: Long = 0
}
