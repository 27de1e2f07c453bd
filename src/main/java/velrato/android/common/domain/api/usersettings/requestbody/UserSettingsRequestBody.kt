/*
 * Turns a UserSettings map into a flat JSON object. Each option's toString becomes a key, with its
 * integer value.
 */
package velrato.android.common.domain.api.usersettings.requestbody

import velrato.android.common.domain.model.usersettings.UserSettings
import velrato.android.logging.Logger

import org.json.JSONException
import org.json.JSONObject

class UserSettingsRequestBody(userSettings: UserSettings) : JSONObject() {

    init {
        try {
            // A JSONException ends the loop and is logged rather than thrown, so the object keeps
            // only the entries put before the failure.
            for (userSettingsItem: Map.Entry<UserSettings.UserSettingsOption, Int> in userSettings.settings) {
                val name = userSettingsItem.key
                val value = userSettingsItem.value
                put(name.toString(), value)
            }
        } catch (exception: JSONException) {
            Logger.recordThrowable(Throwable(exception.cause))
        }
    }
}
