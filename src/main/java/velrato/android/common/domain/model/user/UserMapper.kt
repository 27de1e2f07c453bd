/*
 * Converts users between three forms: the JSON model from the API, the profile stored in
 * preferences and user details, and the request body built from a User. The JSON path derives the
 * full name and display name, turns one-letter codes into enums, and wraps the weight in a
 * UserWeight tied to the user id. The preference path decodes '|'-separated club id strings
 * through parseIdList and splits the body metrics on commas.
 */
package velrato.android.common.domain.model.user

import android.text.TextUtils
import velrato.android.common.VelratoAppBase
import velrato.android.common.data.Gender
import velrato.android.common.data.Mapper
import velrato.android.common.data.api.jsonModel.JsonModel
import velrato.android.common.data.unit.Height
import velrato.android.common.data.unit.HeightUnit
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.data.unit.WeightUnit
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.api.user.jsonmodel.UserJsonModel
import velrato.android.common.domain.api.user.requestbody.UserCurrentJsonRequestBody
import velrato.android.common.domain.model.club.member.ClubMember
import java.util.Locale
import javax.inject.Inject

class UserMapper @Inject constructor() : Mapper(), Mapper.JsonModelMapper<UserJsonModel, User>, Mapper.JsonRequestBodyMapper<UserCurrentJsonRequestBody, User> {

    /**
     * Field-injected, so it must be set before currentUser is read; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var userDetails: UserDetails

    /**
     * Maps each JSON model in order, giving one User per element.
     */
    override fun toEntities(jsonModels: List<UserJsonModel>) = jsonModels.map { mapUserJsonModel(it) }


    override fun toEntity(model: UserJsonModel) = mapUserJsonModel(model)

    fun mapUserJsonModel(jsonModel: UserJsonModel): User {
        // A full name is built only when both parts are non-empty; otherwise it is '-'. For
        // example, firstname 'Ann' with a null lastname yields '-', and then the username becomes
        // the display name.
        val fullName = if (TextUtils.isEmpty(jsonModel.firstname) || TextUtils.isEmpty(jsonModel.lastname)) "-" else String.format(Locale.ENGLISH, "%s %s", jsonModel.firstname, jsonModel.lastname)

        // email, usernameUrl, coverPhoto, language and timezone must be non-null, or the !!
        // throws. Gender, height unit and weight unit fall back to MALE, CM and KG for any code
        // that does not match the other initial, null included. The edit timestamp is read as
        // seconds, null entries are dropped from the club id lists, and each member entry becomes
        // a ClubMember owned by this user's id.
        return User(
            jsonModel.id,
            jsonModel.email!!,
            jsonModel.username,
            jsonModel.usernameUrl!!,
            if (fullName == "-") jsonModel.username else fullName,
            fullName,
            jsonModel.firstname,
            jsonModel.lastname,
            if (Gender.FEMALE.initial == jsonModel.gender) Gender.FEMALE else Gender.MALE,
            jsonModel.userAvatar,
            jsonModel.coverPhoto!!,
            jsonModel.birthday,
            jsonModel.pro == 1,
            jsonModel.activated == 1,
            jsonModel.language!!,
            jsonModel.contentLanguage,
            Height(jsonModel.length.toInt(), if (HeightUnit.INCH.initial == jsonModel.lengthUnit) HeightUnit.INCH else HeightUnit.CM),
            UserWeight(jsonModel.id, jsonModel.weight, if (WeightUnit.LBS.initial == jsonModel.weightUnit) WeightUnit.LBS else WeightUnit.KG),
            jsonModel.clubIds.filterNotNull(),
            Timestamp(jsonModel.timestampEdit, java.util.concurrent.TimeUnit.SECONDS),
            jsonModel.totalKcal,
            jsonModel.totalMin,
            jsonModel.totalKm,
            jsonModel.fitnessPoints,
            jsonModel.country,
            jsonModel.city,
            jsonModel.timezone!!,
            jsonModel.coachClubIds.filterNotNull(),
            jsonModel.adminClubIds.filterNotNull(),
            jsonModel.employeeClubIds.filterNotNull(),
            LinkedHashSet(jsonModel.selectedBodymetrics),
            jsonModel.hasCoach,
            jsonModel.nrLikes.toLong(),
            jsonModel.nrFollowers.toLong(),
            jsonModel.nrFollowing.toLong(),
            jsonModel.memberIds.filterNotNull().map { model ->
                ClubMember(jsonModel.id, model.memberId, model.clubId, model.superClubId, model.externalMemberId, model.ownMemberId, model.memberPro)
            }
        )
    }

