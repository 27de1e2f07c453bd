/*
 * Holds one user's profile as a mutable domain object, with identity, names, body data, activity
 * totals, location and club memberships all passed to the constructor. Email, username, first name
 * and last name arrive as underscore-prefixed parameters and are copied into mutable properties.
 * The two methods read the weight unit and refresh the modified time.
 */
package velrato.android.common.domain.model.user

import velrato.android.common.data.Gender
import velrato.android.common.data.unit.Height
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.data.unit.Weight
import velrato.android.common.data.unit.WeightUnit
import velrato.android.common.domain.model.club.member.ClubMember

class User(
    val remoteId: Long,
    _email: String,
    _userName: String?,
    var userNameUrl: String?,
    displayName: String, // accepted but not stored
    val fullName: String?,
    _firstName: String?,
    _lastName: String?,
    var gender: Gender,
    var userAvatar: String?,
    val coverPhoto: String?,
    var birthday: String?,
    val isPro: Boolean,
    val isActivated: Boolean,
    var language: String?,
    var contentLanguage: String?,
    var height: Height,
    var weight: Weight,
    val clubIds: List<Int>,
    var modified: Timestamp,
    val totalKcal: Long,
    val totalMin: Long,
    val totalKm: Long,
    val fitnessPoints: Long,
    val country: String?,
    val city: String?,
    val timezone: String?,

    val coachClubIds: List<Int>,

    val adminClubIds: List<Int>,

    val employeeClubIds: List<Int>,

    var selectedBodyMetrics: LinkedHashSet<String>?,

    val hasCoach: Boolean,

    val numberOfLikes: Long,

    val numberOfFollowers: Long,

    val numberOfFollowing: Long,
    val clubMembers: List<ClubMember>
) {

    /**
     * Copied from the constructor parameter so it can be reassigned later; the other editable
     * names follow the same pattern.
     */
    var email: String = _email

    /**
     * The current username. For the profile url, see [userNameUrl].
     */
    var userName: String? = _userName

    var firstName: String? = _firstName

    var lastName: String? = _lastName

    /**
     * Reads the unit from whatever weight currently holds, so assigning a new weight changes the
     * result.
     */
    fun getWeightUnit(): WeightUnit {
        return weight.unit
    }

    /**
     * Sets modified to the current time and returns that same value.
     */
    fun updateModified(): Timestamp {
        modified = Timestamp.now()
        return modified
    }
}
