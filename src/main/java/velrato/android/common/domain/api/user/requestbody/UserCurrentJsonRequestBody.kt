/*
 * Fills a JSON object with the current user's profile fields at construction, for use as the body
 * of the user/current PUT requests. The edit time, units and gender are put unconditionally, names
 * and email only when they hold a value, and the body-metric selection as an array.
 */
package velrato.android.common.domain.api.user.requestbody

import velrato.android.common.data.Gender
import velrato.android.common.data.unit.HeightUnit
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.data.unit.WeightUnit
import velrato.android.common.domain.api.JsonObject
import org.json.JSONArray
import org.json.JSONException
import java.util.LinkedHashSet

class UserCurrentJsonRequestBody(
        gender: Gender,
        birthday: String?,
        weightUnit: WeightUnit,
        heightUnit: HeightUnit,
        selectedBodyMetrics: LinkedHashSet<String>?,
        language: String?,
        contentLanguage: String?,
        userAvaterId: String?,
        firstName: String?,
        lastName: String?,
        userName: String?,
        email: String,
        modified: Timestamp,
) : JsonObject() {
    init {
        try {
            // A null or empty birthday is sent as an empty string rather than left out.
            val bday = if (birthday.isNullOrEmpty()) "" else birthday

            put("timestamp_edit", modified.timeInSeconds)
            put("length_unit", heightUnit.initial)
            put("weight_unit", weightUnit.initial)
            put("gender", gender.initial)
            put("birthday", bday)
            // A null avatar id adds no key, since org.json's put with a null value removes the
            // name.
            put("user_avatar", userAvaterId)

            // Empty names and the literal "-" are skipped, so firstName "-" leaves no firstname
            // key.
            if (!firstName.isNullOrEmpty() && firstName != "-") {
                put("firstname", firstName)
            }

            if (!lastName.isNullOrEmpty() && lastName != "-") {
                put("lastname", lastName)
            }

            if (!userName.isNullOrEmpty() && userName != "-") {
                put("username", userName)
            }

            if (email.isNotEmpty() && email != "-") {
                put("email", email)
            }

            putNonEmptyString("language", language)
            putNonEmptyString("content_language", contentLanguage)

            put("selected_bodymetrics", JSONArray(selectedBodyMetrics))
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }
}
