/*
 * Converts MedicalInfoPostResponseJsonModel to and from a JSON object whose only recognised key is
 * "guid". fromJson skips every other key, so extra fields in the payload are tolerated, and toJson
 * writes guid alone.
 */
package velrato.android.coaching.domain.api.medicalinfo.jsonmodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class MedicalInfoPostResponseJsonModelJsonAdapter(moshi: Moshi) : JsonAdapter<MedicalInfoPostResponseJsonModel>() {

    private val options: JsonReader.Options = JsonReader.Options.of("guid")

    private val guidAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "guid")

    override fun toString(): String = "GeneratedJsonAdapter(MedicalInfoPostResponseJsonModel)"

    override fun fromJson(reader: JsonReader): MedicalInfoPostResponseJsonModel? {
        var guid: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for guid fails here, before the object is finished.
                0 -> guid = guidAdapter.fromJson(reader) ?: throw Util.unexpectedNull("guid", "guid", reader)
                -1 -> {
                    // Skip unknown names and their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object without guid, such as {}, fails with a missing-property error instead of
        // producing an empty model.
        return MedicalInfoPostResponseJsonModel(guid ?: throw Util.missingProperty("guid", "guid", reader))
    }

    /**
     * Throws on a null model rather than writing JSON null; wrapping the adapter in nullSafe()
     * changes that.
     */
    override fun toJson(writer: JsonWriter, value_: MedicalInfoPostResponseJsonModel?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("guid")
        guidAdapter.toJson(writer, value_.guid)
        writer.endObject()
    }
}
