/*
 * Converts PaginationMetaJsonModel to and from a JSON object with the keys total_results, page and
 * per_page, using one shared Int adapter. fromJson reads the keys in any order and skips unknown
 * ones. All three keys must be present and non-null. toJson writes them in a fixed order.
 */
package velrato.android.networking.api.pagination

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PaginationMetaJsonModelJsonAdapter(moshi: Moshi) :
        JsonAdapter<PaginationMetaJsonModel>() {

    /**
     * selectName returns a key's index in this list (total_results 0, page 1, per_page 2), and the
     * cases in fromJson depend on that order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("total_results", "page", "per_page")

    /**
     * One adapter serves all three fields, since each is a non-null Int.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "total_results")

    override fun fromJson(reader: JsonReader): PaginationMetaJsonModel {
        var total_results: Int? = null
        var page: Int? = null
        var per_page: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name: skip it together with its value
                    reader.skipName()
                    reader.skipValue()
                }
                // A key that is present but null, such as "page": null, throws here; the
                // missingProperty checks below only cover keys never seen.
                0 -> total_results = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "total_results", "total_results", reader)
                1 -> page = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("page", "page", reader)
                2 -> per_page = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("per_page", "per_page",
                        reader)
            }
        }
        reader.endObject()
        // Each local stays null until its key is read, so a key absent from the object makes
        // missingProperty throw for that field.
        return PaginationMetaJsonModel(
                total_results = total_results ?: throw Util.missingProperty("total_results", "total_results", reader),
                page = page ?: throw Util.missingProperty("page", "page", reader),
                per_page = per_page ?: throw Util.missingProperty("per_page", "per_page", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: PaginationMetaJsonModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("total_results")
        intAdapter.toJson(writer, value_.total_results)
        writer.name("page")
        intAdapter.toJson(writer, value_.page)
        writer.name("per_page")
        intAdapter.toJson(writer, value_.per_page)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PaginationMetaJsonModel)"
}
