/*
 * Wraps an activity's heart rate values, given as a JSON array string, in an object under
 * heart_rate_values, and keeps the activity id for the request path.
 */
package velrato.android.activity_core.domain.api.activityheartratesession.requestbody

import velrato.android.common.domain.api.JsonObject
import velrato.android.logging.Logger

import org.json.JSONArray
import org.json.JSONException

class ActivityHeartRateSessionJsonRequestBody(
    val activityRemoteId: Long,
    heartRateValuesJson: String?
) : JsonObject() {

    init {
        try {
            // A string that is not a JSON array, null included, makes the parse throw; the
            // exception is logged and the object is left without the key.
            put(KEY_HEART_RATE_VALUES, JSONArray(heartRateValuesJson ?: ""))
        } catch (exception: JSONException) {
            Logger.recordThrowable(exception)
        }
    }

    companion object {
        private val KEY_HEART_RATE_VALUES = "heart_rate_values"
    }
}