    /**
     * @param list list of integers separated by "|"
     */
    fun parseIdList(list: String?): List<Int> {
        // A null or empty input returns an empty list.
        val ids = ArrayList<Int>()
        if (list == null) {
            return ids
        }
        if (list.isEmpty()) {
            return ids
        }
        // The pipe is escaped because a bare '|' in a regex is an alternation that matches the
        // empty string.
        val strings: Array<String> = list.split("\\|".toRegex()).toTypedArray()
        // Pieces that fail to parse are skipped, so '3|x|7' gives [3, 7] and '12||5' gives [12,
        // 5].
        for (s in strings) {
            try {
                ids.add(Integer.valueOf(s))
            } catch (_: NumberFormatException) {
                // string is not a number
            }

        }

        return ids
    }

    /**
     * Maps the current user from the device's preferences to a regular User instance.
     */
    val currentUser: User
        get() {
            // Each read builds a fresh User from the stored values, so changes to a returned
            // object do not affect the next read.
            val gender = userDetails.ownGender
            val height = userDetails.height
            val weight = userDetails.weight
            val prefs = VelratoAppBase.prefs
            // The stored time is in milliseconds, unlike the seconds read from JSON; a missing key
            // gives a timestamp of 0.
            val modified = Timestamp.fromMillis(prefs.preferences.getLong("profile.lastmodified", 0L))
            // Club lists are stored as '|'-separated strings; a null or empty string gives an
            // empty list.
            val clubIds = parseIdList(prefs.getString("profile.clubs"))
            val coachClubIds = parseIdList(prefs.getString("profile.coach_clubs"))
            val adminClubIds = parseIdList(prefs.getString("profile.admin_clubs"))
            val employeeClubIds = parseIdList(prefs.getString("profile.employee_clubs"))
            // An unset metrics string "" splits into one empty element, which is dropped so the set
            // holds nothing.
            val selectedBodyMetrics = LinkedHashSet(listOf(*prefs.getString("profile.selected_metrics_array", "").split(",".toRegex()).filter { it.isNotEmpty() }.toTypedArray()))
            // The user built here always has an empty club member list.
            val clubMembers = ArrayList<ClubMember>()
            val id = userDetails.memberId

            // The stored username, or '-' when unset, fills both userName and the display name
            // argument. Counters default to 0 and flags to false, and getEmail must return
            // non-null or the !! throws.
            return User(
                id.toLong(),
                prefs.getEmail()!!,
                prefs.getString("profile.username", "-"),
                prefs.getString("profile.username_url"),
                prefs.getString("profile.username", "-"),
                prefs.getString("profile.fullname"),
                prefs.getString("profile.firstname"),
                prefs.getString("profile.lastname"),
                gender,
                prefs.getString("profile.avatar"),
                prefs.getString("profile.coverimg"),
                prefs.getString("profile.birthdate"),
                prefs.preferences.getBoolean("profile.prouser", false),
                prefs.preferences.getBoolean("profile.activated", false),
                prefs.getString("profile.language"),
                prefs.getString("profile.content_lang"),
                height,
                weight,
                clubIds,
                modified,
                prefs.preferences.getLong("profile.total_kcal", 0L),
                prefs.preferences.getLong("profile.total_min", 0L),
                prefs.preferences.getLong("profile.total_km", 0L),
                prefs.preferences.getLong("profile.fitnesspoints", 0L),
                prefs.getString("profile.country"),
                prefs.getString("profile.city"),
                prefs.getString("profile.timezone"),
                coachClubIds,
                adminClubIds,
                employeeClubIds,
                selectedBodyMetrics,
                prefs.getBoolean("profile.has_coach", false),
                prefs.preferences.getLong("profile.nr_likes", 0L),
                prefs.preferences.getLong("profile.nr_followers", 0L),
                prefs.preferences.getLong("profile.nr_following", 0L),
                clubMembers
            )
        }

    /**
     * Sends the editable profile fields together with modified; weight and height contribute only
     * their units, not their values.
     */
    fun toRequestBody(user: User): UserCurrentJsonRequestBody {
        return UserCurrentJsonRequestBody(
            user.gender,
            user.birthday,
            user.getWeightUnit(),
            user.height.unit,
            user.selectedBodyMetrics,
            user.language,
            user.contentLanguage,
            user.userAvatar,
            user.firstName,
            user.lastName,
            user.userName,
            user.email,
            user.modified
        )
    }
}
