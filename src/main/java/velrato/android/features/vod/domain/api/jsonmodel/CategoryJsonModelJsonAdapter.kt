/*
 * Reads and writes CategoryJsonModel as a JSON object with the keys ID, Code and Name, using one
 * int adapter and one string adapter taken from the supplied Moshi instance. fromJson matches each
 * key against a prebuilt options table and skips keys it does not know. It throws when a known key
 * holds null or is still missing when the object ends. toJson rejects a null value and always
 * writes the three keys in the same order.
 */
package velrato.android.features.vod.domain.api.jsonmodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CategoryJsonModelJsonAdapter(moshi: Moshi) : JsonAdapter<CategoryJsonModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("ID", "Code", "Name")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(),
            "ID")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "Code")

    override fun fromJson(reader: JsonReader): CategoryJsonModel {
        var data_ID: Int? = null
        var data_Code: String? = null
        var data_Name: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options (0 for ID, 1 for Code, 2 for Name), or
            // -1 for any other key.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // If a key appears twice, the later value overwrites the earlier one.
                0 -> data_ID = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ID", "ID", reader)
                1 -> data_Code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("Code", "Code", reader)
                2 -> data_Name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("Name", "Name", reader)

            }
        }
        reader.endObject()
        // Each field must have been seen by now. For example, {"ID":3,"Name":"x"} fails here on
        // Code.
        return CategoryJsonModel(
                data_ID ?: throw Util.missingProperty("ID", "ID", reader),
                data_Code ?: throw Util.missingProperty("Code", "Code", reader),
                data_Name ?: throw Util.missingProperty("Name", "Name", reader))
    }

    override fun toJson(writer: JsonWriter, value: CategoryJsonModel?) {
        if (value == null) throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("ID")
        intAdapter.toJson(writer, value.ID)
        writer.name("Code")
        stringAdapter.toJson(writer, value.Code)
        writer.name("Name")
        stringAdapter.toJson(writer, value.Name)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CategoryJsonModel)"
}
