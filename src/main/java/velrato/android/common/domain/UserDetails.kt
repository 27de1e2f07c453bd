/*
 * Exposes the signed-in user's profile, settings and role flags as properties that read
 * VelratoAppBase.prefs on each access, so nothing is cached and the next read sees a value a
 * setter just wrote. In builds with coaching features, gender, birth date, user id, length and
 * weight switch to the "selected_coach_client" keys, so screens show the chosen client instead of
 * the user. Length and weight are each kept as one number whose unit comes from a separate metric
 * flag. The setters write the number and the flag together, then stamp "profile.lastmodified". The
 * injected fields must be set before any getter that uses them runs.
 */
package velrato.android.common.domain

import android.content.Context
import android.text.TextUtils
import velrato.android.common.VelratoAppBase
import velrato.android.common.data.Gender
import velrato.android.common.data.Language
import velrato.android.common.data.unit.DistanceUnit
import velrato.android.common.data.unit.Height
import velrato.android.common.data.unit.HeightUnit
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.data.unit.Weight
import velrato.android.common.data.unit.WeightUnit
import velrato.android.common.domain.conversion.WeightConverter
import velrato.android.common.domain.model.avatartype.AvatarType
import velrato.android.common.domain.model.difficulty.Difficulty
import velrato.android.common.domain.model.user.UserWeight
import velrato.android.common.extensions.getAge
import velrato.android.common.presentation.resource.ResourceRetriever
import velrato.android.common.presentation.widget.dialog.physicalcondition.PhysicalCondition
import velrato.android.logging.Logger.logMessage
import velrato.android.logging.Logger.logWithDefaultTag
import velrato.android.virtuagym.pro.sportgooi.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import kotlin.math.roundToInt

class UserDetails @Inject constructor() {

    /**
     * Filled by field injection after construction; reading any property that touches context,
     * resourceRetriever or weightConverter before that throws
     * UninitializedPropertyAccessException.
     */
    @Inject lateinit var context: Context
    @Inject lateinit var resourceRetriever: ResourceRetriever
    @Inject lateinit var weightConverter: WeightConverter

    val clubId: Long
        get() = VelratoAppBase.prefs.getPrimaryClubId()

    val username: String
        get() {
            // The test account gets a fixed name from resources, ignoring whatever username is
            // stored.
            if (isAppleTestAccount) {
                return resourceRetriever.getString(R.string.apple_test_account_username)
            }
            return VelratoAppBase.prefs.getStringOrDefault("profile.username", "")
        }

    val firstName: String
        get() = VelratoAppBase.prefs.getStringOrDefault("profile.firstname", "")

    val lastName: String
        get() = VelratoAppBase.prefs.getStringOrDefault("profile.lastname", "")

    val ownGender: Gender
        get() {
            VelratoAppBase.prefs
            val gender = VelratoAppBase.prefs.getStringOrNull("profile.gender")
            // Only "f" or "F" map to female; a missing value or any other letter, including "m",
            // gives MALE.
            return if ("f" == gender || "F" == gender) {
                Gender.FEMALE
            } else {
                Gender.MALE
            }
        }

    val gender: Gender?
        get() {
            // In coaching builds this is the selected client's gender, falling back to the male
            // initial when no client gender is stored.
            return if (hasCoachingFeatures()) {
                Gender.fromInitial(VelratoAppBase.prefs.getStringOrDefault("selected_coach_client.gender", Gender.MALE.initial))
            } else ownGender
        }

    val password: String?
        get() = VelratoAppBase.prefs.getDecryptedString("profile.password")

    val contentLanguage: String
        get() = VelratoAppBase.prefs.getStringOrDefault("profile.content_lang", Language.getDefaultLocale().language)

