/*
 * Moshi adapter converting MappingGetResponse to and from a JSON object whose result array is
 * required. List elements go through the adapter Moshi supplies for MappingJsonObject. Reading
 * scans keys against a prepared options table and constructs the response only after the object
 * closes.
 */
package velrato.android.common.domain.api.mapping.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class MappingGetResponseJsonAdapter(moshi: Moshi) : JsonAdapter<MappingGetResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("result")

    private val resultAdapter: JsonAdapter<List<MappingJsonObject>> = moshi.adapter(
        Types.newParameterizedType(
            MutableList::class.java,
            MappingJsonObject::class.java
        ) as java.lang.reflect.Type, emptySet(), "result")

    override fun fromJson(reader: JsonReader): MappingGetResponse? {
        var result: List<MappingJsonObject>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns 0 for result and -1 for any other key; unknown keys are skipped
            // together with their values.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A null result throws at once instead of being treated as absent.
                0 -> result = resultAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("result", "result", reader)
            }
        }
        reader.endObject()
        // A missing key also throws, so {} never yields an empty list.
        if (result == null) {
            throw Util.missingProperty("result", "result", reader)
        }
        return MappingGetResponse(
            result
        )
    }

    override fun toString(): String = "GeneratedJsonAdapter(MappingGetResponse)"

    override fun toJson(writer: JsonWriter, value: MappingGetResponse?) {
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable" +
                " values.")
        writer.beginObject()
        writer.name("result")
        resultAdapter.toJson(writer, value.result)
        writer.endObject()
    }
}
