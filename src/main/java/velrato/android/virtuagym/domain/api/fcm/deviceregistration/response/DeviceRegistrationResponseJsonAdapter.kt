/*
 * Reads and writes the device registration response, a JSON object whose one required key, result,
 * is handed to the adapter for the nested result model. Keys other than result are skipped.
 */
package velrato.android.virtuagym.domain.api.fcm.deviceregistration.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DeviceRegistrationResponseJsonAdapter(moshi: Moshi) : JsonAdapter<DeviceRegistrationResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("result")

    private val deviceRegistrationResultJsonModelAdapter: JsonAdapter<DeviceRegistrationResultJsonModel> =
        moshi.adapter(DeviceRegistrationResultJsonModel::class.java, emptySet(), "result")

    override fun toString(): String = "GeneratedJsonAdapter(DeviceRegistrationResponse)"

    override fun fromJson(reader: JsonReader): DeviceRegistrationResponse {
        var result: DeviceRegistrationResultJsonModel? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for result is an error here, and if the key repeats, the
                // last value wins.
                0 -> result = deviceRegistrationResultJsonModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("result", "result", reader)
                -1 -> {
                    // Unknown keys are skipped, name first and then value, because selectName
                    // leaves the unmatched name unread.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If the object had no result key, missingProperty throws here, after the whole object has
        // been consumed.
        return DeviceRegistrationResponse(
            result = result ?: throw Util.missingProperty("result", "result", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: DeviceRegistrationResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("result")
        deviceRegistrationResultJsonModelAdapter.toJson(writer, value.result)
        writer.endObject()
    }
}
