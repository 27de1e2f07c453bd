/*
 * Converts JSON objects with the single key Thumb to ImagesJsonModel and back through Moshi. When
 * Thumb is present, the constructor is called directly. When it is absent, a reflected defaults
 * constructor, cached in constructorRef, builds the model so that Thumb gets its declared
 * empty-string default.
 */
package velrato.android.features.vod.domain.api.jsonmodel

import com.squareup.moshi.Moshi

/**
 * ADAPTER GENERATED
 */
class ImagesJsonModelJsonAdapter(moshi: Moshi) : com.squareup.moshi.JsonAdapter<ImagesJsonModel>() {
  private val options: com.squareup.moshi.JsonReader.Options = com.squareup.moshi.JsonReader.Options.of("Thumb")

  private val thumbAdapter: com.squareup.moshi.JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "Thumb")

  @Volatile
  private var constructorRef: java.lang.reflect.Constructor<ImagesJsonModel>? = null

  override fun toString(): String = "GeneratedJsonAdapter(ImagesJsonModel)"

  override fun fromJson(reader: com.squareup.moshi.JsonReader): ImagesJsonModel {
    var Thumb: String? = null
    // Bit 0 stays set until Thumb is read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null throws here instead of falling back to the default.
          Thumb = thumbAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("Thumb",
              "Thumb", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {} leaves mask0 at -1, so newInstance(null, -1, null) runs and Thumb becomes
    // the default; {"Thumb":"a"} gives 0xfffffffe and the direct call.
    return if (mask0 == 0xfffffffe.toInt()) {
      // The cast holds because the bit is cleared only after a non-null Thumb has been assigned.
      ImagesJsonModel(Thumb as String)
    } else {
      val localConstructor: java.lang.reflect.Constructor<ImagesJsonModel> = this.constructorRef ?:
          ImagesJsonModel::class.java.getDeclaredConstructor(String::class.java,
          Integer.TYPE, com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      localConstructor.newInstance(Thumb, mask0, null)
    }
  }

  override fun toJson(writer: com.squareup.moshi.JsonWriter, value: ImagesJsonModel?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Thumb")
    thumbAdapter.toJson(writer, value.Thumb)
    writer.endObject()
  }
}
