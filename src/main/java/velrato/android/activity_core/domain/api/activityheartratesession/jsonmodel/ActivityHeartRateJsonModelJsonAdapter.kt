/*
 * Moshi adapter for ActivityHeartRateJsonModel. fromJson collects the fields into nullable locals
 * and builds the model only after the object ends, and toJson writes both fields in a fixed order.
 */
package velrato.android.activity_core.domain.api.activityheartratesession.jsonmodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ActivityHeartRateJsonModelJsonAdapter(moshi: Moshi) : JsonAdapter<ActivityHeartRateJsonModel>() {
    /**
     * The order here sets the selectName results below: 0 is the id and 1 is the device data.
     */
    public val options: JsonReader.Options = JsonReader.Options.of("activity_instance_id", "tracked_device_json_data")

    public val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "activity_instance_id")

    public val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "tracked_device_json_data")

    public override fun toString(): String = "GeneratedJsonAdapter(ActivityHeartRateJsonModel)"

    public override fun fromJson(reader: JsonReader): ActivityHeartRateJsonModel {
        var activity_instance_id: Long? = null
        var tracked_device_json_data: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for the id fails immediately, because the id cannot be
                    // null.
                    activity_instance_id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "activity_instance_id",
                        "activity_instance_id",
                        reader
                    )
                }
                // Null is accepted here, so the device data may be explicit null or absent.
                1 -> tracked_device_json_data = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys are skipped along with their values, so an extra "name" field
                    // is ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing id key throws, while a missing device data key leaves it null; for duplicate
        // keys the last value wins.
        return ActivityHeartRateJsonModel(activity_instance_id = activity_instance_id ?: throw Util.missingProperty("activity_instance_id", "activity_instance_id", reader),
        tracked_device_json_data = tracked_device_json_data)
    }

    public override fun toJson(writer: JsonWriter, value_: ActivityHeartRateJsonModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("activity_instance_id")
        longAdapter.toJson(writer, value_.activity_instance_id)
        writer.name("tracked_device_json_data")
        stringAdapter.toJson(writer, value_.tracked_device_json_data)
        writer.endObject()
    }
}