    val height: Height
        get() {
            // "profile.length" holds centimeters or inches depending on the metric flag, so the
            // unit is taken from that flag rather than stored with the number.
            val unit = if (VelratoAppBase.prefs.getLengthUsesMetric()) {
                velrato.android.common.data.unit.HeightUnit.CM
            } else {
                velrato.android.common.data.unit.HeightUnit.INCH
            }
            // A missing length reads as NaN, and NaN.toInt() is 0, so an unset profile gives a
            // height of 0 in the current unit.
            val heightInMeasuredUnit = VelratoAppBase.prefs.preferences.getFloat("profile.length", Float.NaN)
            return Height(heightInMeasuredUnit.toInt(), unit)
        }

    val lengthCm: Int
        get() {
            val lengthCm = VelratoAppBase.prefs.preferences.getFloat("profile.length", Float.NaN).toInt()

            // Converts a stored inch value to centimeters, e.g. 70 in times 2.54 is 177.8, rounded
            // to 178.
            return if (!isMetric) {
                (lengthCm * 2.54f).roundToInt()
            } else {
                lengthCm
            }
        }

    val lengthInches: Int
        get() {
            val length = VelratoAppBase.prefs.preferences.getFloat("profile.length", Float.NaN).toInt()

            // The reverse conversion, e.g. 178 cm divided by 2.54 is about 70.08, rounded to 70.
            return if (isMetric) {
                (length / 2.54f).roundToInt()
            } else {
                length
            }
        }

    val weight: Weight
        get() {
            val unit = weightUnit
            // Unlike length, a missing weight stays NaN because the float is passed on without
            // truncation.
            val weightInPreferredUnit = VelratoAppBase.prefs.preferences.getFloat("profile.weight", Float.NaN)
            return Weight(weightInPreferredUnit, unit)
        }

    val age: Int
        get() = parseBirthDate(VelratoAppBase.prefs.getStringOrDefault("profile.birthdate", "01-01-1980"))

    val birthDateString: String
        get() {
            // Coaching builds return the selected client's birthday; both branches fall back to
            // the same default date string.
            return if (hasCoachingFeatures()) {
                VelratoAppBase.prefs.getStringOrDefault("selected_coach_client.birthday", "01-01-1980")
            } else VelratoAppBase.prefs.getStringOrDefault("profile.birthdate", "01-01-1980")

        }

    val weightKg: Weight
        get() {
            val weight = weight
            // Only pounds are converted; a weight already in KG is returned as it is.
            if (weight.unit === WeightUnit.LBS) {
                return UserWeight(memberId.toLong(), weightConverter.lbsToKg(weight.value), WeightUnit.KG)
            }
            return weight
        }

    val memberId: Int
        get() = VelratoAppBase.prefs.getUserId()

    val sessionKey: String?
        get() = VelratoAppBase.prefs.getEmail()

