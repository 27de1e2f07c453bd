/*
 * Reads and writes BodyMetricPutResultJsonModel as a JSON object with one "id" key. The number
 * itself goes through a boxed Long adapter that is fetched from Moshi once, at construction.
 * fromJson keeps only "id" and skips every other key, while toJson always writes the "id" key.
 */
package velrato.android.common.domain.api.bodymetric.jsonmodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class BodyMetricPutResultJsonModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<BodyMetricPutResultJsonModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id")

    /**
     * Asking for the boxed type gets back Moshi's null-tolerant Long adapter, so a JSON null id
     * reads as null instead of failing.
     */
    private val idAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "id")

    override fun fromJson(reader: JsonReader): BodyMetricPutResultJsonModel {
        // Stays null when the key is absent, so a missing id and a null id give the same result.
        // If the key is repeated, the last value wins.
        var id: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = idAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return BodyMetricPutResultJsonModel(id)
    }

    override fun toJson(writer: JsonWriter, value: BodyMetricPutResultJsonModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value.id)
        writer.endObject()
    }

    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("BodyMetricPutResultJsonModel")
        append(')')
    }
}
