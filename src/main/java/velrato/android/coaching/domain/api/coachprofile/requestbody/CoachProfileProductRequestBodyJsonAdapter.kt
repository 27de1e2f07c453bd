/*
 * Converts CoachProfileProductRequestBody to and from a JSON object with Moshi. Reading matches
 * each key against options and hands the value to the name or price adapter. Unknown keys are
 * skipped, and the object is built only after the whole JSON object is consumed. Writing emits
 * name, then price.
 */
package velrato.android.coaching.domain.api.coachprofile.requestbody

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CoachProfileProductRequestBodyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CoachProfileProductRequestBody>() {
    /**
     * selectName returns the position in this list, so 0 means name and 1 means price; reordering
     * the list breaks the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name",
        "price")

    private val nameAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
        "name")

    /**
     * The boxed Float type lets a JSON null price read as null instead of failing.
     */
    private val priceAdapter: JsonAdapter<Float?> = moshi.adapter<Float?>(Float::class.javaObjectType, emptySet(),
        "price")

    override fun toString(): String = buildString(57) {
        append("GeneratedJsonAdapter(").append("CoachProfileProductRequestBody").append(')')
    }

    override fun fromJson(reader: JsonReader): CoachProfileProductRequestBody {
        var name: String? = null
        var price: Float? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> name = nameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                        "name", reader)
                1 -> price = priceAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Name must have appeared with a non-null value, while price stays null when it is absent
        // or null.
        return CoachProfileProductRequestBody(
            name = name ?: throw Util.missingProperty("name", "name", reader),
            price = price
        )
    }

    override fun toJson(writer: JsonWriter, value: CoachProfileProductRequestBody?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        nameAdapter.toJson(writer, value.name)
        writer.name("price")
        priceAdapter.toJson(writer, value.price)
        writer.endObject()
    }
}
