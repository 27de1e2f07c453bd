/*
 * Assembles the member JSON sent by the create and update requests; each field is written once in
 * the constructor, so the body is complete before a request reads it, and isPro decides how a
 * missing pro end is written.
 */
package velrato.android.common.domain.api.clubmember.requestbody

import velrato.android.common.data.Gender
import velrato.android.common.data.Language
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.api.JsonObject
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Every parameter defaults to null, so a caller passes only the fields it wants written, as named
 * arguments.
 */
class ClubMemberJsonRequestBody constructor(firstName: String? = null,
                                            lastName: String? = null,
                                            lastEditedDatetime: Timestamp? = null,
                                            email: String? = null,
                                            gender: Gender? = null,
                                            birthday: Date? = null,
                                            birthday_str: String? = null,
                                            mobile: String? = null,
                                            zip: String? = null,
                                            street: String? = null,
                                            streetExtra: String? = null,
                                            place: String? = null,
                                            country: String? = null,
                                            bankAccountOwner: String? = null,
                                            bankAccountNumber: String? = null,
                                            bankAccountPlace: String? = null,
                                            bankAccountBICCode: String? = null,
                                            language: String? = null,
                                            picture: String? = null,
                                            isPro: Boolean? = null,
                                            proStart: Timestamp? = null,
                                            proEnd: Timestamp? = null) : JsonObject() {

    init {
        putNonEmptyString("firstname", firstName)
        putNonEmptyString("lastname", lastName)
        // timeInMillis is read only when a timestamp is given; otherwise putLong receives null.
        putLong("timestamp_edit", lastEditedDatetime?.timeInMillis)
        putNonEmptyString("email", email)

        gender?.let {
            put("gender", gender.initial)
        }

        birthday?.let {
            val locale = Language.getLocale()
            // SimpleDateFormat uses the default time zone, so the day written is the calendar day
            // in the device's zone, as year-month-day digits.
            val birthdayDateFormat = SimpleDateFormat("yyyy-MM-dd", locale)
            putNonEmptyString("birthday", birthdayDateFormat.format(birthday))
        }

        putNonEmptyString("lang", language)
        putNonEmptyString("picture", picture)

        // Unlike the name, email, language and picture keys, these fields go through putString,
        // not putNonEmptyString.
        putString("zip", zip)
        putString("street", street)
        putString("street_extra", streetExtra)
        putString("place", place)
        putString("country", country)
        putString("mobile", mobile)
        // No constructor parameter feeds phone; it is always given null.
        putString("phone", null)
        putString("ba_owner", bankAccountOwner)
        putString("ba_number", bankAccountNumber)
        putString("ba_place", bankAccountPlace)
        putString("ba_bic_code", bankAccountBICCode)
        // putOpt skips a null value, so is_pro is present only when the caller set isPro.
        putOpt("is_pro", isPro)

        // Only isPro true with no end takes the JSON null branch; every other case, including a
        // given end, goes through putTimestamp.
        putTimestamp("pro_start", proStart)
        // A pro period without an end sends the end as null, clearing an end that an earlier update sent.
        if (isPro == true && proEnd == null) put("pro_end", JSONObject.NULL) else putTimestamp("pro_end", proEnd)
    }
}
