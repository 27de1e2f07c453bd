/*
 * Reads and writes the notification list response: one required key, result, holding a JSON array
 * of notifications. Each element is handled by the adapter that Moshi provides for
 * NotificationJsonModel.
 */
package velrato.android.virtuagym.domain.api.notification.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import velrato.android.virtuagym.domain.api.notification.jsonmodel.NotificationJsonModel

class NotificationApiResponseJsonAdapter(moshi: Moshi) : JsonAdapter<NotificationApiResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("result")

    /**
     * Built for the parameterized type List<NotificationJsonModel>, so each element goes through
     * the notification model's adapter.
     */
    private val listOfNotificationJsonModelAdapter: JsonAdapter<List<NotificationJsonModel>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, NotificationJsonModel::class.java), emptySet(), "result")

    override fun toString(): String = "GeneratedJsonAdapter(NotificationApiResponse)"

    override fun fromJson(reader: JsonReader): NotificationApiResponse {
        var result: List<NotificationJsonModel>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An empty array gives an empty list, but null for result throws. Any element that
                // fails its own checks makes the whole response fail.
                0 -> result = listOfNotificationJsonModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("result", "result", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Closing the object before the missing-key check means a response without result fails
        // only after all its keys were read.
        reader.endObject()
        return NotificationApiResponse(
            result = result ?: throw Util.missingProperty("result", "result", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: NotificationApiResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("result")
        listOfNotificationJsonModelAdapter.toJson(writer, value.result)
        writer.endObject()
    }
}