    val coachClubIds: List<Long>
        get() {
            val coachClubIds = VelratoAppBase.prefs.getStringOrDefault("profile.coach_clubs", "")
            val result = ArrayList<Long>()
            if (coachClubIds.isNotEmpty()) {
                // The pipe is escaped because split takes a regex here and a bare pipe matches the
                // empty string; trailing empty entries are dropped, e.g. "12|34|" gives 12 and 34.
                val ids = coachClubIds.split("\\|".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                for (id in ids) {
                    try {
                        // An entry that is not a number is logged and skipped, so "12|x" yields
                        // only 12; an empty string skips the loop and yields an empty list.
                        result.add(id.toLong())
                    } catch (e: NumberFormatException) {
                        logWithDefaultTag("String: $id is not mappable to long")
                    }

                }
            }
            return result
        }

    val formattedLength: String
        get() {
            val centimeters = lengthCm

            return if (isMetric) {
                val cm = resourceRetriever.getString(R.string.cm)
                "$centimeters $cm"
            } else {
                // lengthCm has already turned any inch value into centimeters, so the imperial
                // branch rebuilds a cm Height and converts it back to inches.
                val height = Height(centimeters, velrato.android.common.data.unit.HeightUnit.CM)

                val inches = height.toInches()
                // Splits inches into feet and a remainder, e.g. 70 inches is 5.833 feet, giving 5
                // whole feet and 0.833 times 12, rounded to 10 inches.
                val feet = inches / 12f
                // Rounding the fraction can give 12, e.g. 71.9 inches, which carries over to the next foot.
                var wholeFeet = feet.toInt()
                var remainingInches = ((feet - wholeFeet) * 12f).roundToInt()
                if (remainingInches >= 12) {
                    wholeFeet += 1
                    remainingInches -= 12
                }

                resourceRetriever.resources.getString(R.string.user_length_imperial, wholeFeet, remainingInches)
            }
        }

    val physicalCondition: PhysicalCondition
        get() {
            val conditionName = VelratoAppBase.prefs.getStringOrNull("profile.physical_condition")
            // Only the wheelchair technical name is matched; any other stored name, or none, gives
            // NORMAL.
            if (conditionName == PhysicalCondition.WHEELCHAIR.technicalName) {
                return PhysicalCondition.WHEELCHAIR
            }
            return PhysicalCondition.NORMAL
        }

    val displayName: String
        get() = if (VelratoAppBase.prefs.getStringOrDefault("profile.fullname", "") == "-") {
            VelratoAppBase.prefs.getStringOrDefault("profile.username", "")
        } else VelratoAppBase.prefs.getStringOrDefault("profile.fullname", "")

    val weightUnit: WeightUnit
        get() {
            if (isWeightMetric) {
                return WeightUnit.KG
            }
            return WeightUnit.LBS
        }

    val avatar: String
        get() {
            val avatar = VelratoAppBase.prefs.getStringOrDefault("profile.avatar", "")
            // An empty stored avatar is replaced with a fixed image path.
            if (avatar.isEmpty()) {
                return "/images/profile_pic_n.jpg" // The empty avatar
            }
            return avatar
        }

    val currentTimestamp: Timestamp
        get() {
            return Timestamp.fromMillis(VelratoAppBase.prefs.getBirthdate().timeInMillis)
        }

    val superclubId: Long
        get() = VelratoAppBase.prefs.preferences.getLong("primary_club.superclub_id", 0)

    val intakeDifficulty: Difficulty?
        get() {
            // -1 marks that no intake level was chosen and yields null; a stored id that matches
            // no Difficulty also yields null through firstOrNull.
            val difficultyId = VelratoAppBase.prefs.getIntOrPut("intake_selected_level", -1)
            if (difficultyId == -1) {
                return null
            }
            return Difficulty.values().firstOrNull { it.id == difficultyId }
        }

    val avatarType: AvatarType
        get() = if (isTouchApp) {
            AvatarType.MALE
        } else if (VelratoAppBase.prefs.getIntOrPut("usersettings.avatar_type", -1) == 1) {
            AvatarType.FEMALE
        } else {
            AvatarType.MALE
        }

    val userId: Int
        get() = if (hasCoachingFeatures()) {
            VelratoAppBase.prefs.getIntOrPut("selected_coach_client.user_id", 0)
        } else {
            VelratoAppBase.prefs.getUserId()
        }

    // Length in cm of the selected coach client or of the own profile
    val userLength: Int
        get() = if (hasCoachingFeatures()) {
            selectedCoachClientLength
        } else {
            lengthCm
        }

    val selectedCoachClientMemberId: Long
        get() = VelratoAppBase.prefs.getIntOrPut("selected_coach_client.member_id", 0).toLong()

    val userWeight: UserWeight
        get() {
            val userId = userId.toLong()
            val weight: Float
            // The client's weight is read in the unit given by the same weight flag as the user's
            // own, so it is converted to kg when that flag is imperial; either way the result is
            // tagged KG.
            if (hasCoachingFeatures()) {
                val weightValue = VelratoAppBase.prefs.preferences.getFloat("selected_coach_client.weight", Float.NaN)
                weight = if (isWeightMetric) {
                    weightValue
                } else {
                    weightConverter.lbsToKg(weightValue)
                }
            } else {
                weight = weightKg.value
            }
            return UserWeight(userId, weight, WeightUnit.KG)
        }

    val selectedCoachClientLength: Int
        get() {
            // Math.round of a missing (NaN) length gives 0, and an imperial value is converted
            // with the same 2.54 factor as lengthCm.
            val lengthCm = Math.round(VelratoAppBase.prefs.preferences.getFloat("selected_coach_client.length", Float.NaN))

            return if (!isMetric) {
                (lengthCm * 2.54f).roundToInt()
            } else {
                lengthCm
            }
        }

    val maxHeartRate: Int
        get() {
            val heartRate = VelratoAppBase.prefs.getIntOrPut("profile.max_heart_rate", 0)

            // Without a stored positive maximum, the rate is estimated as 208 minus 0.7 times age,
            // e.g. age 40 gives 208 minus 28, so 180.
            if (heartRate <= 0) {
                return Math.round((208 - .7f * age).toFloat())
            }

            return heartRate
        }

    val selectedCoachClientIsLocal: Boolean
        get() = hasCoachingFeatures() && VelratoAppBase.prefs.getIntOrPut("selected_coach_client.local_member_id", 0) > 0

    val isInEmployeeClub: Boolean
        get() = VelratoAppBase.prefs.containsIdInList(clubId, "profile.employee_clubs")

    /**
     * True when the current club is one of the clubs the user administers.
     */
    val isClubManager: Boolean
        get() = VelratoAppBase.prefs.containsIdInList(clubId, "profile.admin_clubs")

    val isPro: Boolean
        get() = if (isLoggedIn && !hasCoachingFeatures() && !isFoodTrackerApp) {
            VelratoAppBase.prefs.run {
                hasNonDefaultAuthType() && preferences.getBoolean("member.pro", false) && isProfileUpToDate()
            }
        } else {
            VelratoAppBase.prefs.isProUser()
        }

    val isLoggedIn: Boolean
        get() = VelratoAppBase.prefs.hasPrimaryClub()

    val isMetric: Boolean
        get() = VelratoAppBase.prefs.getLengthUsesMetric()

    val isWeightMetric: Boolean
        get() = VelratoAppBase.prefs.getWeightUsesMetric()

    /**
     * Read from a build resource, so the answer is fixed per app build rather than per user.
     */
    fun hasCoachingFeatures(): Boolean = resourceRetriever.getBoolean(R.bool.has_coaching_features)

    /**
     * Matches any package name that contains this text, so package names with a suffix also count.
     */
    val isFoodTrackerApp: Boolean
        get() = context.packageName.contains("velrato.virtuagym.foodtracker")

    val isTouchApp: Boolean
        get() = context.packageName.contains("velrato.virtuagym.touch")

    /**
     * The member app itself or one of its branded builds (packages under velrato.android.virtuagym).
     */
    val isMainAppVariant: Boolean
        get() = context.packageName.startsWith("velrato.android.virtuagym")

    val isSubscribed: Boolean
        get() = VelratoAppBase.prefs.hasNonDefaultAuthType()

    val isAppleTestAccount: Boolean
        get() = VelratoAppBase.prefs.hasTestAccount()

    val hasCoachClubs: Boolean
        get() = !TextUtils.isEmpty(VelratoAppBase.prefs.getStringOrDefault("profile.coach_clubs", ""))

    val hasSelectedCoachClient: Boolean
        get() = VelratoAppBase.prefs.getIntOrPut("selected_coach_client.user_id", 0) != 0

    val distanceUnit: DistanceUnit
        get() = if (isMetric) {
            DistanceUnit.KM
        } else {
            DistanceUnit.MILES
        }

    fun setGender(gender: Gender) {
        VelratoAppBase.prefs.putString("profile.gender", gender.initial)
        updateLastModified()
    }

    fun setHeight(height: Height) {
        // Writing the same height is skipped, so a no-op neither moves the last-modified stamp nor
        // sets the push flag.
        if (this.height == height) {
            return
        }

        val prefs = VelratoAppBase.prefs
        val heightInMeasuredUnit = height.value
        // The number and the metric flag are written together so that later reads interpret
        // "profile.length" in the unit it was saved in.
        prefs.preferences.edit().putFloat("profile.length", heightInMeasuredUnit.toFloat()).apply()
        VelratoAppBase.prefs.setLengthUsesMetric(height.unit === velrato.android.common.data.unit.HeightUnit.CM)
        updateLastModified()
        // Marks the height as still needing to be pushed; nothing in this class clears the flag.
        VelratoAppBase.prefs.putBoolean("profile.need_to_push_height", true)
    }

    fun setWeight(weight: Weight) {
        // The same weight value and unit means nothing is written and the stamp does not move.
        if (this.weight == weight) {
            return
        }

        val prefs = VelratoAppBase.prefs

        val weightInPreferredUnit = weight.value
        prefs.preferences.edit().putFloat("profile.weight", weightInPreferredUnit).apply()
        // setWeightUnit also stamps "profile.lastmodified", so this path writes the stamp twice in
        // a row.
        setWeightUnit(weight.unit)
        updateLastModified()
    }

    fun setWeightUnit(weightUnit: WeightUnit) {
        val prefs = VelratoAppBase.prefs
        val useMetric = weightUnit === WeightUnit.KG
        // KG maps to metric; any other unit stores false.
        prefs.preferences.edit().putBoolean("profile.weight_uses_metric", useMetric)
            .putLong("profile.lastmodified", System.currentTimeMillis())
            .apply()
    }

    /**
     * * Converts the [Weight] to the unit that this app uses by default for weight.

     * @param weight The [Weight] in any other unit
     * *
     * @return The equivalent [Weight] in this app's preferred weight unit.
     */
    fun convertToPreferredUnit(weight: Weight): Weight {
        var convertedWeight = weight
        // Converts only when the unit differs from the preferred one; a unit other than KG or LBS
        // is returned unchanged.
        if (convertedWeight.unit !== weightUnit) {
            if (convertedWeight.unit === WeightUnit.KG) {
                convertedWeight = weightConverter.convertKgToLbs(convertedWeight)
            } else if (convertedWeight.unit === WeightUnit.LBS) {
                convertedWeight = weightConverter.convertLbsToKg(convertedWeight)
            }
        }
        return convertedWeight
    }

    fun setDistanceUnit(distanceUnit: DistanceUnit) {
        val isMetric = distanceUnit === DistanceUnit.KM

        // lengthCm and lengthInches still read the old flag, so the stored number is converted
        // into the new unit before the flag flips. For example, 70 inches becomes 178 when
        // switching to KM. Flipping the flag first would leave the number in the old unit.
        val length: Int = if (isMetric) {
            // Saving length in cm
            lengthCm
        } else {
            // Saving length in inches
            lengthInches
        }
        VelratoAppBase.prefs.preferences.edit().putFloat("profile.length", length.toFloat()).apply()

        VelratoAppBase.prefs.setLengthUsesMetric(isMetric)
        updateLastModified()
    }

    fun setName(firstName: String, lastName: String) {
        VelratoAppBase.prefs.putString("profile.firstname", firstName)
        VelratoAppBase.prefs.putString("profile.lastname", lastName)
        // The full name is rebuilt with a single space, so an empty last name leaves a trailing
        // space.
        VelratoAppBase.prefs.putString("profile.fullname", "$firstName $lastName")
        updateLastModified()
    }

    fun setBirthDate(calendar: Calendar) {
        val dateObject = Date()
        dateObject.time = calendar.timeInMillis
        // Uses the same day-month-year pattern that parseBirthDate reads, e.g. 15 June 1990
        // becomes "15-06-1990".
        val formatter = SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH)
        val dobString = formatter.format(dateObject)
        VelratoAppBase.prefs.putString("profile.birthdate", dobString)
        updateLastModified()
    }

