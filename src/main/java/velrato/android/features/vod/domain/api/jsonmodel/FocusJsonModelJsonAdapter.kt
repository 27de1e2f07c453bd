/*
 * Converts JSON objects with the keys ID, Code and Name to FocusJsonModel and back through Moshi.
 * fromJson collects the three values into nullable locals in whatever order they arrive and skips
 * any other key. It calls the constructor once the object ends and throws if any value is missing.
 * toJson writes the same keys in a fixed order.
 */
package velrato.android.features.vod.domain.api.jsonmodel

import com.squareup.moshi.Moshi

/**
 * ADAPTER GENERATED
 */
class FocusJsonModelJsonAdapter(moshi: Moshi) : com.squareup.moshi.JsonAdapter<FocusJsonModel>() {
  private val options: com.squareup.moshi.JsonReader.Options = com.squareup.moshi.JsonReader.Options.of("ID",
      "Code", "Name")

  private val idAdapter: com.squareup.moshi.JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "ID")

  private val codeAdapter: com.squareup.moshi.JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "Code")

  override fun toString(): String = "GeneratedJsonAdapter(FocusJsonModel)"

  override fun fromJson(reader: com.squareup.moshi.JsonReader): FocusJsonModel {
    var ID: Int? = null
    var Code: String? = null
    var Name: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's index in options, or -1 for a key that options does not list.
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null here throws at once through unexpectedNull; a key that never appears is
          // reported later through missingProperty.
          ID = idAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("ID", "ID",
              reader)
        }
        1 -> {
          Code = codeAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("Code",
              "Code", reader)
        }
        2 -> {
          // Name reuses the String adapter that was built for Code.
          Name = codeAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("Name",
              "Name", reader)
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The values are checked only after endObject, so a duplicate key keeps its last value.
    return FocusJsonModel(
        ID = ID ?: throw com.squareup.moshi.internal.Util.missingProperty("ID", "ID", reader),
        Code = Code ?: throw com.squareup.moshi.internal.Util.missingProperty("Code", "Code", reader),
        Name = Name ?: throw com.squareup.moshi.internal.Util.missingProperty("Name", "Name", reader)
    )
  }

  override fun toJson(writer: com.squareup.moshi.JsonWriter, value: FocusJsonModel?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("ID")
    idAdapter.toJson(writer, value.ID)
    writer.name("Code")
    codeAdapter.toJson(writer, value.Code)
    writer.name("Name")
    codeAdapter.toJson(writer, value.Name)
    writer.endObject()
  }
}
