/*
 * Converts the registration result, an object with a required integer user_id and a required
 * string device_registration_guid. Both keys are read in any order, unknown keys are skipped, and
 * each field fails separately when it is missing or null. Writing emits both keys in a fixed
 * order.
 */
package velrato.android.virtuagym.domain.api.fcm.deviceregistration.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DeviceRegistrationResultJsonModelJsonAdapter(moshi: Moshi) : JsonAdapter<DeviceRegistrationResultJsonModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("user_id", "device_registration_guid")

    /**
     * Looked up for the primitive int type, and it is also used to write value.user_id.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "user_id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "device_registration_guid")

    override fun toString(): String = "GeneratedJsonAdapter(DeviceRegistrationResultJsonModel)"

    override fun fromJson(reader: JsonReader): DeviceRegistrationResultJsonModel {
        var user_id: Int? = null
        var device_registration_guid: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null user_id fails with unexpectedNull as soon as it is read, not after the
                // loop.
                0 -> user_id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user_id", "user_id", reader)
                1 -> device_registration_guid = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("device_registration_guid", "device_registration_guid", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Null locals here mean the key never appeared. For example {"user_id":5} fails on
        // device_registration_guid with missingProperty.
        return DeviceRegistrationResultJsonModel(
            user_id = user_id ?: throw Util.missingProperty("user_id", "user_id", reader),
            device_registration_guid = device_registration_guid
                ?: throw Util.missingProperty("device_registration_guid", "device_registration_guid", reader)
        )
    }

    /**
     * Throws on a null value instead of writing JSON null; the message says to wrap the adapter
     * with nullSafe() for that.
     */
    override fun toJson(writer: JsonWriter, value: DeviceRegistrationResultJsonModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("user_id")
        intAdapter.toJson(writer, value.user_id)
        writer.name("device_registration_guid")
        stringAdapter.toJson(writer, value.device_registration_guid)
        writer.endObject()
    }
}