    fun parseBirthDate(dob: String): Int {
        var age = -1
        try {
            // Any parse failure, including a null result caught through the non-null assertion, is
            // logged and leaves age at -1.
            val sdf = SimpleDateFormat("dd-MM-yyyy", Locale.US)
            age = sdf
                .parse(dob)!!
                .getAge()
        } catch (e: Exception) {
            logMessage("Incorrect birthDate : " + dob)
        }

        return age
    }

    fun updateLastModified() {
        // Most setters above end here, so the profile's modification time follows each change.
        VelratoAppBase.prefs.putLong("profile.lastmodified", System.currentTimeMillis())
    }

    fun isInClub(clubId: Long): Boolean {
        // Checks the given id against the profile's club list, not against the current club.
        return VelratoAppBase.prefs.containsIdInList(clubId, "profile.clubs")
    }

    /**
     * An app that only lets its club's members in, used by someone without a membership there.
     */
    fun isRestrictedUser(): Boolean =
        resourceRetriever.getBoolean(R.bool.is_login_restricted_to_club) && !isClubMember()

    /**
     * In coach mode with a client selected, the screens show that client's data.
     */
    fun isViewingOtherUser(): Boolean = hasCoachingFeatures() && hasSelectedCoachClient

    /**
     * The club fixes where posts go, so the user cannot pick the target.
     */
    fun isPostTargetLocked(): Boolean = VelratoAppBase.prefs.getBoolean("feature.lock_post_target", false)

