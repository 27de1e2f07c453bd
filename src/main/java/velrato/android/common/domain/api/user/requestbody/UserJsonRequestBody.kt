/*
 * Builds the JSON body for the user PUT from an email, password and IP address. It adds the
 * language, locale, default time zone id and a fixed "android" origin.
 */
package velrato.android.common.domain.api.user.requestbody

import velrato.android.common.data.Language
import velrato.android.common.domain.api.JsonObject
import velrato.android.logging.Logger
import org.json.JSONException
import java.util.TimeZone

class UserJsonRequestBody(email: String, password: String, ipAddress: String) : JsonObject() {
    init {
        try {
            val language = Language.getLocale()

            put("email", email)
            put("password", password)

            put("lang", language.language)
            put("locale", language.toString())
            put("timezone", TimeZone.getDefault().id)
            put("origin", "android")
            putNonEmptyString("ipaddress", ipAddress)

        } catch (e: JSONException) {
            Logger.recordThrowable(Throwable(e.cause))
        }
    }
}
