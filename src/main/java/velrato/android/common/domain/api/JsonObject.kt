package velrato.android.common.domain.api

import org.json.JSONObject
import velrato.android.common.data.unit.Timestamp

/**
 * A JSON request body with helpers for the value kinds the API takes. Null values leave the key
 * out (as [JSONObject.put] with null does), except where noted.
 */
open class JsonObject : JSONObject() {

    /**
     * Puts the value as is; null leaves the key out, an empty string is sent (clearing the value).
     */
    fun putString(key: String, value: String?): JsonObject {
        put(key, value)
        return this
    }

    /**
     * Leaves the key out when the value is null or empty.
     */
    fun putNonEmptyString(key: String, value: String?): JsonObject {
        if (!value.isNullOrEmpty()) {
            put(key, value)
        }
        return this
    }

    fun putInt(key: String, value: Int?): JsonObject {
        if (value != null) {
            put(key, value)
        }
        return this
    }

    fun putLong(key: String, value: Long?): JsonObject {
        if (value != null) {
            put(key, value)
        }
        return this
    }

    /**
     * The API takes times as unix timestamps in seconds.
     */
    fun putTimestamp(key: String, value: Timestamp?): JsonObject {
        if (value != null) {
            put(key, value.timeInSeconds)
        }
        return this
    }
}