    val clubMemberId: String?
        get() = VelratoAppBase.prefs.getStringOrNull("member.club_member_id")

    val externalMemberId: String?
        get() = VelratoAppBase.prefs.getStringOrNull("member.external_member_id")

    /**
     * A member of the club's staff (sales force) rather than a regular user: the current club is
     * one of the user's employee clubs.
     */
    fun isSalesForce(): Boolean = isInEmployeeClub

    /**
     * Clubs are downloaded for users who signed in with an account the API can authenticate.
     */
    fun canDownloadClubs(): Boolean = isSubscribed

    /**
     * True when the user has a membership at the current club.
     */
    fun isClubMember(): Boolean = VelratoAppBase.prefs.getLong("member.member_id", 0L) > 0L

    /**
     * A club member who is not staff of the club.
     */
    val isRegularMember: Boolean
        get() = isClubMember() && !hasStaffAccess()

    /**
     * Club members get the parts their club enables; other users are not restricted.
     */
    fun hasRestrictedAccess(): Boolean = isClubMember()

    /**
     * Premium access is the same check as isPro.
     */
    fun hasPremiumAccess(): Boolean = isPro

    /**
     * Staff means the current club is in either the employee club list or the admin club list.
     */
    fun hasStaffAccess(): Boolean = isInEmployeeClub || isClubManager

    /**
     * In coach mode: the selected client is a local client without an account of their own.
     */
    val isLocalCoachClient: Boolean
        get() = selectedCoachClientIsLocal

    /**
     * The fitness app in a build that also has the nutrition part.
     */
    val isFoodAndFitnessApp: Boolean
        get() = isMainAppVariant && VelratoAppBase.prefs.getBoolean(
            "feature.enable_nutrition",
            resourceRetriever.getBoolean(R.bool.feature_enable_nutrition_default)
        )

    /**
     * The profile screen's button row belongs to the community part, so it is shown when the
     * community feature is on (always for coaching builds, like ClubFeatures.isCommunityEnabled).
     */
    val hasProfileButtons: Boolean
        get() = hasCoachingFeatures() || VelratoAppBase.prefs.getBoolean(
            "feature.enable_community",
            resourceRetriever.getBoolean(R.bool.feature_enable_community_default)
        )

}
