/*
 * Converts JSON objects with the keys ID, Code, Name and Quantity to EquipmentJsonModel and back
 * through Moshi. fromJson reads the keys in any order into local variables and requires ID, Code
 * and Name. It builds the model with the direct constructor, or, when Quantity never appeared,
 * with a reflected defaults constructor that is cached in constructorRef. toJson writes the four
 * keys in a fixed order.
 */
package velrato.android.features.vod.domain.api.jsonmodel

import com.squareup.moshi.Moshi

/**
 * ADAPTER GENERATED
 */
class EquipmentJsonModelJsonAdapter(moshi: Moshi) : com.squareup.moshi.JsonAdapter<EquipmentJsonModel>() {
  private val options: com.squareup.moshi.JsonReader.Options = com.squareup.moshi.JsonReader.Options.of("ID",
      "Code", "Name", "Quantity")

  private val idAdapter: com.squareup.moshi.JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "ID")

  private val codeAdapter: com.squareup.moshi.JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "Code")

  /**
   * Uses the boxed Int type so that a JSON null reads as null instead of failing.
   */
  private val quantityAdapter: com.squareup.moshi.JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "Quantity")

  /**
   * Marked volatile so that a constructor found by one thread is seen by other threads; if two
   * threads race, each one just looks it up again.
   */
  @Volatile
  private var constructorRef: java.lang.reflect.Constructor<EquipmentJsonModel>? = null

  override fun toString(): String = "GeneratedJsonAdapter(EquipmentJsonModel)"

  override fun fromJson(reader: com.squareup.moshi.JsonReader): EquipmentJsonModel {
    var id: Int? = null
    var Code: String? = null
    var Name: String? = null
    var Quantity: Int? = null
    // A set bit means that parameter was not read; only bit 3 (Quantity, value 8) is ever cleared.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = idAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("ID", "ID",
              reader)
        }
        1 -> {
          Code = codeAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("Code",
              "Code", reader)
        }
        2 -> {
          Name = codeAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("Name",
              "Name", reader)
        }
        3 -> {
          // An explicit JSON null still counts as present: Quantity stays null and the bit is
          // cleared, so null is passed instead of the model's default.
          Quantity = quantityAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If Quantity was read, -1 and 0xfffffff7 gives 0xfffffff7, so the plain constructor runs; if
    // it was missing, mask0 stays -1 and the else branch runs.
    return if (mask0 == 0xfffffff7.toInt()) {
      EquipmentJsonModel(
          id ?: throw com.squareup.moshi.internal.Util.missingProperty("ID", "ID", reader),
          Code ?: throw com.squareup.moshi.internal.Util.missingProperty("Code", "Code", reader),
          Name ?: throw com.squareup.moshi.internal.Util.missingProperty("Name", "Name", reader),
          Quantity
      )
    } else {
      // The lookup includes the mask Int and the marker parameter, so the constructor applies the
      // declared default for every parameter whose mask bit is still set.
      val localConstructor: java.lang.reflect.Constructor<EquipmentJsonModel> = this.constructorRef
          ?: EquipmentJsonModel::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
          String::class.java, String::class.java, Int::class.javaObjectType,
          Int::class.javaPrimitiveType, com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER)
              .also { this.constructorRef = it }
      localConstructor.newInstance(
          id ?: throw com.squareup.moshi.internal.Util.missingProperty("ID", "ID", reader),
          Code ?: throw com.squareup.moshi.internal.Util.missingProperty("Code", "Code", reader),
          Name ?: throw com.squareup.moshi.internal.Util.missingProperty("Name", "Name", reader),
          Quantity,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: com.squareup.moshi.JsonWriter, value: EquipmentJsonModel?) {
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
    writer.name("Quantity")
    quantityAdapter.toJson(writer, value.Quantity)
    writer.endObject()
  }
}
