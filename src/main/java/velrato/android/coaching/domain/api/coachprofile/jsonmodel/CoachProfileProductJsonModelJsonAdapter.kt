/*
 * Reads and writes CoachProfileProductJsonModel objects, passing each value to a Moshi String
 * adapter, one non-null and one nullable, and collecting fields in locals before building the
 * model. name is required and may not be JSON null, while price and currency_sign may be absent or
 * null. No defaults apply, so the constructor is called directly without a mask.
 */
package velrato.android.coaching.domain.api.coachprofile.jsonmodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CoachProfileProductJsonModelJsonAdapter(moshi: Moshi) : JsonAdapter<CoachProfileProductJsonModel>() {

    /**
     * The order of these names sets the indexes matched in the when branches of fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "price", "currency_sign")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "name")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "price")

    override fun fromJson(reader: JsonReader): CoachProfileProductJsonModel {
        var name: String? = null
        var price: String? = null
        var currencySign: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys are skipped together with their values, and a repeated key overwrites
            // the earlier value.
            when (reader.selectName(this.options)) {
                -1 -> {
                    //name unknown to us.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    name = this.stringAdapter.fromJson(reader)
                    // A JSON null for name fails here, while an absent name fails only after the
                    // object ends.
                    if (name == null) {
                        throw Util.unexpectedNull("name", "name", reader)
                    }
                }
                1 -> {
                    price = this.nullableStringAdapter.fromJson(reader)
                }
                2 -> {
                    currencySign = this.nullableStringAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        // This check lets name be smart-cast and passed as the non-null constructor argument.
        if (name == null) {
            throw Util.missingProperty("name", "name", reader)
        }
        return CoachProfileProductJsonModel(
                name,
                price,
                currencySign)
    }

    /**
     * Writes all three keys in a fixed order; a null model throws instead of writing JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: CoachProfileProductJsonModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        this.stringAdapter.toJson(writer, value_.name)
        writer.name("price")
        this.nullableStringAdapter.toJson(writer, value_.price)
        writer.name("currency_sign")
        this.nullableStringAdapter.toJson(writer, value_.currency_sign)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(CoachProfileProductJsonModel)"
    }
}
