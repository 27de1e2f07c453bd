/*
 * Reads and writes PaginationStatusJsonModel as a JSON object through Moshi. Reading matches each
 * name against the two known keys by index and skips any other name together with its value. The
 * model is built only after the object closes. Writing emits both keys in a fixed order.
 */
package velrato.android.coaching.domain.api.client.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PaginationStatusJsonModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PaginationStatusJsonModel>() {
    /**
     * Key order matters: selectName returns 0 for next_page and 1 for results_remaining, and the
     * when branches in fromJson rely on those indexes.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("next_page",
            "results_remaining")

    private val nextPageAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "next_page")

    private val results_remainingAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "results_remaining")

    override fun toString(): String = "GeneratedJsonAdapter(PaginationStatusJsonModel)"

    override fun fromJson(reader: JsonReader): PaginationStatusJsonModel {
        var next_page: String? = null
        // Kept nullable so that a key missing from the JSON stays null and fails when the model is
        // built.
        var results_remaining: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> next_page = nextPageAdapter.fromJson(reader)
                // An explicit JSON null fails here at once, while a missing key is caught only
                // when the model is built.
                1 -> results_remaining = results_remainingAdapter.fromJson(reader) ?: throw Util.unexpectedNull("results_remaining", "results_remaining", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Keys may arrive in any order or repeat; the last value read for a key wins.
        return PaginationStatusJsonModel(
                next_page = next_page,
                results_remaining = results_remaining ?: throw Util.missingProperty("results_remaining", "results_remaining", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: PaginationStatusJsonModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("next_page")
        nextPageAdapter.toJson(writer, value.next_page)
        writer.name("results_remaining")
        results_remainingAdapter.toJson(writer, value.results_remaining)
        writer.endObject()
    }
}
